/*
 * Receives events from the BTC view: a selection with nullable data and a widget type string, an
 * add-to-cart click, and tooltip removal.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view;

import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StoreBtcCallBack {
    void onSelect(@Nullable StoreBtcInfo selectedData, @NotNull String btcWidgetType);
    void onClickAddToCart();
    void onRemoveTooltip();
}
