/*
 * Contract for loading a seller store's home page. getPage maps the request data to a single
 * SellerStoreHome emission, or an error, via an RxJava Single.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.SellerStoreHome;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreHomeRepository extends Repository {
  
  @NotNull
  Single<SellerStoreHome> getPage(@NotNull SellerStorePageRequestData requestData);
}
