/*
 * Opens a widget list page for its scheme: onLanding forwards the nullable context and the landing
 * config unchanged to a WidgetListPageLauncher, so what is shown depends entirely on that launcher
 * and the config.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.launcher.WidgetListPageLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig

class GoldBoxSchemeHandler(schemeHandler: SchemeHandler) : MlpBaseSchemeAction(schemeHandler),
    MlpContainerLauncher {

    /**
     * One launcher per handler instance, reused for every landing.
     */
    private val launcher = WidgetListPageLauncher()

    override fun onLanding(context: Context?, landingConfig: MlpLandingConfig) {
        launcher.onLanding(context, landingConfig)
    }
}
