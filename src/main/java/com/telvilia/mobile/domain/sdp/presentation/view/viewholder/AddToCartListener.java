/*
 * Callback interface that receives a non-null CartResponseDTO through addToCartSuccess.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.viewholder;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;

import org.jetbrains.annotations.NotNull;

public interface AddToCartListener {
    void addToCartSuccess(@NotNull final CartResponseDTO cartData);
}
