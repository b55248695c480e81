/*
 * Builds a remote intent that carries a url under the KEY_URL extra.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class CRMMRemoteIntentBuilder {
    companion object {
        const val KEY_URL = "KEY_URL"
    }

    /**
     * The protected constructor blocks direct construction from outside, and the base class
     * receives a null target class.
     */
    class IntentBuilder protected constructor() : BaseRemoteIntentBuilder<IntentBuilder>(null as Class<*>?) {
        private var url: String? = null
        override fun configureIntent(intent: Intent) {
            with(intent) {
                putExtra(KEY_URL, url)
            }
        }
    }
}
