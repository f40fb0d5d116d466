/*
 * IOException that always carries a final integer code; the four constructors pair it with no
 * message, a message, a message and cause, or only a cause.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
   public final int code;

   public CodedIOException(int code) {
      this.code = code;
   }

   public CodedIOException(String message, int code) {
      super(message);
      this.code = code;
   }

   public CodedIOException(String message, Exception cause, int code) {
      super(message, cause);
      this.code = code;
   }

   public CodedIOException(Exception cause, int code) {
      super(cause);
      this.code = code;
   }
}
