/*
 * Routes landings either to organic landing handlers or to a widget list page. handleCustomLanding
 * offers the landing to each organic handler in turn, and onLanding forwards the config unchanged
 * to a WidgetListPageLauncher. The network client and device user serve only to build the organic
 * handlers.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.mlp.extension.matchesTemplate
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.OrganicLandingHandler
import com.telvilia.mobile.domain.mlp.landing.launcher.WidgetListPageLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig

/**
 * MLP 라우팅 랜딩
 * organic 로직 분기
 */
class MlpSchemeHandler(
        network: CoupangNetwork,
        deviceUser: DeviceUser,
        schemeHandler: SchemeHandler
) : MlpBaseSchemeAction(schemeHandler), MlpContainerLauncher {

    companion object {
        private fun createOrganicHandlers(
                network: CoupangNetwork,
                deviceUser: DeviceUser,
                schemeHandler: SchemeHandler
        ) = listOf(
                OrganicLandingHandler(network, deviceUser, schemeHandler)
        )
    }

    private val widgetListPageLauncher = WidgetListPageLauncher()

    // organic 랜딩 처리
    private val organicHandlers: List<OrganicLandingHandler> by lazy {
        // Built on first access, so the handlers are created only once a landing is checked, then
        // reused.
        createOrganicHandlers(network, deviceUser, schemeHandler)
    }

    override fun handleCustomLanding(context: Context?, landingConfig: MlpLandingConfig): Boolean {
        // The first handler whose schemePrefix template matches the URI and whose handleUrl
        // returns true ends the loop with true; a null URI matches none, so false results.
        organicHandlers.forEach {
            if (landingConfig.uri?.matchesTemplate(it.schemePrefix.value, true) == true &&
                    it.handleUrl(context, landingConfig.uri, landingConfig)
            ) {
                return true
            }
        }

        return false
    }

    override fun onLanding(context: Context?, landingConfig: MlpLandingConfig) {
        widgetListPageLauncher.onLanding(context, landingConfig)
    }
}
