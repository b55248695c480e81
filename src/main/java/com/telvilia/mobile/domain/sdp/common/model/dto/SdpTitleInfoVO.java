/*
 * Holds one nullable help URL; the class has no setter, so it only exposes whatever value is
 * placed in the field.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class SdpTitleInfoVO implements VO {
    @Nullable
    private String helpUrl;

    @Nullable
    public String getHelpUrl() {
        return helpUrl;
    }
}
