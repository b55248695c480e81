/*
 * Carries the data for a substitute product suggestion: images, title and name text, price and
 * discount text, an action URL, a nudge section with its own image, text, logging and URL, and
 * logging for recommendation and close. The fields are public and are read and written directly,
 * with no accessors or logic.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpSubstituteVO implements DTO, VO {

    @Nullable
    public ImageVO image;

    @Nullable
    public ImageVO titleImage;

    @Nullable
    public List<TextAttributeVO> title;

    @Nullable
    public List<TextAttributeVO> name;

    @Nullable
    public List<TextAttributeVO> priceInfo;

    @Nullable
    public List<TextAttributeVO> pricePerUnitInfo;

    @Nullable
    public List<TextAttributeVO> discountInfo;

    @Nullable
    public List<TextAttributeVO> discountInfoDescription;

    @Nullable
    public String actionUrl;

    @Nullable
    public ImageVO nudgeImage;

    @Nullable
    public List<TextAttributeVO> nudgeTitle;

    @Nullable
    public List<TextAttributeVO> nudgeProductInfo;

    @Nullable
    public LoggingVO nudgeLogging;

    @Nullable
    public String nudgeActionUrl;

    @Nullable
    public LoggingVO recommendationLogging;

    @Nullable
    public LoggingVO closeLogging;

    /**
     * A primitive long, so it reads 0 when never set.
     */
    @Nullable
    public long expireTime;
}
