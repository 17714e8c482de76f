/*
 * Wraps an EditText's edits as an RxJava Observable of its full text. Each subscription adds its
 * own TextWatcher, which emits the whole text after every change. Once its subscriber has
 * unsubscribed, the watcher removes itself at the next change. TextChangedObserver forwards each
 * text to onTextChanged and ignores completion and errors.
 */
package com.syranor.app.observable;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import rx.Observable;
import rx.Subscriber;

/** The text of a field, emitted after every change. */
public final class TextWatcherObservable {

    private TextWatcherObservable() {
    }

    /**
     * Nothing is emitted when subscribing, only on later edits. The stream never completes or
     * errors, so it ends only by unsubscribing.
     */
    public static Observable<String> create(final EditText editText) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(final Subscriber<? super String> subscriber) {
                // Every subscribe call adds a separate watcher, so two subscribers on one field
                // put two listeners on the EditText.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override public void afterTextChanged(Editable s) {
                        // Removal happens here, on the first change after unsubscribing; that
                        // change is not emitted.
                        if (subscriber.isUnsubscribed()) {
                            editText.removeTextChangedListener(this);
                        } else {
                            // toString turns the Editable into an immutable String, so later edits
                            // do not alter what subscribers received.
                            subscriber.onNext(s.toString());
                        }
                    }
                });
            }
        });
    }

    /** Receives each changed text. */
    public abstract static class TextChangedObserver extends Subscriber<String> {
        protected abstract void onTextChanged(String text);

        @Override public void onNext(String text) {
            onTextChanged(text);
        }

        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
        }
    }
}
