/*
 * Declares a scoped proxy for wish taps, passing the product and whether it should end up marked
 * or unmarked.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface WishProxy extends ScopedModule.Proxy {
    void clickWish(@NotNull ProductVitaminEntity entity, boolean shouldBeMarked);
}
