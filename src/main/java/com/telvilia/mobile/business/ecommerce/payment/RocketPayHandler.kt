/*
 * Acts as a scheme action that takes every URI and forwards the last one stored to
 * RocketpaySchemeHandler once a context resolving to an Activity is given.
 */
package com.telvilia.mobile.business.ecommerce.payment

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.payment.internal.webview.handler.RocketpaySchemeHandler

class RocketPayHandler : SchemeAction() {

    private var pendingUri: Uri? = null

    override fun accepts(uri: Uri): Boolean = true

    /**
     * Only stores the URI. If handleContext runs first, or again later, the stored value (possibly
     * null) is what gets passed on.
     */
    override fun handleUri(uri: Uri) {
        pendingUri = uri
    }

    override fun handleContext(context: Context) {
        // A context with no Activity behind it ends the call silently, and the pending URI stays
        // stored.
        val activity = ActivityUtil.findActivity(context) ?: return
        RocketpaySchemeHandler.handleActivityScheme(activity, null, pendingUri)
    }
}
