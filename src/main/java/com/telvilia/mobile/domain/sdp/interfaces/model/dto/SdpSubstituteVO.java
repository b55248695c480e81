/*
 * Holds data for a substitute product suggestion: an expiry time, action and nudge URLs,
 * attributed name, title, price and discount text, images, and logging for close, nudge and
 * recommendation. All fields are public and assigned directly; there are no accessors.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpSubstituteVO implements DTO, VO {

    /**
     * A primitive long, so an unset expiry reads 0 rather than null.
     */
    @Nullable
    public long expireTime;

    @Nullable
    public String actionUrl;

    @Nullable
    public LoggingVO closeLogging;

    @Nullable
    public List<TextAttributeVO> discountInfo;

    @Nullable
    public List<TextAttributeVO> discountInfoDescription;

    @Nullable
    public ImageVO image;

    @Nullable
    public List<TextAttributeVO> name;

    @Nullable
    public String nudgeActionUrl;

    @Nullable
    public LoggingVO nudgeLogging;

    @Nullable
    public List<TextAttributeVO> nudgeTitle;

    @Nullable
    public List<TextAttributeVO> nudgeProductInfo;

    @Nullable
    public ImageVO nudgeImage;

    @Nullable
    public List<TextAttributeVO> pricePerUnitInfo;

    @Nullable
    public List<TextAttributeVO> priceInfo;

    @Nullable
    public LoggingVO recommendationLogging;

    @Nullable
    public ImageVO titleImage;

    @Nullable
    public List<TextAttributeVO> title;
}
