/*
 * Holds what a media chunk is fixed with at construction: its byte source and spec, a type, the
 * track format with its selection reason and data, and its start and end times. Subclasses read
 * these final fields, and nothing here checks their values.
 */
package unnamed;

public abstract class MediaChunkBase {
   public final ByteSource dataSource;
   public final SourceSpec dataSpec;
   public final int type;
   public final TrackFormat trackFormat;
   public final int trackSelectionReason;
   public final Object trackSelectionData;
   public final long startTimeUs;
   public final long endTimeUs;

   protected MediaChunkBase(ByteSource dataSource, SourceSpec dataSpec, int type, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
      this.dataSource = dataSource;
      this.dataSpec = dataSpec;
      this.type = type;
      this.trackFormat = trackFormat;
      this.trackSelectionReason = trackSelectionReason;
      this.trackSelectionData = trackSelectionData;
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
   }
}
