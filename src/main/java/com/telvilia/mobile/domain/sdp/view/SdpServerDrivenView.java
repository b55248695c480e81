/*
 * A product detail view that also accepts layout info as a LayoutInfoVO.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;

public interface SdpServerDrivenView extends SdpView {
    void setLayoutInfo(LayoutInfoVO layoutInfo);
}
