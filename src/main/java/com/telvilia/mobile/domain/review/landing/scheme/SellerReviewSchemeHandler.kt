/*
 * Handles a seller review scheme URI: isValid accepts it only when vendorId is present and
 * non-empty, parseUri copies vendorId and vendorItemId into fields, and execute launches the
 * seller review detail screen with them.
 */
package com.telvilia.mobile.domain.review.landing.scheme

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.review.common.deeplink.SellerReviewDetailRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.StringUtil

class SellerReviewSchemeHandler : SchemeAction() {
    private var vendorId: String? = null
    private var vendorItemId: String? = null

    override fun isValid(fin: Uri?): Boolean {
        return !StringUtil.isEmpty(fin?.getQueryParameter("vendorId"))
    }

    /**
     * Must run before execute, or both ids are still null when the builder launches; vendorItemId
     * is passed on even when it is absent.
     */
    override fun parseUri(fin: Uri?) {
        vendorId = fin?.getQueryParameter("vendorId")
        vendorItemId = fin?.getQueryParameter("vendorItemId")
    }

    override fun execute(contextWeakReference: Context?) {
        SellerReviewDetailRemoteIntentBuilder.createBuilder()
                .withVendorId(vendorId)
                .withVendorItemId(vendorItemId)
                .launch(contextWeakReference)
    }
}
