package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation whose toString gives its own text.
 */
public interface SelfDescribingContinuation extends Continuation<Object> {
}
