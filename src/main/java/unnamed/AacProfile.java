/*
 * Declares the two AAC profile constants AacEld and AacHe, in that order.
 */
package unnamed;

public enum AacProfile {
   AacEld,
   AacHe
}
