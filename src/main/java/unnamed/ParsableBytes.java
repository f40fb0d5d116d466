/*
 * Parsers set position and limit, then read. The read methods advance position without consulting
 * limit; bytesLeft is how callers see what remains, and the array's own bounds are the only hard
 * stop.
 */
package unnamed;

/**
 * A byte array read big-endian from position up to limit.
 */
public final class ParsableBytes {
   public final byte[] data;
   public int position;
   public int limit;

   public ParsableBytes(int size) {
      this.data = new byte[size];
      this.limit = size;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public final void setLimit(int limit) {
      this.limit = limit;
   }

   public final int bytesLeft() {
      return this.limit - this.position;
   }

   public final void skipBytes(int count) {
      this.position += count;
   }

   public final void readBytes(byte[] target, int offset, int length) {
      System.arraycopy(this.data, this.position, target, offset, length);
      this.position += length;
   }

   public final int readUnsignedByte() {
      // Masking with 255 turns a signed byte such as -1 into 255.
      return this.data[this.position++] & 255;
   }

   public final int readUnsignedShort() {
      // The left operand is read first, so bytes 0x01 0x02 give 258.
      return this.readUnsignedByte() << 8 | this.readUnsignedByte();
   }

   public final int readUnsignedInt24() {
      return this.readUnsignedShort() << 8 | this.readUnsignedByte();
   }

   /**
    * Reads four bytes of which only the low 7 bits count, as ID3 sizes are written.
    */
   public final int readSynchSafeInt() {
      int value = 0;
      for (int i = 0; i < 4; ++i) {
         // Each byte adds 7 bits, high byte first: bytes 0x00 0x00 0x01 0x7F give 1 << 7 | 127,
         // which is 255.
         value = value << 7 | this.readUnsignedByte() & 127;
      }

      return value;
   }
}
