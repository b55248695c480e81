/*
 * Holds text pieces, a location icon and logging data for a delivery address, each nullable, with
 * a plain getter and setter, and no logic that combines them.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance needs every non-null field value, including list elements, to
 * be serializable too, so the TextAttributeVO, ImageVO and LoggingVO objects stored here must be,
 * or writing throws NotSerializableException. No serialVersionUID is declared, so the JVM derives
 * one from the class shape, and adding or changing fields breaks reading of forms serialized
 * earlier.
 */
public class SdpDeliveryAddressVO implements Serializable, DTO {

    @Nullable
    private List<TextAttributeVO> receiverText;

    @Nullable
    private List<TextAttributeVO> extraEllipsis;

    @Nullable
    private List<TextAttributeVO> combinedText;

    @Nullable
    private ImageVO locationIcon;

    @Nullable
    private LoggingVO logging;

    @Nullable
    private List<TextAttributeVO> delimiter;

    @Nullable
    public List<TextAttributeVO> getReceiverText() {
        return receiverText;
    }

    public void setReceiverText(@Nullable List<TextAttributeVO> receiverText) {
        this.receiverText = receiverText;
    }

    @Nullable
    public List<TextAttributeVO> getExtraEllipsis() {
        return extraEllipsis;
    }

    public void setExtraEllipsis(@Nullable List<TextAttributeVO> extraEllipsis) {
        this.extraEllipsis = extraEllipsis;
    }

    @Nullable
    public List<TextAttributeVO> getCombinedText() {
        return combinedText;
    }

    public void setCombinedText(@Nullable List<TextAttributeVO> combinedText) {
        this.combinedText = combinedText;
    }

    @Nullable
    public ImageVO getLocationIcon() {
        return locationIcon;
    }

    public void setLocationIcon(@Nullable ImageVO locationIcon) {
        this.locationIcon = locationIcon;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    @Nullable
    public List<TextAttributeVO> getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(@Nullable List<TextAttributeVO> delimiter) {
        this.delimiter = delimiter;
    }

}
