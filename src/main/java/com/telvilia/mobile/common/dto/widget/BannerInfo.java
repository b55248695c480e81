/*
 * Holds the title, subtitle, link, badge, logging and style parts of one banner as a serializable
 * DTO with only getters and setters. Most fields are @Nullable, and titleLineCount reads 0 when
 * unset.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class BannerInfo implements Serializable, DTO {
    @Nullable
    private ImageVO badge;

    @Nullable
    private List<TextAttributeVO> link;

    @Nullable
    private ButtonVO linkButton;

    private LoggingVO logging;

    @Nullable
    private StyleVO style;

    @Nullable
    private BadgeVO subBadge;

    @Nullable
    private List<TextAttributeVO> subTitle;

    @Nullable
    private List<TextAttributeVO> title;

    /**
     * Primitive, so an unset value reads as 0.
     */
    private int titleLineCount;

    @Nullable
    public ImageVO getBadge() {
        return badge;
    }

    @Nullable
    public List<TextAttributeVO> getLink() {
        return link;
    }

    @Nullable
    public ButtonVO getLinkButton() {
        return linkButton;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    @Nullable
    public BadgeVO getSubBadge() {
        return subBadge;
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

    public void setBadge(@Nullable ImageVO badge) {
        this.badge = badge;
    }

    public void setLink(@Nullable List<TextAttributeVO> link) {
        this.link = link;
    }

    public void setLinkButton(@Nullable ButtonVO linkButton) {
        this.linkButton = linkButton;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setSubBadge(@Nullable BadgeVO subBadge) {
        this.subBadge = subBadge;
    }

    public void setSubTitle(@Nullable List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTitleLineCount(int titleLineCount) {
        this.titleLineCount = titleLineCount;
    }

    /**
     * This overload of setBadge takes a StyleVO and writes style, not badge, and it is the only
     * setter that sets style. Because setBadge is overloaded, callers passing a null literal
     * should cast it to pick the intended overload.
     */
    public void setBadge(@Nullable StyleVO style) {
        this.style = style;
    }
}
