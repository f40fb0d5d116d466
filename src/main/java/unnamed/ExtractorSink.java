/*
 * Gives an extractor tracks by id and type and takes its seek map.
 */
package unnamed;

public interface ExtractorSink {
   SampleTrack track(int id, int type);

   void endTracks();

   void seekMap(UnseekableSeekMap seekMap);
}
