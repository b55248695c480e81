/*
 * Pairs a remote add-to-cart call with a locally stored flag that says whether a PAC request
 * should follow. The remote Observable is narrowed with singleOrError, which fails if it emits no
 * item or more than one. disableRequestPac stores false, so later shouldRequestPac calls return
 * false.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.AddCartDataSource
import com.telvilia.mobile.domain.sdp.data.datasource.AddToCartAndOpenPacLocalDataSource
import io.reactivex.rxjava3.core.Single

class AddToCartAndOpenPacRepositoryImpl(
    private val remote: AddCartDataSource,
    private val local: AddToCartAndOpenPacLocalDataSource
) : AddToCartAndOpenPacRepository {
    override fun addToCart(url: String, params: Map<*, *>?): Single<*> {
        return remote.requestAddToCart(url, params).singleOrError()
    }

    override fun shouldRequestPac(): Boolean = local.getShouldRequestPac()

    override fun disableRequestPac() {
        local.setShouldRequestPac(false)
    }

}
