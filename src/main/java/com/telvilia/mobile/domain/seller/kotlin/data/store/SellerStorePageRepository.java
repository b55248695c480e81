/*
 * Contract for loading a seller store page as a DealListVO from SellerStorePageRequestData. It
 * emits one result or an error through a Single.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SellerStorePageRepository extends Repository {
  
  @NotNull
  Single<DealListVO> getPage(@NotNull SellerStorePageRequestData requestData);
}
