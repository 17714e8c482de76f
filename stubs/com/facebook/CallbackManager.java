// Stand-in for the Facebook SDK's sign-in (its login needs Facebook's servers): hands the login
// activity's result on to the callback registered with it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.Callbacks();
        }
    }
}
