/*
 * Detects and reads a stream of sync frames, letting FrameReader parse them into one track. sniff
 * skips leading tag headers and then looks for four consecutive frames; init declares the track
 * and an unseekable map; read feeds blocks to the reader until the input ends. seek clears started
 * so the next read restarts the reader's clock at zero.
 */
package unnamed;

public final class Mp3Extractor implements ContainerExtractor {
   public final FrameReader reader;
   public final ParsableBytes buffer;
   public boolean started;

   public Mp3Extractor() {
      this.reader = new FrameReader();
      // Reused by every read call, which fills at most 2786 bytes of it.
      this.buffer = new ParsableBytes(2786);
   }

   @Override
   public final boolean sniff(MediaInput source) {
      ParsableBytes scratch = new ParsableBytes(10);
      int startPos = 0;

      while(true) {
         DefaultMediaInput input = (DefaultMediaInput)source;
         input.peekFully(scratch.data, 0, 10, false);
         scratch.setPosition(0);
         // 4801587 is the "ID3" tag header
         if (scratch.readUnsignedInt24() != 4801587) {
            // Rewinds the peek to the first byte after all tags before scanning for frames.
            input.peekPosition = 0;
            input.advancePeekPosition(startPos, false);
            int validFrameCount = 0;
            int peekedBytes = startPos;

            while(true) {
               input.peekFully(scratch.data, 0, 6, false);
               scratch.setPosition(0);
               // 2935 (0x0B77) is the frame sync word
               if (scratch.readUnsignedShort() == 2935) {
                  ++validFrameCount;
                  if (validFrameCount >= 4) {
                     return true;
                  }

                  byte[] headerData = scratch.data;
                  int frameSize = headerData.length < 6 ? -1 : SyncFrames.frameSize(headerData);
                  if (frameSize != -1) {
                     // Six header bytes are already peeked, so the rest of the frame is skipped to
                     // land on the next header; an unreadable size ends the check with false.
                     input.advancePeekPosition(frameSize - 6, false);
                     continue;
                  }
               } else {
                  input.peekPosition = 0;
                  ++peekedBytes;
                  // Tries each offset from startPos through startPos + 8191, restarting the frame
                  // count at every shift.
                  if (peekedBytes - startPos < 8192) {
                     input.advancePeekPosition(peekedBytes, false);
                     validFrameCount = 0;
                     continue;
                  }
               }

               return false;
            }
         }

         // Skips the version and flag bytes to reach the tag size; the next pass starts after the
         // 10-byte header plus that size, so a size of 100 moves startPos from 0 to 110.
         scratch.skipBytes(3);
         int skipBytes = scratch.readSynchSafeInt();
         startPos += 10 + skipBytes;
         input.advancePeekPosition(skipBytes, false);
      }
   }

   @Override
   public final void init(ExtractorSink extractorOutput) {
      TrackIds track = new TrackIds(0, 1);
      this.reader.createTracks(extractorOutput, track);
      extractorOutput.endTracks();
      // -9223372036854775807L marks an unknown duration
      extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
   }

   @Override
   public final int read(MediaInput input, SeekPosition seekPosition) throws StreamParseException, StreamReadException, InvalidDataException, UnexpectedEndException, ReaderStateException, SourceIoException {
      ParsableBytes buffer = this.buffer;
      // Returns -1 once the input is exhausted, otherwise 0 after handing the block to the reader.
      int bytesRead = input.read(buffer.data, 0, 2786);
      if (bytesRead == -1) {
         return -1;
      }

      buffer.setPosition(0);
      buffer.setLimit(bytesRead);
      FrameReader reader = this.reader;
      if (!this.started) {
         reader.timeUs = 0L;
         this.started = true;
      }

      reader.consume(buffer);
      return 0;
   }

   @Override
   public final void seek(long position, long timeUs) {
      this.started = false;
      this.reader.seek();
   }

   @Override
   public final void release() {
   }
}
