/*
 * Routes marketing popup work by a popup type string to one of two handlers, built once per
 * manager and keyed by fixed strings. getData turns a deeplink into popup data, and showPopup
 * passes such data to the same type's handler. A null or unknown type gives null data or does
 * nothing.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.impl

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupData
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupHandler
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class MarketingPopupManagerImpl constructor(private val networkUtilProvider: NetworkUtilProvider) : MarketingPopupManager {
    private val handlers: Map<String, MarketingPopupHandler> = mapOf(
        "push_device_optin" to PushDeviceOptInHandler(),
        "two_step_push_optin" to TwoStepPushOptInHandler(networkUtilProvider)
    )

    override fun getData(popupType: String?, deeplink: Uri?): MarketingPopupData? {
        if (popupType == null) {
            return null
        }
        return handlers[popupType]?.getData(deeplink)
    }

    override fun showPopup(
        popupType: String?,
        context: Context?,
        data: MarketingPopupData?
    ) {
        if (popupType == null) {
            return
        }
        // The activity is null when context is null, and the handler decides what to do then; the
        // Boolean the handler returns is dropped.
        val activity = context?.let { ActivityUtil.findActivity(it) }
        handlers[popupType]?.showPopup(activity, data)
    }

}
