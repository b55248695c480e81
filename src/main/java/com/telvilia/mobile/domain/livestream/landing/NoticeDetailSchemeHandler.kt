/*
 * Routes notice-detail links. handleUri stores batchId and batchName from the link, and
 * handleContext later passes them to NoticeDetailRemoteIntentBuilder and starts it, so handleUri
 * must run first for the same link. accepts limits the handler to URIs with a non-empty batchId.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.livestream.common.deeplink.NoticeDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import javax.inject.Provider

class NoticeDetailSchemeHandler(
    private val noticeDetailRemoteIntentBuilderProvider: Provider<NoticeDetailRemoteIntentBuilder>
) : SchemeAction() {
    /**
     * Both fields stay null when their parameter is missing, and each is overwritten on every
     * handleUri call.
     */
    private var batchId: String? = null
    private var batchName: String? = null

    override fun handleUri(uri: Uri?) {
        val url = uri.toString()
        batchId = SchemeUtil.getQueryParameter2(url, "batchId")
        batchName = SchemeUtil.getQueryParameter2(url, "batchName")
        if (batchId != null && !batchId.isNullOrBlank()) {
        }
    }

    override fun handleContext(context: Context?) {
        if (context != null) {
            LiveInitializer.ensureAppInit(context)
            noticeDetailRemoteIntentBuilderProvider.get().apply {
                // A null value skips its setter, so only the parameters present in the link reach
                // the builder.
                batchId?.let { this.batchId(it) }
                batchName?.let { this.batchName(it) }
            }.start(context)
        }
    }

    override fun accepts(uri: Uri?): Boolean {
        val batchId = uri?.getQueryParameter("batchId")
        return !batchId.isNullOrEmpty()
    }
}
