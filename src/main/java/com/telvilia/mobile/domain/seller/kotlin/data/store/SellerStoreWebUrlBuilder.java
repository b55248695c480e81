/*
 * Combines a vendor, filter URL, category and referrer into one URL string. Unlike the filter URL
 * builder, every argument here must be non-null.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreWebUrlBuilder {
  
  @NotNull
  String build(@NotNull String vendor, @NotNull String filterUrl, @NotNull String category,
      @NotNull String referrer);
}
