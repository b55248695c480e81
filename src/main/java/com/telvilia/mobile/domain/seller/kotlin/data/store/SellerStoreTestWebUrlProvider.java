/*
 * Takes a URL and returns a URL string; both are declared non-null.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreTestWebUrlProvider {
  
  @NotNull
  String provide(@NotNull String url);
}
