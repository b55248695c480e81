/*
 * Exposes the total cart count as an Observable built from the "CART_COUNT" and
 * "SUBSCRIPTION_CART_COUNT" preference strings. These are the same key names and "0" defaults that
 * BadgeSharedPref uses.
 */
package com.telvilia.mobile.commonui.badge;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.application.preference.RxSharedPreferences;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class RxCartCountDataStore {

    private final RxSharedPreferences preferences;

    /**
     * Shared parser for both stored strings. A value that is not a decimal long makes Long.valueOf
     * throw NumberFormatException.
     */
    private static Function<String, Long> cartCountParser = new Function<String, Long>() {
        @Override
        public Long apply(String input) {
            return Long.valueOf(input);
        }
    };

    public RxCartCountDataStore(SharedPreferences sharedPreferences) {
        this.preferences = RxSharedPreferences.create(sharedPreferences);
    }

    public Observable<Long> observeCartCount() {
        return Observable.a(
                preferences.observeString("CART_COUNT", "0").b(cartCountParser),
                preferences.observeString("SUBSCRIPTION_CART_COUNT", "0").b(cartCountParser),
                new BiFunction<Long, Long, Long>() {
                    @Override
                    public Long apply(Long cartCount, Long subscriptionCount) {
                        // Adds the parsed cart count and subscription cart count. This is the same
                        // sum BadgeSharedPref.getCartCount computes, e.g. 3 + 2 = 5.
                        return cartCount + subscriptionCount;
                    }
                }
        );
    }
}
