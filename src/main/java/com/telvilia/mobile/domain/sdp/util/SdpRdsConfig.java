/*
 * Scoped module proxy whose only added member returns a non-null RdsExtensionServiceProvider.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import org.jetbrains.annotations.NotNull;

public interface SdpRdsConfig extends ScopedModule.Proxy {
    @NotNull
    RdsExtensionServiceProvider getServiceExtensionProvider();
}
