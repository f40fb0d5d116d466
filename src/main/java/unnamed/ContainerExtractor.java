/*
 * Declares a container parser's operations: sniff an input, init with a sink, read into a seek
 * position, seek and release.
 */
package unnamed;

public interface ContainerExtractor {
   boolean sniff(MediaInput source);

   void init(ExtractorSink extractorOutput);

   int read(MediaInput input, SeekPosition seekPosition) throws StreamParseException, StreamReadException, InvalidDataException, UnexpectedEndException, ReaderStateException, SourceIoException;

   void seek(long position, long timeUs);

   void release();
}
