/*
 * Title entry for a group, holding styled title text and a margin.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;

import java.util.List;

/**
 * Implements the group item contract but keeps no divider state.
 */
public class TravelIlpTitleListItem implements TravelListGroupItemWrapper {

    private MarginVO margin;
    private List<TravelTextAttributeVO> title;

    public MarginVO getMargin() {
        return margin;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return title;
    }

    /**
     * Ignores the flag, so calling it has no effect on this object.
     */
    @Override
    public void setHasDivider(boolean hasDivider) {

    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
    }
}
