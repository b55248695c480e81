/*
 * Holds the pieces for showing a delivery address line: styled text runs for the combined address,
 * the receiver, a delimiter and an extra ellipsis, plus a location icon and logging data. Every
 * field is nullable and has a plain getter and setter. The empty constructor leaves all six null,
 * so readers must check each one before use. Getters hand back the stored list itself, so changing
 * a returned list changes this object.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class SdpDeliveryAddressVO implements Serializable, DTO {
    /**
     * Each text field is a list of TextAttributeVO runs rather than one string, so a single piece
     * can mix styles; an empty list and null are distinct values here.
     */
    @Nullable
    private List<TextAttributeVO> combinedText;
    @Nullable
    private List<TextAttributeVO> delimiter;
    @Nullable
    private List<TextAttributeVO> extraEllipsis;
    @Nullable
    private ImageVO locationIcon;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private List<TextAttributeVO> receiverText;

    public SdpDeliveryAddressVO() {
    }

    @Nullable
    public List<TextAttributeVO> getCombinedText() {
        return combinedText;
    }

    @Nullable
    public List<TextAttributeVO> getDelimiter() {
        return delimiter;
    }

    @Nullable
    public List<TextAttributeVO> getExtraEllipsis() {
        return extraEllipsis;
    }

    @Nullable
    public ImageVO getLocationIcon() {
        return locationIcon;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public List<TextAttributeVO> getReceiverText() {
        return receiverText;
    }

    public void setCombinedText(@Nullable List<TextAttributeVO> combinedText) {
        this.combinedText = combinedText;
    }

    public void setDelimiter(@Nullable List<TextAttributeVO> delimiter) {
        this.delimiter = delimiter;
    }

    public void setExtraEllipsis(@Nullable List<TextAttributeVO> extraEllipsis) {
        this.extraEllipsis = extraEllipsis;
    }

    public void setLocationIcon(@Nullable ImageVO locationIcon) {
        this.locationIcon = locationIcon;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public void setReceiverText(@Nullable List<TextAttributeVO> receiverText) {
        this.receiverText = receiverText;
    }
}
