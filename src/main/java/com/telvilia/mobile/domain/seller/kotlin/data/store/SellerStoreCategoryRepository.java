/*
 * Contract for loading a seller store's category page. getPage takes the request data and emits
 * exactly one SellerStoreCategory, or an error, through an RxJava Single.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.SellerStoreCategory;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreCategoryRepository extends Repository {
  
  @NotNull
  Single<SellerStoreCategory> getPage(@NotNull SellerStorePageRequestData requestData);
}
