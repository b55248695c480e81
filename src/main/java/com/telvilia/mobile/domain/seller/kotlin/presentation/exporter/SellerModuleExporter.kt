/*
 * Plugs the seller module into the app's module system. registerActions adds a scheme handler
 * under the "seller" key and two URL parameter builder factories keyed by their builder classes,
 * while the list getters hand over every seller A/B test and intent link entry. getModuleList
 * publishes a SellerCommonString service whose text is looked up through the shared resource
 * wrapper. setActive fetches that service from ModuleManager when validation is asked for. Each
 * factory lambda calls a private create method that returns a new instance on every call.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.exporter

import android.content.Context
import com.telvilia.mobile.common.abtest.ABTestInfo
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleExporter
import com.telvilia.mobile.common.module.ModuleInfo
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.module.action.ActionAggregator
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.common.kotlin.SellerABTest
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerIntentLinkInfo
import com.telvilia.mobile.domain.seller.common.kotlin.module.SellerCommonString
import com.telvilia.mobile.domain.seller.common.kotlin.module.SellerModule
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.ScpUrlParamsBuilder
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.scp.SellerAskWriteUrlParamsBuilder
import com.telvilia.mobile.domain.seller.landing.scheme.SellerSchemeHandler

class SellerModuleExporter : ModuleExporter() {
    override fun registerActions(actionAggregator: ActionAggregator) {
        // Scheme actions for the "seller" key are built by createSchemeHandler, so each factory
        // call yields a fresh SellerSchemeHandler.
        actionAggregator.addAction<SchemeHandler.Factory<SchemeAction>>(CommonModule.SCHEME_HANDLER, "seller", SchemeHandler.Factory<SchemeAction> { createSchemeHandler() })

        // Both URL parameter builders go under the same provider key and are told apart by their
        // class, so each class needs its own addAction call.
        actionAggregator.addAction<UrlParamsBuilderProvider.BuilderFactory>(CommonModule.URL_PARAMS_BUILDER_PROVIDER,
                ScpUrlParamsBuilder::class.java,
                UrlParamsBuilderProvider.BuilderFactory { createScpUrlParamsBuilder() })
        actionAggregator.addAction<UrlParamsBuilderProvider.BuilderFactory>(CommonModule.URL_PARAMS_BUILDER_PROVIDER,
                SellerAskWriteUrlParamsBuilder::class.java,
                UrlParamsBuilderProvider.BuilderFactory { createSellerAskWriteUrlParamsBuilder() })
    }

    private fun createSchemeHandler(): SchemeAction {
        return SellerSchemeHandler()
    }

    private fun createScpUrlParamsBuilder(): UrlParamsBuilder {
        return ScpUrlParamsBuilder()
    }

    private fun createSellerAskWriteUrlParamsBuilder(): UrlParamsBuilder {
        return SellerAskWriteUrlParamsBuilder()
    }

    override fun getAbTestInfos(): List<ABTestInfo> {
        val result = ArrayList<ABTestInfo>()
        // Copies the abTestInfo of every SellerABTest.Info constant in declaration order, so
        // adding a constant adds it here with no other change.
        for (info : SellerABTest.Info in SellerABTest.Info.values()) {
            result.add(info.abTestInfo)
        }
        return result
    }

    override fun getIntentLinks(): List<IntentLink> {
        val result = ArrayList<IntentLink>()
        // Uses the same pattern as getAbTestInfos, giving one IntentLink per SellerIntentLinkInfo
        // constant in declaration order.
        for (info : SellerIntentLinkInfo in SellerIntentLinkInfo.values()) {
            result.add(info.intentLink)
        }
        return result
    }

    override fun getModuleList(applicationContext: Context): List<ModuleInfo<*>> {
        return arrayListOf(
            ModuleInfo(SellerModule.SELLER_COMMON_STRING, object : SellerCommonString {
                // The resource wrapper is asked for only inside getCommonText, so it is obtained
                // when the text is read, not when this list is built.
                private val resourceWrapperLazy = ModuleLazy<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER)

                override fun getCommonText(): String? {
                    return resourceWrapperLazy.get().getString(R.string.seller_store_is_store)
                }
            })
        )
    }

    override fun setActive(checkValidation: Boolean) {
        if (checkValidation) {
            // The returned service is discarded, so only the lookup itself matters, and it runs
            // only when checkValidation is true.
            ModuleManager.get(SellerModule.SELLER_COMMON_STRING)
        }
    }
}
