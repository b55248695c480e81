/*
 * Handles a deep link that opens passkey registration. handleUri reads the registerPasskey flag
 * and an optional pageName from the query and stores them. handleContext later passes both to a
 * PasskeyRemoteIntentBuilder from the provider and starts it, so handleUri has to run first.
 */
package com.telvilia.mobile.domain.member.passkey.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.platform.member.passkey.navigation.PasskeyRemoteIntentBuilder
import javax.inject.Provider

class OpenPasskeyRegisterSchemeHandler(
    private val intentBuilderProvider: Provider<*>
) : SchemeAction() {

    private var registerPasskey = true
    private var pageName: String? = null

    override fun accepts(uri: Uri): Boolean {
        return true
    }

    override fun handleUri(uri: Uri) {
        // getBooleanQueryParameter gives true when the parameter is absent, false for "false" or
        // "0" in any case, and true for any other value.
        registerPasskey = uri.getBooleanQueryParameter("registerPasskey", true)
        pageName = uri.getQueryParameter("pageName")
    }

    override fun handleContext(context: Context?) {
        // If there is no context, nothing starts and the parsed values stay in the fields.
        if (context == null) return
        (intentBuilderProvider.get() as PasskeyRemoteIntentBuilder)
            .registerPasskey(registerPasskey)
            .pageName(pageName)
            .start(context)
    }
}
