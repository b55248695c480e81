/*
 * Supplies the dynamic-view settings for one product-detail scoped module store, built from that
 * store and the view holder that owns it. Both properties are computed once, when the object is
 * constructed. The DOM config and the dependency provider share the unified protocol. The
 * extension service comes from the store's RDS config when one is present, and from the default
 * provider otherwise.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.logging.LoggingConfig
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreImpl
import com.telvilia.mobile.domain.sdp.presentation.view.widget.dynamic.SdpDynamicViewConfig
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import dagger.hilt.android.EntryPointAccessors

class ProductDetailDynamicViewConfig(
        impl: ProductDetailScopedModuleStoreImpl,
        holder: ProductDetailViewHolderFactory.ViewHolder<*, *>,
) : SdpDynamicViewConfig {
    /**
     * A fresh type manager is created for each config. Its protocol is set to the same unified
     * protocol that the dependency provider below uses.
     */
    override val legoDOMConfig: LegoDOMConfig = LegoDOMConfig(ViewHolderTypeManagerImpl()).apply { protocol = Protocol.UNIFIED_PROTOCOL }
    override val dependenciesProvider: DependenciesProviderImpl =
            run {
                // This reads the store's rdsConfig while the constructor runs, so the store must
                // already hold it. createScopedModuleStore assigns rdsConfig before it builds this
                // config. A null config or a null value falls back to the default provider.
                val rdsConfig = impl.rdsConfig?.value
                val serviceExtensionProvider = rdsConfig?.serviceExtensionProvider ?: RdsExtensionServiceProvider.defaultProvider()

                // The Gson provider is fetched through the Hilt entry point of the application
                // reached from the holder view's context.
                DependenciesProviderImpl(
                        commonGsonProvider = EntryPointAccessors.fromApplication(holder.view.context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
                        rdsExtensionServiceProvider = serviceExtensionProvider,
                        protocol = Protocol.UNIFIED_PROTOCOL,
                        loggingConfig = object : LoggingConfig {
                            // The getter runs on every read, so a changed A/B flag takes effect
                            // without rebuilding this config.
                            override val sendComponentExposureLogging: Boolean
                                get() = CommonABTestMap.isComponentExposureLoggingEnabled()
                            // General exposure logging is always on, whatever the A/B flag says.
                            override val sendExposureLogging: Boolean
                                get() = true
                        })
            }
}
