/*
 * Repository-level contract for a store's filter groups. It mirrors the remote data source's
 * signature: a nullable vendor, a filter URL and a category in, and one list of FilterGroupVO out.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerStoreFilterRepository extends Repository {
  
  @NotNull
  Single<List<FilterGroupVO>> getFilter(@Nullable String vendor, @NotNull String filterUrl,
      @NotNull String category);
}
