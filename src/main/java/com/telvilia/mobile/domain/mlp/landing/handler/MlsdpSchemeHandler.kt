/*
 * Inherits scheme handling from MlpBaseSchemeAction and implements onLanding by forwarding each
 * landing config unchanged to a WidgetListPageLauncher.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.launcher.WidgetListPageLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig

class MlsdpSchemeHandler(
    schemeHandler: SchemeHandler,
) : MlpBaseSchemeAction(schemeHandler), MlpContainerLauncher {
    /**
     * Created with the handler and reused for every landing this instance handles.
     */
    private val launcher = WidgetListPageLauncher()

    override fun onLanding(context: Context?, landingConfig: MlpLandingConfig) {
        launcher.onLanding(context, landingConfig)
    }
}
