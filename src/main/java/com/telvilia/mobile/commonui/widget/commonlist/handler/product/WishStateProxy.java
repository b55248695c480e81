/*
 * Scoped proxy contract for per-product wish state: a Flowable of Result-wrapped WishDynamicViewVO
 * values for a product id, a nullable current-value read, and an update that takes an optional
 * ProductVitaminEntity with a required view model.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishStateProxy extends ScopedModule.Proxy {
    @NotNull Flowable<Result<WishDynamicViewVO>> observeWishState(@NotNull String productId);
    @Nullable WishDynamicViewVO getWishState(@NotNull String productId);
    void updateWishState(@Nullable ProductVitaminEntity productVitaminEntity, @NotNull WishDynamicViewVO wishViewModel);
}
