/*
 * Holds one mutable long position field, starting at zero.
 */
package unnamed;

public final class SeekPosition {
   public long position;
}
