/*
 * Contract for one selectable option chip: it shows a detail and vendor-item state, can be dimmed,
 * reports taps to a listener, and exposes its view of type T and its bound detail.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

public interface OptionView<T extends View> {
    void bindDetail(@Nullable SdpAttributeDetailVO detail);
    void bindVendorItem(@Nullable SdpVendorItemVO vendorItemVO);
    void setAvailable(boolean available);
    void setOnOptionSelectedListener(@Nullable OnOptionSelectedListener listener);
    @NonNull T getView();
    @Nullable SdpAttributeDetailVO getDetail();
}
