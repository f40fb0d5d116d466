/*
 * Pairs a MIME type string with a sample rate, both fixed once built.
 */
package unnamed;

public final class TrackFormat {
   public final String mimeType;
   public final int sampleRate;

   public TrackFormat(String mimeType, int sampleRate) {
      this.mimeType = mimeType;
      this.sampleRate = sampleRate;
   }
}
