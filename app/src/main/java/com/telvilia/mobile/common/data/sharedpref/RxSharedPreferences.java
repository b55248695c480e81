/*
 * Wraps an Android SharedPreferences in RxJava streams, so a caller can read a string and then
 * receive its new value each time that key is written. One shared stream of changed keys backs
 * every per-key stream. It registers a single change listener when the first subscriber arrives
 * and removes it when the last one disposes. getString2 emits the current value at once and again
 * after each matching write, and putString2 writes through the same preferences, which fires that
 * listener.
 */
package com.telvilia.mobile.common.data.sharedpref;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class RxSharedPreferences {
    private final Observable changes;
    private final SharedPreferences preferences;

    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    private static void logError(Throwable e) {
    }

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        // Each subscription to this source registers its own listener, so share below is what
        // limits it to one listener at a time.
        final Observable<String> changes = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) {
                final OnSharedPreferenceChangeListener listener = new OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                        // RxJava forbids null items, and keyChanges calls equals on each emitted
                        // key, so null keys are dropped here.
                        if (key != null) {
                            e.onNext(key);
                        }
                    }
                };
                // The cancellable is set before registering, so disposing always unregisters the
                // listener and the preferences do not keep it alive.
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        preferences.unregisterOnSharedPreferenceChangeListener(listener);
                    }
                });
                preferences.registerOnSharedPreferenceChangeListener(listener);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                RxSharedPreferences.logError(throwable);
            }
        });
        // share lets every keyChanges stream reuse one upstream subscription instead of adding a
        // listener per caller.
        this.changes = ((Observable<String>) changes).share();
    }


    /**
     * startWith puts the key first, so subscribers read the stored value immediately. For example,
     * subscribing to "a" emits "a" once, then again after each write to "a", while writes to "b"
     * are filtered out.
     */
    private Observable<String> keyChanges(final String key) {
        return changes.filter(new Predicate<String>() {
            @Override
            public boolean test(String s) {
                return s.equals(key);
            }
        }).startWith(Observable.just(key));
    }

    public Observable<String> getString2(final String key, final String defValue) {
        return keyChanges(key)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String key) {
                        // The value is reread on every emission, and defValue is returned while
                        // the key has no stored value.
                        return RxSharedPreferences.this.preferences.getString(key, defValue);
                    }

                });
    }


    public void putString2(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, and the
        // change listener then pushes the key to subscribers.
        preferences.edit().putString(key, value).apply();
    }
}
