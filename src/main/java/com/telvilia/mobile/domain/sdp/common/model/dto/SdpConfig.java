/*
 * Carries the bottom button settings and never hands back null for them.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class SdpConfig implements DTO {
    private SdpViewConfig bottomButton;

    /**
     * When the field is null this builds a fresh empty SdpViewConfig on every call without storing
     * it, so changes made to that default are lost.
     */
    public SdpViewConfig getBottomButton() {
        return bottomButton == null ? new SdpViewConfig() : bottomButton;
    }

    public void setBottomButton(SdpViewConfig bottomButton) {
        this.bottomButton = bottomButton;
    }
}
