/*
 * Declares how pages are loaded into LoadPageUseCase responses: the first page by cvId,
 * wecommerceId, pageId and clickEventId, and later pages by entityId.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.LoadPageUseCase;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PageRepository extends Repository {
    @NotNull
    Single<LoadPageUseCase.Response> loadFirstPage(@NotNull String cvId, @NotNull String wecommerceId, @NotNull String pageId, @NotNull String clickEventId);
    
    /**
     * The parameter order differs from loadFirstPage, so cvId and wecommerceId come last here.
     */
    @NotNull
    Single<LoadPageUseCase.Response> loadNextPage(@NotNull String entityId, @NotNull String clickEventId, @NotNull String cvId, @NotNull String wecommerceId);
}
