/*
 * Opens the screen built by LiveSearchRemoteIntentBuilder for any deep link. handleUri reads
 * nothing from the link, and accepts returns true for every URI, so handleContext does all the
 * work once the context yields an activity.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveSearchRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import javax.inject.Provider

class LiveSearchSchemeHandler(
    private val liveSearchRemoteIntentBuilderProvider: Provider<LiveSearchRemoteIntentBuilder>,
) : SchemeAction() {

    override fun handleUri(uri: Uri?) {
    }

    override fun handleContext(context: Context?) {
        // When no activity can be found from the context, nothing launches. App init runs before
        // the builder is fetched and started.
        val liveActivity = ActivityUtil.findActivity(context) ?: return
        LiveInitializer.ensureAppInit(liveActivity)
        liveSearchRemoteIntentBuilderProvider.get().start(liveActivity)
    }

    override fun accepts(uri: Uri?): Boolean {
        return true
    }
}
