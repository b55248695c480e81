/*
 * Opens the roulette screen from a deep link. The URI is ignored and accepted unconditionally;
 * once a context arrives, the live app setup is ensured and then a freshly provided
 * RouletteRemoteIntentBuilder starts from that context.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.livestream.common.deeplink.RouletteRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import javax.inject.Provider

internal class RouletteSchemaHandler constructor(
    private val rouletteRemoteIntentBuilderProvider: Provider<RouletteRemoteIntentBuilder>
) : SchemeAction() {
    override fun handleUri(uri: Uri?) {}

    override fun handleContext(context: Context?) {
        // A null context makes the whole call a no-op, so nothing is initialized or started.
        if (context != null) {
            LiveInitializer.ensureAppInit(context)
            rouletteRemoteIntentBuilderProvider.get().start(context)
        }
    }

    override fun accepts(uri: Uri?): Boolean = true
}
