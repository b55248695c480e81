/*
 * Declares a scoped proxy that streams the comparison state of one vendor item as an RxJava
 * Flowable for the caller to subscribe to.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.comparison.ProductCompareState;
import com.telvilia.mobile.common.module.di.ScopedModule;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ProductCompareStateProxy extends ScopedModule.Proxy {
    @NotNull
    Flowable<ProductCompareState> observeState(@NotNull String vendorItemId);
}
