// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

/** Told of a Promise's end; each callback does nothing unless overridden. */
public abstract class g<T> {
    public void albatross(T result) {
    }

    public void albatross() {
    }

    public void alligator(Exception failure) {
    }

    public void buffalo() {
    }

    public void echidna() {
    }

    public void hamster() {
    }

    public void stingray(Exception failure) {
    }
}
