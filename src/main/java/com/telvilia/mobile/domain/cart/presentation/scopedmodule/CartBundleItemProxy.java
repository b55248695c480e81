/*
 * ScopedModule.Proxy with one action that asks the implementer to delete the given bundle item.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;

import org.jetbrains.annotations.NotNull;

public interface CartBundleItemProxy extends ScopedModule.Proxy {
    void actionDeleteBundleItem(@NotNull  CartProductItem item);
}
