/*
 * Performs seller collection detail page navigation against one Activity: closing it, opening the
 * adult login and auth screens, handing URLs to the scheme handler, and starting the product
 * detail screen. travelAdultAuthManager must be assigned before either adult method runs, or the
 * lateinit access throws. moveToSdp fetches the intent builder from the provider on every call and
 * casts it, so the provider must yield an SdpRemoteIntentBuilder.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.ClickedView
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager
import java.util.Locale
import javax.inject.Provider

class SellerCollectionDetailPageRouterImpl constructor(
    private val activity: Activity,
    private val schemeHandler: SchemeHandler,
    private val sdpRemoteIntentBuilder: Provider<*>
) : SellerCollectionDetailPageRouter {
    lateinit var travelAdultAuthManager: TravelAdultAuthManager

    override fun finish() = ActivityCompat.finishAfterTransition(activity)

    override fun goToAdultAuth() {
        travelAdultAuthManager.goToAdultAuth(activity)
    }

    override fun goToAdultLogin() {
        travelAdultAuthManager.goToAdultLogin(activity)
    }

    override fun moveToClp(url: String) {
        schemeHandler.handleUrl(activity, url)
    }

    override fun moveToSdp(entity: ProductVitaminEntity, clickedView: ClickedView, cdpEntryType: String) {
        // An entry type of "Home" gives "home_sellercdp", and a blank entry type gives
        // "sellercdp".
        val sourceType = if(cdpEntryType.isNotBlank())
            "${cdpEntryType.lowercase(Locale.getDefault())}_sellercdp"
        else
            "sellercdp"

        (sdpRemoteIntentBuilder.get() as SdpRemoteIntentBuilder).also {
            it.from(entity)
                .setSourceType(sourceType)
                .setCdpEntryType(cdpEntryType)
                .setClickedView(clickedView.view)
                .start(activity)
        }
    }

    override fun moveToSellerStore(entity: SellerCollectionEntity) {
        // A missing seller store or URI yields an empty deeplink, which is still passed to the
        // scheme handler.
        val deeplink = entity.sellerStore?.requestUri ?: ""
        schemeHandler.handleUrl(activity, deeplink)
    }
}
