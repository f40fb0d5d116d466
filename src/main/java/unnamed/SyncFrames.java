package unnamed;

public abstract class SyncFrames {
   /**
    * A/52 bit rates in kbit/s; frmsizecod / 2 indexes them.
    */
   public static final int[] BIT_RATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};

   /**
    * Returns the size in bytes of the AC-3 or E-AC-3 sync frame whose first six bytes header holds, or
    * -1 for a reserved AC-3 code. A bsid over 10 marks E-AC-3, whose header gives its size in words.
    */
   public static final int frameSize(byte[] header) {
      return (header[5] & 248) >> 3 > 10 ? ((header[3] & 255) + ((header[2] & 7) << 8) + 1) * 2 : frameSize((header[4] & 192) >> 6, header[4] & 63);
   }

   /**
    * Returns an AC-3 sync frame's size in bytes, or -1 for a reserved fscod or frmsizecod.
    */
   public static final int frameSize(int fscod, int frmsizecod) {
      if (fscod == 3 || frmsizecod > 37) {
         return -1;
      }

      int bitRate = BIT_RATES[frmsizecod / 2];
      switch (fscod) {
         case 0:
            // 48 kHz
            return bitRate * 4;
         case 1:
            // 44.1 kHz: 1536 samples hold bitRate * 320 / 147 16-bit words, and odd codes add one.
            return (bitRate * 320 / 147 + (frmsizecod & 1)) * 2;
         default:
            // 32 kHz
            return bitRate * 6;
      }
   }
}
