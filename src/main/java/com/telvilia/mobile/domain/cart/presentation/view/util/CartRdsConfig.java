/*
 * A ScopedModule proxy whose single method returns a non-null RdsExtensionServiceProvider for cart
 * code.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import org.jetbrains.annotations.NotNull;

public interface CartRdsConfig extends ScopedModule.Proxy {

    @NotNull
    RdsExtensionServiceProvider getExtensionServiceProvider();
}
