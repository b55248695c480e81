/*
 * Opens the checkout landing screen through a remote intent builder, posting the request body and
 * an optional gift card form. invoke reads the target URL from the scheme in name, adds the device
 * sid and passes along any giftEntry value. It then starts the screen for a result on the activity
 * found from the context. When no URL can be read it logs an unavailable event instead, and in
 * either case a cart refresh follows when the caller asks for one.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import javax.inject.Inject

/**
 * Checkout Landing 을 RemoteIntent 로 처리하는 유닛
 */
class Checkout @Inject constructor(
    private val context: Context,
    private val deviceUser: DeviceUser,
    private val linkParser: LinkParser,
    private val intentBuilder: CheckoutRemoteIntentBuilder,
    private val cartService: ICartService
) : ICheckout {
    /**
     * Converts gift card info into the form map posted with checkout. A null message becomes an
     * empty string so the key is always present, and channelType is sent by its enum name.
     */
    private fun buildGiftCardForm(giftCardInfo: GiftCardInfo): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("channelType", giftCardInfo.channelType.name)
            put("receiverName", giftCardInfo.receiverName)
            put("message", giftCardInfo.message ?: "")
            put("phoneNumber", giftCardInfo.phoneNumber)
        }
    }

    override fun invoke(
        name: String?,
        body: MutableMap<String, Any?>?,
        isNeedRefreshCart: Boolean,
        themeParameter: String?,
        businessType: String?,
        giftCardInfo: GiftCardInfo?
    ) {
        // The business type header is added only for the RLUX theme with a non-empty business
        // type. For example, a theme that parses to RLUX with businessType "X" gives
        // {x-cp-pt-business-type=X}, while any other theme or a null or empty type leaves the
        // headers null.
        val extraHeaders = parseThemeSafely(themeParameter)
            .takeIf { it == Theme.RLUX }
            ?.let { businessType?.takeIf { it.isNotEmpty() } }
            ?.let { hashMapOf("x-cp-pt-business-type" to it) }

        val url = linkParser.getValueFromScheme(name, "url")
        if (url != null) {
            // If appending the parameter yields null, the URL read from the scheme is used
            // unchanged.
            val link = linkParser.appendQueryParameter(url, "sid", deviceUser.sid ?: "null") ?: url

            // The form is put into the caller's own map, so the body passed in is modified. With a
            // null body the gift card info is dropped.
            giftCardInfo?.let {
                body?.put("giftCardForm", buildGiftCardForm(it))
            }

            // giftEntry is read from the link after sid has been added, and it is set on the
            // builder only when present and non-empty.
            linkParser.getValueFromScheme(link, "giftEntry")
                ?.takeIf { it.isNotEmpty() }
                ?.let { intentBuilder.setGiftEntry(it) }

            intentBuilder
                .setWebUrl(link)
                .setExtraHeaders(extraHeaders)
                .setAtTitle(context.getString(R.string.title_text_14))
                .setType("direct")
                .setPostData(CheckoutLandingPostDataDTO(body))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startForResult(
                    ActivityUtil.findActivity(context),
                    114
                )
        } else {
            SDPAvailabilityLogger.logUnavailableEvent(CspUnavailableEvent.EventType.ACTIONABLE, "checkoutButton", "noCheckoutUrl")
        }

        // This runs after the landing starts or after the missing URL is logged, so the refresh
        // does not depend on whether a URL was found.
        if (isNeedRefreshCart) {
            refreshCart(cartService)
        }
    }
}
