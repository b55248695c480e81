/*
 * Wraps a list of summary entries and a margin as one list item, storing and returning both
 * without changes.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelSimpleSummaryVO;

import java.util.List;

@SuppressWarnings("unused")
public class TravelSimpleSummaryInfoListItem implements TravelListItemWrapper {
    private MarginVO margin;
    /**
     * The getter hands back this same list reference, so edits made by a caller change the item's
     * contents.
     */
    private List<TravelSimpleSummaryVO> summaryInfos;

    public MarginVO getMargin() {
        return margin;
    }

    public List<TravelSimpleSummaryVO> getSummaryInfos() {
        return summaryInfos;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setSummaryInfos(List<TravelSimpleSummaryVO> summaryInfos) {
        this.summaryInfos = summaryInfos;
    }
}
