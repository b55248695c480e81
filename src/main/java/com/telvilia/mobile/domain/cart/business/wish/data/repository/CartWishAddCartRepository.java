/*
 * Declares the repository contract for adding one DisplayItemData to the cart. The result comes
 * back as a CartResponseDTO through an RxJava Single, which emits once or fails.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartWishAddCartRepository extends Repository {
    @NotNull
    Single<CartResponseDTO> addToCart(@NotNull DisplayItemData item);
}
