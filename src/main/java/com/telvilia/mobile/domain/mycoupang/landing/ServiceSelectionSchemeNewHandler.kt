/*
 * Stores the selectedRegion and from query parameters in handleUri. handleContext then starts the
 * new-style service selection screen, marked through isNew, with those values and a builder from
 * the Provider.
 */
package com.telvilia.mobile.domain.mycoupang.landing

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.mycoupang.common.deeplink.ServiceSelectionRemoteIntentNewBuilder

import javax.inject.Provider

class ServiceSelectionSchemeNewHandler(
    private val serviceSelectionRemoteIntentNewBuilder: Provider<ServiceSelectionRemoteIntentNewBuilder>
) : SchemeAction() {

    /**
     * Stays null until handleUri runs, and also when the link lacks the parameter. The null is
     * still passed on to the builder.
     */
    private var selectedRegion: String? = null
    private var from: String? = null

    override fun handleUri(url: Uri?) {
        selectedRegion = url?.getQueryParameter("selectedRegion")
        from = url?.getQueryParameter("from")
    }

    override fun handleContext(context: Context) {
        serviceSelectionRemoteIntentNewBuilder
            .get()
            .isNew()
            .selectedRegion(selectedRegion)
            .from(from)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(context)
    }

    /**
     * Accepts every link, a null one included.
     */
    override fun accepts(url: Uri?) = true
}
