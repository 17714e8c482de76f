// Stand-in for the Facebook SDK's sign-in (its login needs Facebook's servers): no Facebook
// server is called. The login answers with the account set on this machine, in the system
// property "facebook.account" as "user id:access token"; without one the login is cancelled.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {

    public static final String ACCOUNT_PROPERTY = "facebook.account";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_TOKEN = "access_token";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(ACCOUNT_PROPERTY);
        int colon = account == null ? -1 : account.indexOf(':');
        if (colon > 0) {
            Intent data = new Intent()
                    .putExtra(EXTRA_USER_ID, account.substring(0, colon))
                    .putExtra(EXTRA_TOKEN, account.substring(colon + 1));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
