/*
 * Holds the content of a nudge bar: its data type, product info and title text, an action URL and
 * an image, plus separate logging for impression, click and close. The fields are public and have
 * no accessors, so callers read and write them directly.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpNudgeBarVO implements DTO, VO {

    @Nullable
    public String nudgeDataType;

    @Nullable
    public List<TextAttributeVO> nudgeProductInfo;

    @Nullable
    public String actionUrl;

    @Nullable
    public ImageVO nudgeImage;

    @Nullable
    public List<TextAttributeVO> nudgeTitle;

    @Nullable
    public LoggingVO nudgeImpressionLogging;

    @Nullable
    public LoggingVO nudgeClickLogging;

    @Nullable
    public LoggingVO nudgeCloseLogging;

    /**
     * A primitive long, so it is 0 rather than null when never set.
     */
    public long expireTime;
}
