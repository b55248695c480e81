/*
 * Contract for fetching a store's filter groups from the server. Given an optional vendor, a
 * filter URL and a category, it emits the list of FilterGroupVO once through a Single.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerStoreFilterRemoteDataSource extends DataSource {
  
  @NotNull
  Single<List<FilterGroupVO>> getFilter(@Nullable String vendor, @NotNull String filterUrl,
      @NotNull String category);
}
