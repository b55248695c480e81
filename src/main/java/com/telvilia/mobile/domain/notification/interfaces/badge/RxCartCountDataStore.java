/*
 * Exposes the total cart count as an RxJava Observable built from two string preference entries.
 * stringToLong turns each stored string into a Long, and a BiFunction adds the regular and
 * subscription values.
 */
package com.telvilia.mobile.domain.notification.interfaces.badge;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.data.sharedpref.RxSharedPreferences;
import com.telvilia.mobile.common.module.CommonFeatureFlag;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

public class RxCartCountDataStore {
    /**
     * Long.valueOf throws NumberFormatException for a non-numeric stored string; "3" gives 3.
     */
    private static Function<String, Long> stringToLong = new Function<String, Long>() {
        @Override
        public Long apply(String key2) {
            return Long.valueOf(key2);
        }
    };

    private final RxSharedPreferences preferences;

    public RxCartCountDataStore(final SharedPreferences preferences) {
        this.preferences = RxSharedPreferences.create(preferences);
    }

    private Observable observeSubscriptionCartCount() {
        // With the subscription cart flag off, the stored subscription count is ignored and a
        // single 0 is emitted, so it adds nothing to the sum.
        return CommonFeatureFlag.isCartUseSubscriptionEnabled()
                ? preferences.getString(BadgeSharedPref.Companion.SUBSCRIPTION_CART_COUNT, "0").m0(stringToLong)
                : Observable.just(0L);
    }

    public Observable observeTotalCartCount() {
        return Observable.k(preferences.getString(BadgeSharedPref.Companion.CART_COUNT, "0").m0(stringToLong),
                observeSubscriptionCartCount(),
                new BiFunction<Long, Long, Long>() {
                    @Override
                    public Long apply(Long integer, Long integer2) {
                        // Unboxes both values; a regular count of 3 and a subscription count of 2
                        // give 5.
                        return integer + integer2;
                    }
                });
    }
}
