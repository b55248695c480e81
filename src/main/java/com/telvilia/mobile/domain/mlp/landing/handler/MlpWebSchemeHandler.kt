/*
 * Inherits scheme handling from MlpBaseSchemeAction and implements onLanding by forwarding each
 * landing config to a WebLauncher built with the font scale provider.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.launcher.WebLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig

class MlpWebSchemeHandler(
    schemeHandler: SchemeHandler,
    fontScaleInfoProvider: FontScaleInfoProvider,
) : MlpBaseSchemeAction(schemeHandler), MlpContainerLauncher {
    /**
     * Created once per handler instance; the root handler holds two instances, so each has its own
     * launcher.
     */
    private val launcher = WebLauncher(fontScaleInfoProvider)

    override fun onLanding(context: Context?, landingConfig: MlpLandingConfig) {
        launcher.onLanding(context, landingConfig)
    }
}
