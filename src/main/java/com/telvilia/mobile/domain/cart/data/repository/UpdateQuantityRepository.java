/*
 * Sends a quantity change for a vendor item and emits the merged JsonCartMergeQuantityDTO through
 * a Single. It also offers three local operations that change CartProductItem state by bundle ID,
 * by quantity-based attributes, or from a list, and each reports its outcome as a boolean.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateQuantityRepository extends Repository {
    /**
     * The original quantity is a long but the new quantity is an int. The logging interactor is
     * required, and forceUpdate is passed through to the implementation.
     */
    @NotNull
    Single<JsonCartMergeQuantityDTO> invoke(long localVendorItemId, long originQuantity, int updateQuantity, @Nullable Interceptor<?> method, @NotNull CartLoggingInteractor loggingInteractor, boolean forceUpdate);

    boolean replaceCartProductItemByBundleId(@Nullable String bundleId, @NotNull CartProductItem cartProductItem);

    /**
     * Both items are nullable, so the changed item and the origin item may each be missing.
     */
    boolean updateQuantityBasedAttributes(@Nullable CartProductItem changedCartProductItem, @Nullable CartProductItem originCartProductItem);

    /**
     * The wildcard bound accepts a list of any CartProductItem subtype.
     */
    boolean updateQuantityItem(@NotNull List<? extends CartProductItem> list);
}
