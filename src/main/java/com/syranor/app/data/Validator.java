package com.syranor.app.data;

import android.content.res.Resources;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Checks a field's text. Every verdict is emitted to the validation observer; a failing check
 * sets the message to show.
 */
public abstract class Validator {

    private final PublishSubject<Boolean> validationObserver = PublishSubject.create();
    private String errorMessage;

    /** True when the text is valid; false after setting the error message. */
    protected abstract boolean onValidate(String inputText);

    public boolean validate(String inputText) {
        boolean isValid = onValidate(inputText);
        validationObserver.onNext(isValid);
        return isValid;
    }

    public Observable<Boolean> getValidationObserver() {
        return validationObserver;
    }

    protected void setErrorMessage(Resources resources, int messageResId) {
        errorMessage = resources.getString(messageResId);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
