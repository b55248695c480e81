/*
 * Opens the screen built by MyLiveRemoteIntentBuilder for any deep link. handleUri reads nothing
 * and accepts returns true for every URI, so handleContext does all the work.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.livestream.common.deeplink.MyLiveRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import javax.inject.Provider

class MyLiveSchemeHandler (
    private val myLiveRemoteIntentBuilderProvider: Provider<MyLiveRemoteIntentBuilder>
) : SchemeAction() {
    override fun handleUri(uri: Uri?) {

    }

    override fun handleContext(context: Context?) {
        // The call returns silently if the context yields no activity. App init runs before the
        // builder is fetched and started.
        val liveActivity = ActivityUtil.findActivity(context) ?: return
        LiveInitializer.ensureAppInit(liveActivity)
        myLiveRemoteIntentBuilderProvider.get().start(liveActivity)
    }

    override fun accepts(uri: Uri?): Boolean {
        return true
    }
}
