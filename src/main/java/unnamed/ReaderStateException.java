/*
 * Unchecked exception declaring nothing beyond what RuntimeException gives.
 */
package unnamed;

public class ReaderStateException extends RuntimeException {
}
