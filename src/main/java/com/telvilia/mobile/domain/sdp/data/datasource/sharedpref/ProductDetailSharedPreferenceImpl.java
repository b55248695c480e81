/*
 * Reads the two-price block expiry time from the product-detail preference store under a fixed
 * key.
 */
package com.telvilia.mobile.domain.sdp.data.datasource.sharedpref;

import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref;

public final class ProductDetailSharedPreferenceImpl implements ProductDetailSharedPreference {
    /**
     * Renaming this key would stop reads from finding values stored under the current one.
     */
    private static final String PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS = "PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS_V2";

    @Override
    public long getWowTwoPriceBlockExpireTime() {
        // -1 is the default passed for a missing key.
        return ProductDetailSharedPref.INSTANCE.getLong(PRODUCT_DETAIL_BLOCK_TWO_PRICE_EXPIRED_MILLS, -1L);
    }
}
