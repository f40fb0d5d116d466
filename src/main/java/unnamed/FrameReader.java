package unnamed;

import java.util.Arrays;

/**
 * Finds AC-3 and E-AC-3 sync frames in the bytes it is given, also across calls, and writes each
 * whole frame to its track as one sample.
 */
public final class FrameReader {
   public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
   /**
    * E-AC-3 rates for fscod2, which stands where numblkscod does when fscod is 3.
    */
   public static final int[] HALF_SAMPLE_RATES = {24000, 22050, 16000};
   public static final int[] BLOCKS_PER_FRAME = {1, 2, 3, 6};
   // The largest E-AC-3 frame is 2048 words.
   public final byte[] frame = new byte[4096];
   public SampleTrack track;
   public TrackFormat format;
   public long timeUs;
   public boolean afterFirstSyncByte;
   // Bytes of the current frame held so far; 0 while looking for a sync word.
   public int frameBytes;
   public int frameSize;
   public long frameDurationUs;

   public final void createTracks(ExtractorSink output, TrackIds ids) {
      // Type 1 is audio.
      this.track = output.track(ids.nextId(), 1);
   }

   public final void seek() {
      this.frameBytes = 0;
      this.afterFirstSyncByte = false;
   }

   public final void consume(ParsableBytes data) {
      while (data.bytesLeft() > 0) {
         if (this.frameBytes == 0) {
            int value = data.readUnsignedByte();
            // The sync word is 0x0B77.
            if (this.afterFirstSyncByte && value == 0x77) {
               this.frame[0] = 0x0B;
               this.frame[1] = 0x77;
               this.frameBytes = 2;
               this.afterFirstSyncByte = false;
            } else {
               this.afterFirstSyncByte = value == 0x0B;
            }
         } else {
            // The first six bytes tell the frame's size.
            int end = this.frameBytes < 6 ? 6 : this.frameSize;
            int count = Math.min(data.bytesLeft(), end - this.frameBytes);
            data.readBytes(this.frame, this.frameBytes, count);
            this.frameBytes += count;
            if (end == 6 && this.frameBytes == 6) {
               this.readHeader();
            }

            if (this.frameBytes == this.frameSize) {
               this.track.sample(Arrays.copyOf(this.frame, this.frameSize), this.timeUs);
               this.timeUs += this.frameDurationUs;
               this.frameBytes = 0;
            }
         }
      }
   }

   /**
    * Sizes the frame from its header, or goes back to looking for a sync word when the header is
    * reserved.
    */
   public final void readHeader() {
      byte[] header = this.frame;
      // A bsid over 10 marks E-AC-3.
      boolean enhanced = (header[5] & 248) >> 3 > 10;
      int fscod = (header[4] & 192) >> 6;
      int code = (header[4] & 48) >> 4;
      int size = SyncFrames.frameSize(header);
      if (size < 6 || enhanced && fscod == 3 && code == 3) {
         this.frameBytes = 0;
         return;
      }

      int sampleRate = enhanced && fscod == 3 ? HALF_SAMPLE_RATES[code] : SAMPLE_RATES[fscod];
      // AC-3 frames hold 1536 samples, E-AC-3 frames 256 a block.
      int samples = !enhanced ? 1536 : 256 * (fscod == 3 ? 6 : BLOCKS_PER_FRAME[code]);
      this.frameSize = size;
      this.frameDurationUs = samples * 1000000L / sampleRate;
      if (this.format == null) {
         this.format = new TrackFormat(enhanced ? "audio/eac3" : "audio/ac3", sampleRate);
         this.track.format(this.format);
      }
   }
}
