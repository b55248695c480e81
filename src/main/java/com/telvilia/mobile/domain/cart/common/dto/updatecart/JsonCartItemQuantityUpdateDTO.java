/*
 * Holds the nullable result of a cart item quantity update; getRData and the overriding getRdata
 * return the same field, the latter through a covariant return type.
 */
package com.telvilia.mobile.domain.cart.common.dto.updatecart;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public final class JsonCartItemQuantityUpdateDTO extends JsonResponse {
    @Nullable private UpdateCartItemQuantityResultDTO rData;

    @Nullable
    public final UpdateCartItemQuantityResultDTO getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public UpdateCartItemQuantityResultDTO getRdata() {
        return this.rData;
    }
}
