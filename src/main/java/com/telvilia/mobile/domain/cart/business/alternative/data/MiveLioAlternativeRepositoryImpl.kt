/*
 * Holds the alternative-recommendation state that the use cases share, and passes add-to-cart
 * calls unchanged to the remote data source.
 */
package com.telvilia.mobile.domain.cart.business.alternative.data

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO

import io.reactivex.rxjava3.core.Single

class MiveLioAlternativeRepositoryImpl(private val dataSource: MiveLioAlternativeAddItemToCartRemoteDataSource) :
    MiveLioAlternativeRepository {
    /**
     * Set by the init use case and null until then; while it is null, add-to-cart uses a default
     * URL and impression logging sends nothing.
     */
    override var cartFreshRecoVO: CartFreshRecoVO? = null
    /**
     * Keyed by vendor item id. It is filled from each successful add-cart reply and cleared on
     * init, so a later payload for the same item can resend its earlier selected entry.
     */
    override val selectedItemMap: MutableMap<Long, CartInterstitialItemVO> = mutableMapOf()


    override fun addItemToCart(cartAddPayLoad: CartAddPayLoad, url: String): Single<CartReminderAddCartResp> {
        return dataSource.addItemToCart(cartAddPayLoad, url)
    }

}
