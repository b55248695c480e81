/*
 * Handles a scheme link by ignoring the URI and acting on the given context. Every URI is
 * accepted.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.livestream.common.deeplink.FollowListRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import javax.inject.Provider

class FollowListSchemeHandler(
    private val followListRemoteIntentBuilderProvider: Provider<FollowListRemoteIntentBuilder>
) : SchemeAction() {

    override fun accepts(uri: Uri?): Boolean {
        return true
    }

    override fun handleUri(uri: Uri?) {
    }

    override fun handleContext(context: Context?) {
        // A null context does nothing. Otherwise, app init is ensured on the plain context before
        // the builder is taken from its Provider and started; no Activity is looked up first.
        if (context != null) {
            LiveInitializer.ensureAppInit(context)
            followListRemoteIntentBuilderProvider.get().start(context)
        }
    }
}
