/*
 * Holds a title with description groups, a background color and a margin for one list widget.
 * Every value is stored and read back unchanged.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;

import java.util.List;

/**
 * 설명: 타이틀 설명 위젯
 */
@SuppressWarnings("unused")
public class TravelTitleDescriptionListItem implements TravelListItemWrapper {
    /**
     * Raw color string with no parsing; its format is whatever the caller supplies, and it is null
     * when never set.
     */
    private String backgroundColor;
    /**
     * The outer list orders the description groups, and each inner list holds the styled pieces of
     * one group.
     */
    private List<List<TravelTextAttributeVO>> descriptions;
    private MarginVO margin;
    private List<TravelTextAttributeVO> title;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return title;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDescriptions(List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
    }
}
