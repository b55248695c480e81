package com.alvotia.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context, String name, Placeholder placeholder) {
        this.prefs = context.getSharedPreferences(name, 0);
    }

    public String resolveKey(String key) {
        String decoded = StringDecoder.decode(key);
        return decoded == null ? key : decoded;
    }

    public String get(String key) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String resolved = resolveKey(key);
            String stored = this.prefs.getString(resolved, null);
            if (stored == null) {
                return null;
            }
            String decrypted = PayloadCodec.decodeString(stored);
            result = (decrypted != null ? decrypted : stored);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        // An entry that cannot be read is dropped
        if (ResultBoxes.exceptionOrNull(result) == null) {
            return (String) result;
        }
        remove(key);
        return null;
    }

    public void put(String key, Object value) {
        String str;
        try {
            Result.Companion companion = Result.Companion;
            String storageKey = resolveKey(key);
            if (value == null) {
                str = null;
            } else {
                str = value.toString();
            }
            if (str != null) {
                String encrypted = PayloadCodec.encryptString(str);
                if (encrypted != null) {
                    str = encrypted;
                }
            } else {
                str = null;
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            if (str == null) {
                edit.remove(storageKey);
            } else {
                edit.putString(storageKey, str);
            }
            edit.apply();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }
    }

    public void remove(String key) {
        try {
            Result.Companion companion = Result.Companion;
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.remove(resolveKey(key));
            edit.apply();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }
    }

    public void clear() {
        try {
            Result.Companion companion = Result.Companion;
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.clear();
            edit.apply();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }
    }

    public void removeAllExcept(Set<String> excludedKeys) {
        try {
            Result.Companion companion = Result.Companion;
            LinkedHashSet<String> resolvedExcluded = new LinkedHashSet<>();
            for (String excludedKey : excludedKeys) {
                resolvedExcluded.add(resolveKey(excludedKey));
            }
            Set<String> keys = this.prefs.getAll().keySet();
            ArrayList toRemove = new ArrayList();
            for (Object storedKey : keys) {
                if (!resolvedExcluded.contains((String) storedKey)) {
                    toRemove.add(storedKey);
                }
            }
            if (!toRemove.isEmpty()) {
                SharedPreferences.Editor edit = this.prefs.edit();
                for (Object key : toRemove) {
                    edit.remove((String) key);
                }
                edit.apply();
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }
    }
}
