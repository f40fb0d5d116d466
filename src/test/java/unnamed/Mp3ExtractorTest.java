/*
 * Drives Mp3Extractor over in-memory AC-3 and E-AC-3 streams. It checks sniffing, the format and
 * per-frame samples and times the extractor reports, the reset on seek, the A-52 frame-size table
 * in SyncFrames, and how DefaultMediaInput handles short and failing sources. The test is both the
 * sink and the only track: track returns this, so format and sample calls land in the shared
 * format, samples and times fields. Each extractor test calls sniff or init before reading, and
 * readAll then pulls data until read reports -1.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class Mp3ExtractorTest implements ExtractorSink, SampleTrack {
   public final List<byte[]> samples = new ArrayList<>();
   public final List<Long> times = new ArrayList<>();
   public TrackFormat format;
   public final Mp3Extractor extractor = new Mp3Extractor();

   public SampleTrack track(int id, int type) {
      return this;
   }

   public void endTracks() {
   }

   public void seekMap(UnseekableSeekMap seekMap) {
   }

   public void format(TrackFormat format) {
      this.format = format;
   }

   public void sample(byte[] data, long timeUs) {
      this.samples.add(data);
      this.times.add(timeUs);
   }

   /**
    * Builds a frame of size bytes filled with fill, starting with the AC-3 sync word 0x0B77 and
    * then four header bytes given as is. The tests pick header bytes whose coded size equals size,
    * so the extractor cuts frames exactly where each array ends.
    */
   public static byte[] frame(int size, int byte2, int byte3, int byte4, int byte5, int fill) {
      byte[] frame = new byte[size];
      Arrays.fill(frame, (byte) fill);
      frame[0] = 0x0B;
      frame[1] = 0x77;
      frame[2] = (byte) byte2;
      frame[3] = (byte) byte3;
      frame[4] = (byte) byte4;
      frame[5] = (byte) byte5;
      return frame;
   }

   // A 128-byte AC-3 frame at 48 kHz, bsid 8.
   public static byte[] ac3(int fill) {
      return frame(128, 0, 0, 0, 8 << 3, fill);
   }

   public static byte[] join(byte[]... parts) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (byte[] part : parts) {
         out.writeBytes(part);
      }

      return out.toByteArray();
   }

   // An input that hands out at most 100 bytes a read, so that frames span reads.
   public static DefaultMediaInput input(byte[] data) {
      ByteArrayInputStream in = new ByteArrayInputStream(data);
      return new DefaultMediaInput((buffer, offset, length) -> in.read(buffer, offset, Math.min(length, 100)));
   }

   public void readAll(DefaultMediaInput input) {
      // Each call gets a fresh SeekPosition, and the loop stops only when read returns -1, so an
      // input that never reports its end would keep the test running.
      while (this.extractor.read(input, new SeekPosition()) != -1) {
      }
   }

   @Test
   public void sniffFindsFourFramesBehindAnId3TagAndRefusesOtherData() {
      // "ID3", version 4.0, no flags, a synchsafe size of 200
      byte[] tag = join(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 1, 72}, new byte[200]);
      // The tag's synchsafe size, 1×128+72 = 200, counts the bytes after its 10-byte header, so
      // the first frame starts at byte 210.
      assertTrue(this.extractor.sniff(input(join(tag, ac3(1), ac3(2), ac3(3), ac3(4)))));
      // No tag, and only three frames before the zeros, so sniff must reject this input.
      assertFalse(this.extractor.sniff(input(join(ac3(1), ac3(2), ac3(3), new byte[8200]))));
   }

   @Test
   public void readGivesEachFrameWholeWithItsTime() {
      // The tag size is 20, so frames start at byte 30, and with 100-byte reads every frame
      // crosses a read boundary.
      byte[] tag = join(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 20}, new byte[20]);
      DefaultMediaInput input = input(join(tag, ac3(1), ac3(2), ac3(3), ac3(4)));
      assertTrue(this.extractor.sniff(input));
      this.extractor.init(this);
      this.readAll(input);
      assertEquals("audio/ac3", this.format.mimeType);
      assertEquals(48000, this.format.sampleRate);
      // Each AC-3 frame carries 6 blocks of 256 samples, which is 1536 samples at 48 kHz, so times
      // advance by 1536/48000 s = 32000 µs.
      assertEquals(List.of(0L, 32000L, 64000L, 96000L), this.times);
      assertArrayEquals(ac3(3), this.samples.get(2));
   }

   @Test
   public void enhancedFramesTakeRateAndDurationFromTheirHeader() {
      this.extractor.init(this);
      // fscod 3 with fscod2 1 (22050 Hz, 6 blocks), then fscod 0 with numblkscod 1 (48 kHz, 2 blocks)
      byte[] first = frame(200, 0, 99, 0xD0, 16 << 3, 1);
      // The frame size is read from the 11-bit field as (value+1) words of 2 bytes: 99 gives 200
      // bytes and 149 gives 300.
      byte[] second = frame(300, 0, 149, 0x10, 16 << 3, 2);
      this.readAll(input(join(first, second, first)));
      assertEquals("audio/eac3", this.format.mimeType);
      assertEquals(22050, this.format.sampleRate);
      // 1536 samples at 22050 Hz is 69659.86 µs, truncated to 69659; the second frame's 512
      // samples at 48 kHz add 10666 µs, which gives 80325, so each frame's duration is truncated
      // before it is added.
      assertEquals(List.of(0L, 69659L, 80325L), this.times);
      assertArrayEquals(second, this.samples.get(1));
   }

   @Test
   public void seekDropsAPartFrameAndRestartsTimesAtZero() {
      this.extractor.init(this);
      // Truncating to 300 bytes keeps two whole 128-byte frames and 44 bytes of the third.
      this.readAll(input(Arrays.copyOf(join(ac3(1), ac3(2), ac3(3)), 300)));
      // After the seek, the 44 leftover bytes are discarded, so the next sample is ac3(4) whole
      // and times begin again at 0.
      this.extractor.seek(0L, 5000L);
      this.readAll(input(join(ac3(4), ac3(5))));
      assertEquals(List.of(0L, 32000L, 0L, 32000L), this.times);
      assertArrayEquals(ac3(4), this.samples.get(2));
   }

   @Test
   public void frameSizesFollowTheA52Tables() {
      // The arguments are the sample-rate code and the frame-size code. Code 0 at 48 kHz is 64
      // words, or 128 bytes; at 44.1 kHz it is 69 words, or 138 bytes, and odd code 1 there adds
      // one padding word to make 140.
      assertEquals(128, SyncFrames.frameSize(0, 0));
      assertEquals(138, SyncFrames.frameSize(1, 0));
      assertEquals(140, SyncFrames.frameSize(1, 1));
      assertEquals(3840, SyncFrames.frameSize(2, 37));
      // Sample-rate code 3 and frame-size code 38 fall outside the tables, so both give -1.
      assertEquals(-1, SyncFrames.frameSize(3, 0));
      assertEquals(-1, SyncFrames.frameSize(0, 38));
   }

   @Test
   public void inputEndsAndSourceFailures() {
      byte[] target = new byte[4];
      DefaultMediaInput input = input(new byte[3]);
      // With end of input allowed, peekFully reports false instead of throwing when fewer than 4
      // bytes remain.
      assertFalse(input.peekFully(target, 0, 4, true));
      assertThrows(UnexpectedEndException.class, () -> input.advancePeekPosition(4, false));
      // read hands over the 3 bytes there are, then returns -1 once the input is used up.
      assertEquals(3, input.read(target, 0, 4));
      assertEquals(-1, input.read(target, 0, 4));
      DefaultMediaInput failing = new DefaultMediaInput((buffer, offset, length) -> {
         throw new IOException("gone");
      });
      // An IOException from the source reaches the caller as a SourceIoException.
      assertThrows(SourceIoException.class, () -> failing.read(target, 0, 4));
   }
}
