// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** A content type. */
public class z {
    private final String value;

    public z(String value) {
        this.value = value;
    }

    @Override public String toString() {
        return value;
    }
}
