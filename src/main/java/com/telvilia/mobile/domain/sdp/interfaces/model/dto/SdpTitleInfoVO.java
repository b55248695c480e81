/*
 * Holds one nullable help URL with a getter only; nothing in this class assigns it.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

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
