/*
 * Turns a marketing-popup URI into a shown popup: handleUri reads the type query value and asks
 * the manager for matching popup data, and handleContext then shows the popup with those stored
 * values, so handleUri must run first.
 */
package com.telvilia.mobile.domain.mlp.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.mlp.extension.isValidRegion
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupData
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupManager

class MarketingPopupSchemeHandler(private val popupManager: MarketingPopupManager) : SchemeAction() {

    private var popupType: String? = null
    private var popupData: MarketingPopupData? = null

    override fun handleUri(uri: Uri?) {
        popupType = uri?.getQueryParameter(QUERY_TYPE)
        popupData = popupManager.getData(popupType, uri)
    }

    override fun handleContext(context: Context?) {
        popupManager.showPopup(popupType, context, popupData)
    }

    /**
     * Rejects a null URI, a URI that fails the region check, and a missing or blank type such as
     * type=" ".
     */
    override fun accepts(uri: Uri?): Boolean =
        uri != null && isValidRegion(uri) && uri.getQueryParameter(QUERY_TYPE)?.isNotBlank() == true

    companion object {
        const val QUERY_TYPE = "type"
    }
}
