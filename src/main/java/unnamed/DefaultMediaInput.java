/*
 * Wraps a ByteSource so callers can look ahead without losing bytes: the peek methods pull source
 * bytes into peekBuffer past the read position, and read hands those out before reading the source
 * again. Source IOExceptions come out as the unchecked SourceIoException.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a ByteSource and keeps the bytes peeked ahead of the read position until they are read.
 */
public final class DefaultMediaInput implements MediaInput {
   public final ByteSource source;
   public byte[] peekBuffer = new byte[8192];
   public int peekLength;
   /**
    * How far peeking has gone past the read position; setting 0 rewinds it.
    */
   public int peekPosition;

   public DefaultMediaInput(ByteSource source) {
      this.source = source;
   }

   public final boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
      if (!this.advancePeekPosition(length, allowEndOfInput)) {
         return false;
      }

      // advancePeekPosition has already moved peekPosition to the end of the span, so the copy
      // starts length bytes back: peekPosition 4 with length 6 moves it to 10 and copies buffer
      // bytes 4 to 9.
      System.arraycopy(this.peekBuffer, this.peekPosition - length, target, offset, length);
      return true;
   }

   public final boolean advancePeekPosition(int length, boolean allowEndOfInput) {
      int end = this.peekPosition + length;
      if (end > this.peekBuffer.length) {
         // The buffer at least doubles, so a run of small peeks copies it rarely; a peek ending at
         // 10000 in an 8192 buffer grows it to max(10000, 16384), which is 16384.
         this.peekBuffer = Arrays.copyOf(this.peekBuffer, Math.max(end, this.peekBuffer.length * 2));
      }

      while (this.peekLength < end) {
         int count = this.readSource(this.peekBuffer, this.peekLength, end - this.peekLength);
         if (count == -1) {
            if (allowEndOfInput) {
               // peekPosition stays put on end of input, yet bytes already pulled stay counted in
               // peekLength for later reads.
               return false;
            }

            throw new UnexpectedEndException();
         }

         this.peekLength += count;
      }

      this.peekPosition = end;
      return true;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) {
      if (this.peekLength == 0) {
         return this.readSource(buffer, offset, length);
      }

      // Peeked bytes are handed out first.
      int count = Math.min(length, this.peekLength);
      System.arraycopy(this.peekBuffer, 0, buffer, offset, count);
      this.peekLength -= count;
      // Shifts the remaining peeked bytes to the front so that index 0 always matches the read
      // position.
      System.arraycopy(this.peekBuffer, count, this.peekBuffer, 0, this.peekLength);
      this.peekPosition = Math.max(0, this.peekPosition - count);
      return count;
   }

   public final int readSource(byte[] buffer, int offset, int length) {
      try {
         return this.source.read(buffer, offset, length);
      } catch (IOException e) {
         throw new SourceIoException(e);
      }
   }
}
