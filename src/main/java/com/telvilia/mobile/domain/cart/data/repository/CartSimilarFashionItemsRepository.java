/*
 * Declares a repository that requests similar fashion items using the params type nested in
 * RequestCartSimilarFashionItemsUseCase, and emits one DTO.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.domain.contract.similarfashion.RequestCartSimilarFashionItemsUseCase;
import com.telvilia.mobile.domain.cart.dto.JsonCartSimilarFashionItemsDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartSimilarFashionItemsRepository extends Repository {

    /**
     * The params type is owned by the use case, so changing it changes this contract too.
     */
    @NotNull
    Single<JsonCartSimilarFashionItemsDTO> requestSimilarFashionItems(@NotNull RequestCartSimilarFashionItemsUseCase.Params param);

}
