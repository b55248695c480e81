/*
 * Handles a scheme link by ignoring the URI and acting on the context instead. Every URI is
 * accepted.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.livestream.common.deeplink.CoupangPickDetailRemoteIntentBuild
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import javax.inject.Provider

class CoupangPickSchemaHandler(
    private val coupangPickDetailRemoteIntentBuilder: Provider<CoupangPickDetailRemoteIntentBuild>) :
    SchemeAction() {

    override fun accepts(uri: Uri?): Boolean {
        return true
    }

    override fun handleUri(uri: Uri?) {
    }

    override fun handleContext(context: Context?) {
        // If no Activity can be found from the context, nothing happens. Otherwise, app init is
        // ensured first, and only then is the intent builder taken from its Provider and started.
        ActivityUtil.findActivity(context)?.also {
            LiveInitializer.ensureAppInit(it)
            coupangPickDetailRemoteIntentBuilder.get().start(it)
        }
    }
}
