// Stand-in for the Facebook SDK's sign-in (its login needs Facebook's servers).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
