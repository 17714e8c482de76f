// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** The states of a Promise. */
public enum f {
    notDone, finished, failed, cancelled
}
