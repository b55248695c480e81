/*
 * Callbacks for loyalty and delivery choices: a selected vendor item, a loyalty tap, a delivery
 * entry picked by list and position with its checker state, and a toggled delivery checkbox.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

import java.util.List;

public interface OnLoyaltyDeliveryListener {
    void onVendorItemSelected(@NonNull SdpVendorItemVO vendorItemVO);

    void onLoyaltyClick();

    void onHandlebarDeliverySelected(@NonNull List<SdpHandlebarDeliveryVO> vos, int position, String deliveryTypeName, boolean showChecker, boolean isChecked);

    void onDeliveryChecked(CompoundButton compoundButton);

}
