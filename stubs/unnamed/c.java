// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** Cancels a promise whose time ran out. */
class c implements Runnable {
    private final Promise<?> promise;

    c(Promise<?> promise) {
        this.promise = promise;
    }

    @Override public void run() {
        promise.cancel();
    }
}
