/*
 * Callbacks for option picks: the chosen attribute detail, then the vendor item id for the chosen
 * value, which may be null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;

public interface OnOptionSelectedListener {
    void onAttributeSelected(@NonNull SdpAttributeDetailVO selectedAttribute);
    void onOptionValueSelected(@Nullable String vendorItemId);
}
