/*
 * Callbacks for tapping a recent keyword, deleting one entry, or deleting all; the tapped view may
 * be null.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;

public interface TravelGatewayEventListener extends TravelEventListener {
    void onKeywordClick(final TravelAutoCompleteItemVO item, @Nullable View view, final int position);
    void onItemDelete(final TravelAutoCompleteItemVO item, final int position);
    void onItemAllDelete();
}
