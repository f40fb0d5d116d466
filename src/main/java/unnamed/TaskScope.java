package unnamed;

/**
 * The scope a preference write runs in.
 */
public interface TaskScope {
}
