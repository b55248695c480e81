/*
 * Declares saving trade-in product info and reading it back by product id.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TradeInDataSource {

  void saveTradeInProductInfo(@NotNull final TradeInProductInfo tradeInProductInfo);

  /**
   * Nullable result: callers must handle the case where nothing is returned for the given product
   * id.
   */
  @Nullable
  TradeInProductInfo getTradeInProductInfo(@NotNull final String productId);
}
