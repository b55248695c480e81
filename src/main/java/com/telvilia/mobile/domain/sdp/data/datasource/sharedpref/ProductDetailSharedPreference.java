/*
 * Contract for reading the two-price block expiry value from preferences.
 */
package com.telvilia.mobile.domain.sdp.data.datasource.sharedpref;

public interface ProductDetailSharedPreference {
    long getWowTwoPriceBlockExpireTime();
}
