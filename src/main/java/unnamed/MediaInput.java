package unnamed;

public interface MediaInput {
   /**
    * Returns the count of bytes read, or -1 at the end.
    */
   int read(byte[] buffer, int offset, int length);
}
