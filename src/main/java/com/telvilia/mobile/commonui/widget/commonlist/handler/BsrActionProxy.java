/*
 * Scoped proxy for the see-more click. onBestSellerSeeMoreClick receives a landing URL that must
 * not be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface BsrActionProxy extends ScopedModule.Proxy {
    void onBestSellerSeeMoreClick(@NotNull String landingUrl);
}
