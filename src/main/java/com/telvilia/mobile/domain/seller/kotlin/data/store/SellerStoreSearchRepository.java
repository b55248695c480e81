/*
 * Contract for loading a seller store's search results page. getPage takes the request data and
 * emits one SellerStoreSearch, or an error, through a Single.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.SellerStoreSearch;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreSearchRepository extends Repository {
  
  @NotNull
  Single<SellerStoreSearch> getPage(@NotNull SellerStorePageRequestData requestData);
}
