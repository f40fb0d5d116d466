/*
 * Another unchecked exception with no members beyond RuntimeException's.
 */
package unnamed;

public class StreamReadException extends RuntimeException {
}
