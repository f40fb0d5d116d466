/*
 * Declares an empty, non-final class with no state.
 */
package unnamed;

public class SourceSpec {
}
