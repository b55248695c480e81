/*
 * Builds the gift wrapping deep-link intent from a smaller set of chainable options. It reuses key
 * names from the checkout builder: web_url, at_title, post_params, from_native_cart, is_web_url
 * and checkoutLandingDTO. Each setter stores its argument and returns this. configureIntent then
 * writes all seven fields, with giftWrappingLandingDTO as the only key of its own.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.GiftWrappingRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.checkout.common.dto.GiftWrappingLandingDTO

open class GiftWrappingRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<GiftWrappingRemoteIntentBuilder>,
    GiftWrappingRemoteIntentBuilder {
    private var webUrl: String? = null
    private var isWebUrl = false
    private var atTitle: String? = null
    private var postParams: String? = null
    private var fromNativeCart = false
    private var checkoutLandingDTO: CheckoutLandingDTO? = null
    private var giftWrappingLandingDTO: GiftWrappingLandingDTO? = null

    constructor(link: String) : super(link)

    /**
     * Defaults to the gift wrapping deep link from getLinkInfo; the one-argument constructor
     * allows any other link.
     */
    constructor() : this(GiftWrappingRemoteIntentBuilder.getLinkInfo().deepLink)

    override fun setWebUrl(webUrl: String?): GiftWrappingRemoteIntentBuilderImpl? {
        this.webUrl = webUrl
        return this
    }

    override fun setAtTitle(atTitle: String?): GiftWrappingRemoteIntentBuilderImpl? {
        this.atTitle = atTitle
        return this
    }

    override fun setPostParams(postParams: String?): GiftWrappingRemoteIntentBuilderImpl? {
        this.postParams = postParams
        return this
    }

    /**
     * A null Boolean is stored as false, so passing null still writes from_native_cart as false
     * rather than omitting it.
     */
    override fun setFromNativeCart(fromNativeCart: Boolean?): GiftWrappingRemoteIntentBuilderImpl? {
        this.fromNativeCart = fromNativeCart ?: false
        return this
    }

    /**
     * Same null-to-false rule as setFromNativeCart, which keeps the is_web_url flag non-null.
     */
    override fun setIsWebUrl(isWebUrl: Boolean?): GiftWrappingRemoteIntentBuilderImpl? {
        this.isWebUrl = isWebUrl ?: false
        return this
    }

    override fun setCheckoutLandingDTO(checkoutLandingDTO: CheckoutLandingDTO?): GiftWrappingRemoteIntentBuilderImpl? {
        this.checkoutLandingDTO = checkoutLandingDTO
        return this
    }

    override fun setGiftWrappingLandingDTO(giftWrappingLandingDTO: GiftWrappingLandingDTO?): GiftWrappingRemoteIntentBuilderImpl? {
        this.giftWrappingLandingDTO = giftWrappingLandingDTO
        return this
    }

    /**
     * Writes every field unconditionally, so an unset string or DTO still appears in the intent as
     * a key holding null.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("web_url", webUrl)
        intent.putExtra("at_title", atTitle)
        intent.putExtra("post_params", postParams)
        intent.putExtra("from_native_cart", fromNativeCart)
        intent.putExtra("is_web_url", isWebUrl)
        intent.putExtra("checkoutLandingDTO", checkoutLandingDTO)
        intent.putExtra("giftWrappingLandingDTO", giftWrappingLandingDTO)
    }
}
