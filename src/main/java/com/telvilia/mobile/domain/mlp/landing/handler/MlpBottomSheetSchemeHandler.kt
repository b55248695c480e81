/*
 * Routes landings for its scheme to a BottomSheetLauncher: onLanding forwards the nullable context
 * and the config unchanged, so any checks or rendering happen in that launcher.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.launcher.BottomSheetLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig

class MlpBottomSheetSchemeHandler(schemeHandler: SchemeHandler) : MlpBaseSchemeAction(schemeHandler),
    MlpContainerLauncher {

    /**
     * Owned by this handler and shared by every landing it handles.
     */
    private val bottomSheetLauncher = BottomSheetLauncher()

    override fun onLanding(context: Context?, landingConfig: MlpLandingConfig) {
        bottomSheetLauncher.onLanding(context, landingConfig)
    }
}
