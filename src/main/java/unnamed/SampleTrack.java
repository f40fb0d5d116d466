/*
 * Takes a track's format and its samples, each with a time in microseconds.
 */
package unnamed;

public interface SampleTrack {
   void format(TrackFormat format);

   void sample(byte[] data, long timeUs);
}
