/*
 * Declares a DataSource that requests a JsonCartSimilarFashionItemsDTO for a required cart item ID
 * string, emitted once through an RxJava Single; the optional tag is an untyped Object.
 */
package com.telvilia.mobile.domain.cart.data.datasource.similarfashion;

import com.telvilia.mobile.domain.cart.dto.JsonCartSimilarFashionItemsDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartSimilarFashionItemsDataSource extends DataSource {
    @NotNull
    Single<JsonCartSimilarFashionItemsDTO> requestSimilarFashionItems(@NotNull String cartItemId, @Nullable Object tag);
}
