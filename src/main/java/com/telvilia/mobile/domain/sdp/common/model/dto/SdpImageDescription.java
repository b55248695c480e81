/*
 * Pairs an image resource with styled description text and logging data. It implements
 * Serializable, which Java serialization of an SdpDeliveryInfo needs, because that class holds one
 * as deliveryNotice. All three fields start null, and the accessors only read or replace the
 * references.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class SdpImageDescription implements Serializable, DTO {
    @Nullable
    private SdpResourceVO image;
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private LoggingVO logging;

    public SdpImageDescription() {
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return this.description;
    }

    @Nullable
    public SdpResourceVO getImage() {
        return this.image;
    }

    @Nullable
    public LoggingVO getLogging() {
        return this.logging;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setImage(@Nullable SdpResourceVO image) {
        this.image = image;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }
}
