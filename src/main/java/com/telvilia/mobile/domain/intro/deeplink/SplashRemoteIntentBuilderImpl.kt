/*
 * Builds the remote intent for the splash route from the URI that
 * SplashRemoteIntentBuilder.routeInfo() gives; configureIntent adds nothing, so the intent holds
 * only what the base builder sets.
 */
package com.telvilia.mobile.domain.intro.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder

class SplashRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<SplashRemoteIntentBuilder>(
    SplashRemoteIntentBuilder.routeInfo().targetUri()
), SplashRemoteIntentBuilder {

    override fun configureIntent(intent: Intent) {
        // Do nothing
    }
}
