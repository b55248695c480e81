/*
 * Collects passkey screen options through chained setters and writes them as extras on an intent
 * aimed at PasskeyActivity. Each setter stores a value and returns the same builder, and
 * configureIntent reads whatever was stored last.
 */
package com.telvilia.mobile.platform.member.passkey.navigation

import android.content.Intent
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.passkey.view.PasskeyActivity

class PasskeyRemoteIntentBuilderImpl : ActivityIntentBuilder<PasskeyRemoteIntentBuilder>(), PasskeyRemoteIntentBuilder {
    /**
     * Stays true unless registerPasskey(false) is called, so a builder with no setters called
     * still asks for registration.
     */
    private var registerPasskey: Boolean = true
    private var pageName: String? = null
    private var serviceType: String? = null

    override fun getTargetClass() = PasskeyActivity::class.java

    override fun configureIntent(intent: Intent) {
        intent.putExtra("registerPasskey", registerPasskey)
        intent.putExtra("pageName", pageName)
        // A null service type is sent as an empty string, while a null page name is put as it is.
        intent.putExtra("serviceType", serviceType ?: "")
    }

    override fun registerPasskey(registerPasskey: Boolean): PasskeyRemoteIntentBuilderImpl {
        this.registerPasskey = registerPasskey
        return this
    }

    override fun pageName(pageName: String?): PasskeyRemoteIntentBuilderImpl {
        this.pageName = pageName
        return this
    }

    override fun serviceType(serviceType: String?): PasskeyRemoteIntentBuilderImpl {
        this.serviceType = serviceType
        return this
    }
}
