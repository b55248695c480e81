/*
 * Registers the advertising module's hooks with the shared module system. It adds a scheme handler
 * under the "adLanding" key, and it exposes A/B test infos and intent links, each mapped one to
 * one from its enum's constants. Each call to the factory lambda builds a new
 * AdLandingSchemeHandler, so every handler it returns starts with no parsed state. setActive does
 * nothing here.
 */
package com.telvilia.mobile.domain.advertising.adlanding.exporter

import com.telvilia.mobile.common.abtest.ABTestInfo
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleExporter
import com.telvilia.mobile.common.module.action.ActionAggregator
import com.telvilia.mobile.domain.advertising.adlanding.intenthandler.AdLandingSchemeHandler
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.deeplink.AdLandingIntentLinkInfo

class AdvertisingModuleExporter : ModuleExporter() {

    override fun registerActions(actionAggregator: ActionAggregator) {
        // The factory wraps a lambda, so no handler is built at registration time, only when the
        // factory is invoked.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "adLanding", SchemeHandler.Factory { createSchemeAction() })
    }

    private fun createSchemeAction(): SchemeAction {
        return AdLandingSchemeHandler()
    }

    override fun getAbTestInfos(): List<ABTestInfo> {
        // This yields one ABTestInfo per enum constant, in declaration order.
        return AdvertisingABTest.Info.values().map(AdvertisingABTest.Info::toABTestInfo)
    }

    override fun getIntentLinks(): List<IntentLink> {
        // This yields one IntentLink per enum constant, in declaration order.
        return AdLandingIntentLinkInfo.values().map(AdLandingIntentLinkInfo::toIntentLink)
    }

    override fun setActive(checkValidation: Boolean) {
    }
}
