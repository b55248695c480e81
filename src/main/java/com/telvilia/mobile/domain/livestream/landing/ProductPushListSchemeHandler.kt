/*
 * Starts the product push list screen for any URI once a context exists. No data from the link is
 * read, and app init always runs before the builder starts.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.livestream.common.deeplink.ProductPushListRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import javax.inject.Provider

class ProductPushListSchemeHandler(
    private val productPushListRemoteIntentBuilderProvider: Provider<ProductPushListRemoteIntentBuilder>
) : SchemeAction() {

    override fun handleUri(uri: Uri?) {
    }

    override fun handleContext(context: Context?) {
        // A null context ends the call with nothing launched and no init.
        if (context == null) {
            return
        }
        LiveInitializer.ensureAppInit(context)
        productPushListRemoteIntentBuilderProvider.get().start(context)
    }

    override fun accepts(uri: Uri?): Boolean {
        return true
    }
}
