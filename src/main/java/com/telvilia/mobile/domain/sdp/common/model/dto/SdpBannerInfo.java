/*
 * Holds a banner's badge, title, subtitle and link text with a title line count and logging data;
 * every getter returns the stored value as is.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

@SuppressWarnings("unused")
public class SdpBannerInfo implements DTO {

    @Nullable private SdpResourceVO badge;
    /**
     * Title, subtitle and link may each be null, and the setters and getters pass the same list
     * references through.
     */
    @Nullable private List<TextAttributeVO> title;
    @Nullable private List<TextAttributeVO> subTitle;
    @Nullable private List<TextAttributeVO> link;
    /**
     * Primitive, with no setter in this class, so it reads 0 until assigned.
     */
    private int titleLineCount;
    /**
     * Not annotated, unlike the other reference fields, and null until setLogging is called.
     */
    private LoggingVO logging;

    @Nullable
    public SdpResourceVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getLink() {
        return link;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public int getTitleLineCount() {
        return titleLineCount;
    }

    public void setBadge(@Nullable SdpResourceVO badge) {
        this.badge = badge;
    }

    public void setLink(@Nullable List<TextAttributeVO> link) {
        this.link = link;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }
}
