/*
 * Unchecked exception, thrown by DefaultMediaInput when input ends during a peek.
 */
package unnamed;

public class UnexpectedEndException extends RuntimeException {
}
