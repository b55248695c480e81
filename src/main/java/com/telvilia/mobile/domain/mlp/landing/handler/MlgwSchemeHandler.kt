/*
 * Opens a widget list page for its scheme: onLanding forwards the context and landing config
 * unchanged to a launcher this handler owns, adding no checks or changes of its own.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.launcher.WidgetListPageLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig

/**
 * MLGW에서 내려주는 데이터를 활용하여 WidgetList Landing
 */
class MlgwSchemeHandler(schemeHandler: SchemeHandler) : MlpBaseSchemeAction(schemeHandler),
    MlpContainerLauncher {

    /**
     * Created with the handler and reused on every call to onLanding.
     */
    private val launcher = WidgetListPageLauncher()

    override fun onLanding(context: Context?, landingConfig: MlpLandingConfig) {
        launcher.onLanding(context, landingConfig)
    }
}
