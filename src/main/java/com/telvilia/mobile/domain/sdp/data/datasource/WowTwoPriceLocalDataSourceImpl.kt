/*
 * Reads the block expiry time from the injected product-detail preferences on every call, keeping
 * no cached copy of its own.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.domain.sdp.data.datasource.sharedpref.ProductDetailSharedPreference

class WowTwoPriceLocalDataSourceImpl(
    pref: ProductDetailSharedPreference
) : WowTwoPriceLocalDataSource {

    private val productDetailPref = pref

    override fun getWowTwoPriceBlockExpireTime(): Long =
        productDetailPref.wowTwoPriceBlockExpireTime
}
