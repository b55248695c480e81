/*
 * Scoped proxy that supplies the RDS extension service provider; the annotation requires
 * implementations to return a non-null instance.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import org.jetbrains.annotations.NotNull;

public interface FbiRdsConfig extends ScopedModule.Proxy {

    @NotNull
    RdsExtensionServiceProvider getServiceExtensionProvider();
}
