/*
 * Saves trade-in product details and reads them back by product id, both synchronously. The read
 * may return null, so callers must handle that case.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TradeInRepository extends Repository {

    void saveTradeInProductInfo(@NotNull TradeInProductInfo tradeInProductInfo);

    @Nullable
    TradeInProductInfo getSavedTradeInProductInfo(@NotNull String productId);
}
