package com.syranor.util;

import android.util.Patterns;

public final class EmailUtil {

    private EmailUtil() {
    }

    /** An address such as name@example.com; null and empty text are not valid. */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
