/*
 * Resolves the RdsExtensionServiceProvider for a possibly null store, falling back to the default
 * provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule;

import com.telvilia.mobile.domain.sdp.util.SdpRdsConfig;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDetailScopedModuleStoreKt {

    @NotNull
    public static final RdsExtensionServiceProvider resolveServiceExtensionProvider(@Nullable ProductDetailScopedModuleStore productDetailScopedModuleStore) {
        RdsExtensionServiceProvider serviceExtensionProvider;
        Lazy<SdpRdsConfig> rdsConfig = productDetailScopedModuleStore != null ? productDetailScopedModuleStore.getRdsConfig() : null;
        // Calling getValue forces the Lazy, so the SdpRdsConfig is obtained at this point.
        SdpRdsConfig value = rdsConfig != null ? rdsConfig.getValue() : null;
        // A null at any step (store, Lazy, config or provider) gives the default. For example, a
        // store whose setRdsConfig was never called yields
        // RdsExtensionServiceProvider.Companion.getDefault().
        return (value == null || (serviceExtensionProvider = value.getServiceExtensionProvider()) == null) ? RdsExtensionServiceProvider.Companion.getDefault() : serviceExtensionProvider;
    }
}
