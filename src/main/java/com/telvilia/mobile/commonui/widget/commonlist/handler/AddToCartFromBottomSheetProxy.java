/*
 * Scoped proxy that forwards an add-to-cart request built from a required AddToCartInfoVO,
 * optionally with the entity's state, which may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddToCartFromBottomSheetProxy extends ScopedModule.Proxy {
    void addToCart(@NotNull AddToCartInfoVO addToCartInfoVO, @Nullable EntityState entityState);
}
