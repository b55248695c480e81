/*
 * Pairs a title with contents, each a list of text attributes. It implements TravelListItemWrapper
 * so it can be used wherever that type is expected. Unlike its neighbours here, it does not
 * declare VO or Serializable. Both lists are null until set and are stored by reference.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;

import java.util.List;

public class TravelSimpleSummaryVO implements TravelListItemWrapper {
    private List<TravelTextAttributeVO> title;
    private List<TravelTextAttributeVO> contents;

    public List<TravelTextAttributeVO> getContents() {
        return this.contents;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return this.title;
    }

    public void setContents(final List<TravelTextAttributeVO> contents) {
        this.contents = contents;
    }

    public void setTitle(final List<TravelTextAttributeVO> title) {
        this.title = title;
    }
}
