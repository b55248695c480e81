/*
 * Wraps an Android SharedPreferences so changes to a key can be observed as a stream of that key's
 * current string value. One listener-backed observable of changed keys is built in the
 * constructor; keyChanges narrows it to a single key and observeString turns each matching key
 * into a fresh read of the stored value.
 */
package com.telvilia.mobile.common.application.preference;

import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class RxSharedPreferences {
    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    private final SharedPreferences preferences;
    private final Observable<String> changes;

    private RxSharedPreferences(final SharedPreferences preferences) {
        this.preferences = preferences;
        // Each subscription registers its own change listener that forwards every changed key, and
        // disposing the subscription unregisters that same listener through the cancellable.
        this.changes = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                final SharedPreferences.OnSharedPreferenceChangeListener listener =
                        new SharedPreferences.OnSharedPreferenceChangeListener() {
                            @Override
                            public void onSharedPreferenceChanged(
                                    SharedPreferences sharedPreferences, String key) {
                                emitter.onNext(key);
                            }
                        };
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        preferences.unregisterOnSharedPreferenceChangeListener(listener);
                    }
                });
                preferences.registerOnSharedPreferenceChangeListener(listener);
            }
        }).h();
    }

    private Observable<String> keyChanges(final String key) {
        // The predicate passes only keys equal to the requested one; changes to other keys produce
        // nothing.
        return changes.a(new Predicate<String>() {
            @Override
            public boolean test(String s) {
                return s.equals(key);
            }
        }).d(key);
    }

    public Observable<String> observeString(final String key, final String defaultValue) {
        return keyChanges(key)
                .b(new Function<String, String>() {
                    @Override
                    public String apply(String key) {
                        // Reads the value at emission time, so it reflects the latest stored
                        // string, or defaultValue if the key is absent.
                        return preferences.getString(key, defaultValue);
                    }
                });
    }


}
