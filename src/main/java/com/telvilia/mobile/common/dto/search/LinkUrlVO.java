/*
 * Serializable link item carrying a URL, a link type, and titles in plain, styled and attributed
 * forms. It also holds an image, an icon URL, a brand name, a section, a style, a view type, an
 * alpha value and tracking data. Each field is set through a setter and returned unchanged by its
 * getter. As an ILogging, it supplies its logging value through getLoggingVO.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class LinkUrlVO implements Serializable, VO, ILogging {
    /**
     * Several fields have package-private access, so code in this package can read or write them
     * directly without going through the setters.
     */
    float alpha;
    private List<TextAttributeVO> attributedTitle;
    String brandName;
    private List<ComponentTracking> componentTrackingList;
    private String feedId;
    String iconUrl;
    String id;
    @Nullable
    private ImageVO image;
    private LoggingVO logging;
    String title;
    String type;
    String url;
    TextAttributeVO styledTitle;
    @Nullable
    private SectionVO section;
    @Nullable
    private StyleVO style;
    String viewType;

    public float getAlpha() {
        return this.alpha;
    }

    public List<TextAttributeVO> getAttributedTitle() {
        return this.attributedTitle;
    }

    /**
     * Marked nullable although the field itself has no annotation. It is null until setBrandName
     * is called.
     */
    @Nullable
    public String getBrandName() {
        return this.brandName;
    }

    public List<ComponentTracking> getComponentTrackingList() {
        return this.componentTrackingList;
    }

    public String getFeedId() {
        return this.feedId;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getId() {
        return this.id;
    }

    @Nullable
    public ImageVO getImage() {
        return this.image;
    }

    /**
     * The link type is stored in the field named type but is exposed through getLinkType and
     * setLinkType.
     */
    public String getLinkType() {
        return this.type;
    }

    /**
     * Implements ILogging by returning the value stored through setLogging, which is null if that
     * setter was never called.
     */
    @Override
    public LoggingVO getLoggingVO() {
        return this.logging;
    }

    @Nullable
    public SectionVO getSection() {
        return this.section;
    }

    @Nullable
    public StyleVO getStyle() {
        return this.style;
    }

    public TextAttributeVO getStyledTitle() {
        return this.styledTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getViewType() {
        return this.viewType;
    }

    /**
     * Alpha is a primitive float, so it reads 0 until set.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Lists passed in are stored by reference, so later changes to the caller's list show through
     * getAttributedTitle and getComponentTrackingList.
     */
    public void setAttributedTitle(List<TextAttributeVO> list) {
        this.attributedTitle = list;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setComponentTrackingList(List<ComponentTracking> list) {
        this.componentTrackingList = list;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(@Nullable ImageVO imageVO) {
        this.image = imageVO;
    }

    public void setLinkType(String type) {
        this.type = type;
    }

    public void setLogging(LoggingVO loggingVO) {
        this.logging = loggingVO;
    }

    public void setSection(@Nullable SectionVO section) {
        this.section = section;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setStyledTitle(TextAttributeVO textAttributeVO) {
        this.styledTitle = textAttributeVO;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
