/*
 * Holds a plain text title and an optional margin for a list row, built either through create or
 * through the default constructor plus setters.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;

@SuppressWarnings("unused")
public class TravelSimpleInternalTitleTextListItem implements TravelListItemWrapper {
    private MarginVO margin;
    private String text;

    /**
     * Sets only the text; margin stays null until setMargin is called.
     */
    public static TravelSimpleInternalTitleTextListItem create(String text) {
        TravelSimpleInternalTitleTextListItem item = new TravelSimpleInternalTitleTextListItem();
        item.text = text;
        return item;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public String getText() {
        return text;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setText(String text) {
        this.text = text;
    }
}
