/*
 * Mutable list entry describing a banner: background color or image path, outer margin, inner
 * padding and text runs. Every field starts null and is filled only through its setter, so readers
 * must handle missing values.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;

import java.util.List;

public class TravelBannerListItem implements TravelListItemWrapper {

    private String backgroundColor;
    private String backgroundImagePath;
    private MarginVO margin;
    /**
     * Padding reuses the MarginVO type for inner spacing.
     */
    private MarginVO padding;
    /**
     * Each element is one text attribute list; the setter keeps the caller's list, so later
     * changes by the caller show through.
     */
    private List<TravelTextAttributeListVO> texts;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public MarginVO getPadding() {
        return padding;
    }

    public List<TravelTextAttributeListVO> getTexts() {
        return texts;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setPadding(MarginVO padding) {
        this.padding = padding;
    }

    public void setTexts(List<TravelTextAttributeListVO> texts) {
        this.texts = texts;
    }
}
