/*
 * Fluent builder for the cart reminder deep-link intent. Each setter stores one nullable value and
 * returns the builder. configureIntent writes all nine values as extras under fixed keys, nulls
 * included. Only the select-item-context extra is wrapped in a catch that logs and lets the
 * remaining extras go on.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.deeplink.CartIntentLinkInfo
import com.telvilia.mobile.domain.cart.common.deeplink.CartReminderActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.foundation.util.L
import java.io.Serializable

internal class CartReminderActivityRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<CartReminderActivityRemoteIntentBuilder>(CartIntentLinkInfo.CART_REMINDER.deepLink),
    CartReminderActivityRemoteIntentBuilder {

    private var url: String? = null
    /**
     * Written under the "KEY_SELECT_EXTRA_PARAM" key rather than a key named after the field.
     */
    private var extraParam: Serializable? = null
    private var selectItemContext: String? = null
    private var validItemWithoutReminderUrl: String? = null
    private var checkoutLandingDTO: CheckoutLandingDTO? = null
    /**
     * These nullable flags stay null until set, and null is what configureIntent then writes.
     */
    private var giftWrappingSelected: Boolean? = null
    private var extraPayload: String? = null
    private var showButtonLoading: Boolean? = null
    private var enableFreeInstallmentOption: Boolean? = null

    override fun configureIntent(intent: Intent) {
        intent.putExtra("url", url)

        // A failure here is logged under the "better_bundle" tag, and the remaining extras are
        // still written.
        try {
            intent.putExtra("selectItemContext", selectItemContext)
        } catch (e: Exception) {
            L.d("better_bundle", e.message)
        }

        intent.putExtra("validItemWithoutReminderUrl", validItemWithoutReminderUrl)
        intent.putExtra("checkoutLandingDTO", checkoutLandingDTO)
        intent.putExtra("KEY_SELECT_EXTRA_PARAM", extraParam)
        intent.putExtra("giftWrappingSelected", giftWrappingSelected)
        intent.putExtra("extraPayload", extraPayload)
        intent.putExtra("showButtonLoading", showButtonLoading)
        intent.putExtra("enableFreeInstallmentOption", enableFreeInstallmentOption)
    }

    override fun enableFreeInstallmentOption(enableFreeInstallmentOption: Boolean?): CartReminderActivityRemoteIntentBuilderImpl {
        this.enableFreeInstallmentOption = enableFreeInstallmentOption
        return this
    }

    override fun extraParam(extraParam: Serializable?): CartReminderActivityRemoteIntentBuilderImpl {
        this.extraParam = extraParam
        return this
    }

    override fun giftWrappingSelected(giftWrappingSelected: Boolean?): CartReminderActivityRemoteIntentBuilderImpl {
        this.giftWrappingSelected = giftWrappingSelected
        return this
    }

    override fun selectItemContext(selectItemContext: String?): CartReminderActivityRemoteIntentBuilderImpl {
        this.selectItemContext = selectItemContext
        return this
    }

    override fun setCheckoutLandingDTO(
        checkoutLandingDTO: CheckoutLandingDTO?
    ): CartReminderActivityRemoteIntentBuilderImpl {
        this.checkoutLandingDTO = checkoutLandingDTO
        return this
    }

    override fun setExtraPayload(extraPayload: String?): CartReminderActivityRemoteIntentBuilderImpl {
        this.extraPayload = extraPayload
        return this
    }

    override fun showButtonLoading(showButtonLoading: Boolean?): CartReminderActivityRemoteIntentBuilderImpl {
        this.showButtonLoading = showButtonLoading
        return this
    }

    override fun url(url: String?): CartReminderActivityRemoteIntentBuilderImpl {
        this.url = url
        return this
    }

    override fun validItemWithoutReminderUrl(validItemWithoutReminderUrl: String?): CartReminderActivityRemoteIntentBuilderImpl {
        this.validItemWithoutReminderUrl = validItemWithoutReminderUrl
        return this
    }
}
