/*
 * Declares one call that loads a DealListVO for a bottom sheet from a required path, returned
 * through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SaveRepeatedlyPurchaseDataSource extends DataSource {

  @NotNull
  Single<DealListVO> getBottomsheetData(@NotNull String path);
}
