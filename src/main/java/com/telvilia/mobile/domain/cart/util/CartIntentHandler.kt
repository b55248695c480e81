/*
 * Opens the product detail screen for a cart-interstitial product by building an SDP intent from
 * its display item, through the application's Hilt entry point, and starting it on the held
 * context. A null entity or a missing display item does nothing.
 */
package com.telvilia.mobile.domain.cart.util

import android.content.Context
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.foundation.util.StringUtil
import dagger.hilt.android.EntryPointAccessors

class CartIntentHandler(private val context: Context) {

    fun openProductFromInterstitial(entity: CartInterstitialProductEntity?) {
        if (entity == null) return
        val displayItemData = DisplayItemData(entity.getDisplayItem())
        // The display item's own logging source type is kept when it is non-empty; otherwise
        // "cart_reminder" is sent.
        val sourceType =
            if (StringUtil.isNotEmpty(displayItemData.getLogging().getSourceType())) displayItemData.getLogging()
                .getSourceType() else "cart_reminder"
        val displayItem = entity.getDisplayItem()
        if (displayItem != null) {
            // The safe call before start skips launching when the builder chain yields null.
            EntryPointAccessors.fromApplication(context, SdpEntryPoint::class.java)
                .getSdpRemoteIntentBuilder()
                .from(displayItem)
                .setSourceType(sourceType)
                ?.start(context)
        }
    }
}
