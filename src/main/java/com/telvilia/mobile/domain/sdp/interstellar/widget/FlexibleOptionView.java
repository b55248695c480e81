/*
 * Contract for an option widget built on a View of type T: it exposes that view, binds a vendor
 * item, toggles selection, reports choices to an OnOptionSelectedListener and holds the selected
 * attribute detail.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

public interface FlexibleOptionView<T extends View> {
    @NonNull
    T getView();

    void bindVendorItem(@Nullable SdpVendorItemVO vo);

    void setSelected(boolean selected);

    void setOnOptionSelectedListener(@Nullable OnOptionSelectedListener optionSelectedListener);

    @Nullable
    SdpAttributeDetailVO getSelectedDetail();
    void setSelectedDetail(@Nullable SdpAttributeDetailVO selectedDetail);
}
