/*
 * Wraps one named SharedPreferences file with typed getters and setters for subclasses to build
 * on. The set* methods write through apply(), which updates memory at once and writes to disk in
 * the background. The commit* methods and remove() send the edit through EditorCompat.applyCompat
 * instead. Each write opens its own editor, so several calls are not grouped into one atomic edit.
 * Readers return the given default when the key is absent.
 */
package com.telvilia.mobile.foundation.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.telvilia.mobile.foundation.util.EditorCompat;

import java.util.HashSet;
import java.util.Set;

public class SharedPref {
    private SharedPreferences preferences;

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    protected SharedPref(Context context, String name) {
        this(context, name, 0);
    }

    protected SharedPref(Context context, String name, int mode) {
        this.preferences = context.getSharedPreferences(name, mode);
    }

    public void setInt(String key, int value) {
        Editor editor = this.preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setLong(String key, long value) {
        Editor editor = this.preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void setString(String key, String value) {
        Editor editor = this.preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void setBoolean(String key, boolean value) {
        Editor editor = this.preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean contains(String key) {
        return this.preferences.contains(key);
    }

    public int getInt(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    /**
     * Returns a new HashSet that callers may change, unlike the set from getStringSet, which must
     * not be modified. If the key is absent and the default is null, the HashSet constructor
     * throws NullPointerException.
     */
    public Set getStringSetCopy(String key, Set defValue) {
        return new HashSet(this.preferences.getStringSet(key, defValue));
    }

    /**
     * Returns the stored set itself rather than a copy, so callers must not modify it.
     */
    public Set getStringSet(String key, Set defValue) {
        return this.preferences.getStringSet(key, defValue);
    }

    public void remove(String key) {
        Editor editor = this.preferences.edit();
        editor.remove(key);
        EditorCompat.applyCompat(editor);
    }

    public void commitInt(String key, int value) {
        Editor editor = this.preferences.edit();
        editor.putInt(key, value);
        EditorCompat.applyCompat(editor);
    }

    public void commitLong(String key, long value) {
        Editor editor = this.preferences.edit();
        editor.putLong(key, value);
        EditorCompat.applyCompat(editor);
    }

    public void commitString(String key, String value) {
        Editor editor = this.preferences.edit();
        editor.putString(key, value);
        EditorCompat.applyCompat(editor);
    }

    public void commitBoolean(String key, boolean value) {
        Editor editor = this.preferences.edit();
        editor.putBoolean(key, value);
        EditorCompat.applyCompat(editor);
    }

    /**
     * Always passes true, so the caller's set is copied before it is stored.
     */
    public void setStringSet(String key, Set values) {
        replaceStringSet(key, values, true);
    }

    /**
     * Removes the key and puts the set in the same editor. When useNewSetWorkaround is true, the
     * editor receives a new HashSet copy instead of the caller's set instance.
     */
    public void replaceStringSet(String key, Set values, boolean useNewSetWorkaround) {
        Editor editor = this.preferences.edit();
        editor.remove(key);
        editor.putStringSet(key, useNewSetWorkaround ? new HashSet(values) : values);
        editor.apply();
    }
}
