// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment calls.
package com.dortevia.sdk;

/** Told when the SDK's user has been reset. */
public interface DorteviaResetUserListener {
    void finishedResettingUser();
}
