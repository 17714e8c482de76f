// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** Told when a part of the SDK is ready. */
interface wolverine {
    void stingray();
}
