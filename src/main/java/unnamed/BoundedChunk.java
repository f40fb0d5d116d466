/*
 * Media chunk with a final end position; nextPosition returns the position after it, or -1 when
 * the end is -1.
 */
package unnamed;

import java.util.Objects;

public abstract class BoundedChunk extends MediaChunkBase {
   public final long endPosition;

   public BoundedChunk(ByteSource dataSource, SourceSpec dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long endPosition) {
      super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
      Objects.requireNonNull(trackFormat);
      this.endPosition = endPosition;
   }

   public abstract boolean isComplete();

   public long nextPosition() {
      long position = this.endPosition;
      // -1 passes through unchanged; an end of 41 gives 42.
      if (position != -1L) {
         return position + 1L;
      }

      return -1L;
   }
}
