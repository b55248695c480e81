/*
 * Declares two callbacks on top of SdpView: showing the detail of a selected option together with
 * its attribute and vendor-item map, and showing an error message. The selected detail and the map
 * may be null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.Map;

public interface ImageOptionInterface extends SdpView {
    void showOptionDetail(@Nullable SdpAttributeDetailVO selectedOptionDetail, @NonNull SdpAttributeVO sdpAttributeVO, @Nullable Map<String, SdpVendorItemVO> vendorItemMap);
    void showErrorToast(@NonNull String errorMessage);
}
