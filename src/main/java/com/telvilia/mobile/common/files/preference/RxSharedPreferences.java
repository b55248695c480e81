/*
 * Turns SharedPreferences change notifications into a stream of changed key names, and lets
 * callers read one key's string value from that stream. The constructor wraps a change listener in
 * an ObservableOnSubscribe whose setup registers the listener and gives the emitter a Cancellable
 * that unregisters it. observeKey narrows the key stream to one key, and observeString turns each
 * matching key into the stored string for it.
 */
package com.telvilia.mobile.common.files.preference;

import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * SharedPreferences 변화 감지 구현 클래스
 */
public final class RxSharedPreferences {

    /**
     * observeString reads from this store and putString writes to it; the listener is registered
     * on this same instance.
     */
    private final SharedPreferences preferences;
    /**
     * Stream of changed key names, built once in the constructor and shared by every observeKey
     * call.
     */
    private final Observable<String> changes;

    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;

        changes = Observable.s(new ObservableOnSubscribe<String>() {
            @Override
            public void a(final ObservableEmitter<String> emitter) {
                // Each subscription setup creates its own listener, so the Cancellable below
                // unregisters exactly the listener that was registered.
                final SharedPreferences.OnSharedPreferenceChangeListener listener
                        = new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                        emitter.e(key);
                    }
                };
                emitter.g(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        preferences.unregisterOnSharedPreferenceChangeListener(listener);
                    }
                });

                preferences.registerOnSharedPreferenceChangeListener(listener);
            }

        }).l0();
    }

    private Observable<String> observeKey(final String key) {
        // 요쳥하는 key와 상관없는 다른 key의 데이터는 변화 감지 X
        return changes.M(new Predicate<String>() {
            @Override
            public boolean c(String k) {
                // A key passes only when it equals the requested key exactly; the key name, not
                // its value, flows on to observeString.
                return k.equals(key);
            }
        }).n0(key);
    }

    public Observable<String> observeString(final String key, final String defaultValue) {
        // Each key reaching this point is replaced by preferences.getString for that key, so
        // subscribers get the stored value, or defaultValue when the key is absent.
        return observeKey(key).X(new Function<String, String>() {
            @Override
            public String apply(String k) {
                return preferences.getString(k, defaultValue);
            }
        });
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, returning
     * no success result.
     */
    public void putString(String key, String value) {
        preferences.edit()
                .putString(key, value)
                .apply();
    }
}
