// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** Argument checks. */
final class ab {
    private ab() {
    }

    static void buffalo(Object argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }
}
