/*
 * Maps AacProfile ordinals to switch cases, AacEld to 1 and AacHe to 2, others 0; a missing
 * constant just leaves its slot 0.
 */
package unnamed;

public abstract class CodecSwitchMap {
   public static final int[] $SwitchMap$unnamed$AacProfile;

   static {
      int[] mapping = new int[AacProfile.values().length];

      try {
         mapping[AacProfile.AacEld.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[AacProfile.AacHe.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$AacProfile = mapping;
   }
}
