package com.calvenix.modelcitizen.annotation;

/**
 * An empty class for defining annotation attributes
 */
public class NotSet {
    /**
     * Private so it is never instantiated; only its class literal is used as a marker.
     */
    private NotSet() {}
}
