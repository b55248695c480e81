/*
 * Serializable DTO pairing descriptive text attributes with an image resource and a LoggingVO,
 * each possibly null. It has getters only, so no method here changes its three fields.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class SdpImageDescription implements Serializable, DTO {
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private SdpResourceVO image;
    @Nullable
    private LoggingVO logging;

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public SdpResourceVO getImage() {
        return image;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }
}
