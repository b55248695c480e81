/*
 * Handles a deep link in two steps. handleUri stores the title, from and isBeta query parameters
 * in fields. handleContext then starts the service selection screen with those values, through a
 * builder taken from the Provider. handleContext reads only what an earlier handleUri stored, and
 * without that call all three values are null.
 */
package com.telvilia.mobile.domain.mycoupang.landing

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.mycoupang.common.deeplink.ServiceSelectionRemoteIntentBuilder

import javax.inject.Provider

import kotlin.text.toBooleanStrictOrNull

class ServiceSelectionSchemeHandler(
    private val serviceSelectionRemoteIntentBuilder: Provider<ServiceSelectionRemoteIntentBuilder>
) : SchemeAction() {

    private var isBeta: Boolean? = null
    private var title: String? = null
    private var from: String? = null

    override fun handleUri(url: Uri?) {
        title = url?.getQueryParameter("title")
        from = url?.getQueryParameter("from")
        // toBooleanStrictOrNull accepts only the exact strings true and false. "TRUE" or "1"
        // become null, as does a missing parameter.
        isBeta = url?.getQueryParameter("isBeta")?.toBooleanStrictOrNull()
    }

    override fun handleContext(context: Context) {
        serviceSelectionRemoteIntentBuilder
            .get()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .title(title)
            .from(from)
            .isBeta(isBeta)
            .start(context)
    }

    /**
     * Accepts every link, a null one included.
     */
    override fun accepts(url: Uri?) = true
}
