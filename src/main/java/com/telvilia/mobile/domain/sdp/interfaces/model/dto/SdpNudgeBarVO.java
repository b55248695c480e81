/*
 * Public-field value object describing a nudge bar: data type, style, title and product text,
 * action URL, image and close icon, an expiry value, a product-info line limit, and separate
 * logging for impression, click and close. It has no methods, so code reads and writes the fields
 * directly.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpNudgeBarVO implements DTO, VO {
    public String nudgeDataType;
    @Nullable
    public StyleVO nudgeStyle;
    @Nullable
    public List<TextAttributeVO> nudgeTitle;
    @Nullable
    public List<TextAttributeVO> nudgeProductInfo;
    @Nullable
    public String actionUrl;
    @Nullable
    public ImageVO nudgeImage;
    @Nullable
    public ImageVO closeIcon;
    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    public long expireTime;
    public @Nullable
    int productInfoMaxLines;
    @Nullable
    public LoggingVO nudgeImpressionLogging;
    @Nullable
    public LoggingVO nudgeClickLogging;
    @Nullable
    public LoggingVO nudgeCloseLogging;

}
