/*
 * Contract that produces the page request URL from the request data. The data may be null, yet a
 * non-null string must still be returned.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerStorePageUrlBuilder {
  
  @NotNull
  String build(@Nullable SellerStorePageRequestData requestData);
}
