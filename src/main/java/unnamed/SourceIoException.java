/*
 * Unchecked wrapper that carries an IOException as its cause.
 */
package unnamed;

import java.io.IOException;

public class SourceIoException extends RuntimeException {
   public SourceIoException(IOException cause) {
      super(cause);
   }
}
