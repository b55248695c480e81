/*
 * Declares storage for trade-in product info: saveTradeInProductInfo writes a value, and
 * getTradeInProductInfo reads one back by a non-null vendor item id and may return null.
 */
package com.telvilia.mobile.domain.sdp.data.sharedpref;

import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TradeInSharedPref {

    @Nullable
    TradeInProductInfo getTradeInProductInfo(@NotNull final String vendorItemId);

    void saveTradeInProductInfo(@NotNull final TradeInProductInfo value);
}
