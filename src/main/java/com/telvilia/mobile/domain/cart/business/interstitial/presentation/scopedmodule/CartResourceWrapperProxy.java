/*
 * Scoped module proxy that hands out a non-null ResourceWrapper, giving interstitial components a
 * way to look up resources.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;

import org.jetbrains.annotations.NotNull;

public interface CartResourceWrapperProxy extends ScopedModule.Proxy {

    @NotNull
    ResourceWrapper getResourceWrapper();
}
