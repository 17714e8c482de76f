package com.syranor.app.ui;

/**
 * Handed to the records, screens and fragments that report to New Relic; the agent itself
 * instruments their calls, so nothing is called on it yet.
 */
public class NewRelicManager {
}
