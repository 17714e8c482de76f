/*
 * Adapts a view's focus listener into an RxJava Observable of booleans and supplies a Subscriber
 * that splits them into focus-gained and focus-lost callbacks. Nothing is emitted until a
 * subscription installs the listener, and the stream neither completes nor errors.
 */
package com.syranor.app.observable;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

/** Whether a view has focus, emitted whenever that changes. */
public final class FocusChangeObservable {

    private FocusChangeObservable() {
    }

    public static Observable<Boolean> create(final View view) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override public void call(final Subscriber<? super Boolean> subscriber) {
                // A view holds a single focus listener, so each subscription replaces the previous
                // one and only the latest subscriber keeps receiving changes.
                view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override public void onFocusChange(View v, boolean hasFocus) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(hasFocus);
                        }
                    }
                });
            }
        });
    }

    /** Told when the view gains or loses focus. */
    public abstract static class OnFocusChangeObserver extends Subscriber<Boolean> {
        protected abstract void onFocusGained();

        protected abstract void onFocusLost();

        @Override public void onNext(Boolean hasFocus) {
            if (hasFocus) {
                onFocusGained();
            } else {
                onFocusLost();
            }
        }

        /**
         * Left empty since create signals neither completion nor error.
         */
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
        }
    }
}
