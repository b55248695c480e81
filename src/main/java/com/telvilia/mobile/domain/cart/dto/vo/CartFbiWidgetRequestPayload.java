/*
 * Carries a request body whose only content is a product parameter list, created empty with each
 * object and filled by callers through the returned live list.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CartFbiWidgetRequestPayload {
    @NotNull
    private final List<CartFbiWidgetRequestParam> productsInfo = new ArrayList<>();

    @NotNull
    public final List<CartFbiWidgetRequestParam> getProductsInfo() {
        return this.productsInfo;
    }
}
