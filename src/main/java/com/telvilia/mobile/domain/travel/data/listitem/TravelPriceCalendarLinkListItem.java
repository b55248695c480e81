/*
 * Holds a price calendar link row with a title, a margin and two destinations: a plain link string
 * and a structured option link object. Both are stored independently, and nothing here decides
 * which one a caller should follow.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;

import java.util.List;

@SuppressWarnings("unused")
public class TravelPriceCalendarLinkListItem implements TravelListItemWrapper {
    /**
     * Unchecked String that stays null until setLink is called.
     */
    private String link;
    private MarginVO margin;
    /**
     * Object form of the destination, set separately from link.
     */
    private TravelOspLinkVO ospLink;
    private List<TravelTextAttributeVO> title;

    public String getLink() {
        return link;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public TravelOspLinkVO getOspLink() {
        return ospLink;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setOspLink(TravelOspLinkVO ospLink) {
        this.ospLink = ospLink;
    }

    public void setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
    }

}
