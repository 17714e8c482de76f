// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Drops a promise's timeout once the promise has ended. */
class d<T> extends g<T> {
    private final ScheduledFuture<?> timeout;

    d(Promise<T> promise, ScheduledFuture<?> timeout) {
        this.timeout = timeout;
    }

    /** The promise failed or was cancelled. */
    @Override public void albatross() {
        timeout.cancel(false);
    }

    /** The promise finished. */
    @Override public void hamster() {
        timeout.cancel(false);
    }
}
