/*
 * Proxy with one no-argument action asking the implementer to show a loading footer.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface ShowLoadingFooterProxy extends ScopedModule.Proxy {
    void actionShowLoadingFooter();
}
