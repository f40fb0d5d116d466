/*
 * ScheduledFuture with no remaining delay: getDelay reports zero for every unit, and compareTo
 * places it before any other Delayed; type and value pass to AbstractScheduledFuture.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends AbstractScheduledFuture implements ScheduledFuture {
    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return -1;
    }

    public ImmediateScheduledFuture(int type, Object value) {
        super(type, value);
    }
}
