/*
 * Opens a streamer's detail screen from a deep link that names the streamer. accepts requires a
 * non-empty streamerUserId query parameter, handleUri stores it in a field, and handleContext
 * hands it to a freshly provided StreamerDetailRemoteIntentBuilder before starting it.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.livestream.common.deeplink.StreamerDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import javax.inject.Provider

internal class StreamerDetailSchemeHandler constructor(
    private val streamerDetailRemoteIntentBuilderProvider: Provider<StreamerDetailRemoteIntentBuilder>
) : SchemeAction() {
    private var streamerUserId: String? = null


    override fun handleUri(uri: Uri?) {
        streamerUserId = SchemeUtil.getQueryParameter2(uri.toString(), "streamerUserId")
    }

    override fun handleContext(context: Context?) {
        if (context != null) {
            LiveInitializer.ensureAppInit(context)
            streamerDetailRemoteIntentBuilderProvider.get()
                .apply {
                    // The builder receives the id only when handleUri parsed one; with null it is
                    // started without an id.
                    streamerUserId?.let { streamerUserId(it) }
                }
                .start(context)
        }
    }

    /**
     * A null uri yields a null parameter, so the link is rejected; a parameter that is present but
     * empty is rejected too.
     */
    override fun accepts(uri: Uri?): Boolean =
        uri?.getQueryParameter("streamerUserId").let {
            !it.isNullOrEmpty()
        }
}
