/*
 * Wraps SharedPreferences with string and int puts that either commit at once through a fresh
 * editor or wait in the shared transaction editor until commitTransaction. Reads always go
 * straight to the preferences, so a value put inside an open transaction is not seen by getString
 * or getInt until it commits.
 */
package com.syranor.app.data.storage;

import android.content.SharedPreferences;

/**
 * Values kept in the app's preferences. Between beginTransaction and commitTransaction the puts
 * are written together; outside one, each put is written at once.
 */
public class LocalData {

    private final SharedPreferences preferences;
    /**
     * Non-null only between beginTransaction and commitTransaction; editor and write choose their
     * path by it.
     */
    private SharedPreferences.Editor transaction;

    public LocalData(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void beginTransaction() {
        transaction = preferences.edit();
    }

    /**
     * Must follow beginTransaction, since transaction is null otherwise; commit writes
     * synchronously, and clearing the field returns later puts to immediate mode.
     */
    public void commitTransaction() {
        transaction.commit();
        transaction = null;
    }

    public void put(String key, String value) {
        SharedPreferences.Editor editor = editor();
        editor.putString(key, value);
        write(editor);
    }

    public void put(String key, int value) {
        SharedPreferences.Editor editor = editor();
        editor.putInt(key, value);
        write(editor);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    private SharedPreferences.Editor editor() {
        return transaction != null ? transaction : preferences.edit();
    }

    private void write(SharedPreferences.Editor editor) {
        // A fresh editor differs from transaction and is committed here; the transaction's editor
        // is left for commitTransaction.
        if (editor != transaction) {
            editor.commit();
        }
    }
}
