// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import android.util.Log;

import java.util.Date;

/** The SDK's logger. */
public final class spider {
    private static final String TAG = "dortevia";

    private spider() {
    }

    public static boolean baboon() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void wolverine(String message) {
        Log.d(TAG, message);
    }

    public static void buffalo(String message, Date date) {
        Log.d(TAG, message + " " + date);
    }

    public static void buffalo(String name, String message, Exception error) {
        Log.e(TAG, name + ": " + message, error);
    }

    public static void stingray(String message, Exception error) {
        Log.e(TAG, message, error);
    }
}
