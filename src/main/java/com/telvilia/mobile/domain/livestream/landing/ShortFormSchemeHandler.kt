/*
 * Routes a deep link to the short-form feed. handleUri stores the feedId query parameter in a
 * field, and handleContext later passes that value to a newly provided
 * ShortFormRemoteIntentBuilder. handleUri therefore has to run before handleContext for the link's
 * id to reach the builder.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.livestream.common.deeplink.ShortFormRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import javax.inject.Provider

internal class ShortFormSchemeHandler constructor(
    private val shortFormRemoteIntentBuilderProvider: Provider<ShortFormRemoteIntentBuilder>
) : SchemeAction() {
    private var pendingFeedId: String? = ""
    private var feedId: String? = ""

    override fun handleUri(uri: Uri?) {
        // A link without a feedId parameter is stored as "-1", so after this call feedId is never
        // null.
        feedId = SchemeUtil.getQueryParameter2(uri.toString(), "feedId") ?: "-1"
    }

    override fun handleContext(context: Context?) {
        // The screen starts only when an Activity can be found from the given context; otherwise
        // the call does nothing, not even the app initialization.
        val act = ActivityUtil.findActivity(context)
        if (act != null) {
            LiveInitializer.ensureAppInit(act)
            shortFormRemoteIntentBuilderProvider.get()
                .feedId(feedId)
                .start(act)
        }
    }

    override fun accepts(uri: Uri?): Boolean = true
}
