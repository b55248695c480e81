/*
 * Builds a remote landing intent that carries an entry point. The landing path comes from the
 * interface's companion instance. entryPoint() stores the value, and configureIntent writes it to
 * the "entryPoint" extra.
 */
package com.telvilia.mobile.domain.eats.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.eats.common.deeplink.EatsRemoteIntentBuilder

class EatsRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<EatsRemoteIntentBuilder>(
    EatsRemoteIntentBuilder.Companion.instance().landingPath()),
    EatsRemoteIntentBuilder {
    private var entryPoint: String? = null

    override fun configureIntent(intent: Intent) {
        intent.putExtra("entryPoint", entryPoint)
    }

    /**
     * Returns this builder for chaining, and the last value set wins. Without this call the extra
     * holds null.
     */
    override fun entryPoint(entryPoint: String?): EatsRemoteIntentBuilderImpl {
        this.entryPoint = entryPoint
        return this
    }
}
