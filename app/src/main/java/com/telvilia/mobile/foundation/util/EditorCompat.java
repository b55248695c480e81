/*
 * Saves SharedPreferences edits asynchronously through apply, so callers get no success result.
 * The call goes through a singleton that is created on first use.
 */
package com.telvilia.mobile.foundation.util;

import android.content.SharedPreferences;

/**
 * {@link SharedPreferences.Editor} compatibility helper.
 */
public class EditorCompat {
    private static EditorCompat instance;

    private void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static void applyCompat(SharedPreferences.Editor editor) {
        EditorCompat.getInstance().applyEditor(editor);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    private static synchronized EditorCompat getInstance() {
        if (instance == null) {
            instance = new EditorCompat();
        }
        return instance;
    }

}
