/*
 * Hilt entry point installed in the singleton component, letting code outside injection fetch five
 * app-wide objects from the graph, among them the WebViewBehavior implementation, the default
 * region provider and the engineering-mode wrapper.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface WebViewEntrypoint {

    @NotNull WebViewBehavior getWebViewBehavior();

    @NotNull DefaultRegionProvider getDefaultRegionProvider();

    @NotNull RocketPayModelProvider getRocketPayModelProvider();

    @NotNull SecureBrowsingInterceptorProvider getSecureBrowsingInterceptorProvider();

    @NotNull EngModeWrapper getEngModeWrapper();
}
