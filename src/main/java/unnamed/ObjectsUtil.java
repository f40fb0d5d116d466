package unnamed;

public abstract class ObjectsUtil {
   public static final boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }
}
