/*
 * Contract that turns an optional vendor, a filter URL and a category into a request URL that is
 * never null.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerStoreFilterUrlBuilder {
  
  @NotNull
  String build(@Nullable String vendor, @NotNull String filterUrl, @NotNull String category);
}
