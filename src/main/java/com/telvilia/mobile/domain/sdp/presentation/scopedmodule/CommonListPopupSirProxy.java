/*
 * Declares a ScopedModule proxy with one void method, actionSirItemAddToCart, which takes a
 * non-null PACSirWidgetEntity and a non-null AddToCartListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.sdp.dto.PACSirWidgetEntity;
import com.telvilia.mobile.domain.sdp.presentation.view.viewholder.AddToCartListener;

import org.jetbrains.annotations.NotNull;

public interface CommonListPopupSirProxy extends ScopedModule.Proxy {
    void actionSirItemAddToCart(@NotNull PACSirWidgetEntity entity, @NotNull AddToCartListener listener);
}
