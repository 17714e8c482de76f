package com.syranor.app.ui;

import com.syranor.app.data.api.model.ABVariation;

import java.util.HashMap;

import rx.Observable;

/**
 * Stand-in for the A/B-testing service, whose SDK can't be had here: it runs no experiment, so
 * every test gets the baseline variation, and events are not reported.
 */
public class ABTestingManager {

    public Observable<ABVariation> getTestObservable(String testName) {
        return Observable.just(new ABVariation(new HashMap<String, Object>()));
    }

    public void sendEvent(String eventName) {
    }
}
