/*
 * Holds the data for one web-view entry in a travel list: a link, a margin, folding info and two
 * flags. Each value is set through its setter and returned unchanged by its getter. Implementing
 * TravelListItemWrapper lets this item be handled alongside the list's other item types. Until a
 * setter runs, the object fields are null and both flags are false.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelFoldingInfoVO;

public class TravelWebViewListItem implements TravelListItemWrapper {
    private String link;
    private boolean isContentsWebView;
    private boolean foldable;
    private MarginVO margin;
    private TravelFoldingInfoVO foldingInfo;

    public TravelFoldingInfoVO getFoldingInfo() {
        return foldingInfo;
    }

    public String getLink() {
        return link;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public boolean isContentsWebView() {
        return isContentsWebView;
    }

    public boolean isFoldable() {
        return foldable;
    }

    public void setContentsWebView(boolean contentsWebView) {
        isContentsWebView = contentsWebView;
    }

    public void setFoldable(boolean foldable) {
        this.foldable = foldable;
    }

    public void setFoldingInfo(TravelFoldingInfoVO foldingInfo) {
        this.foldingInfo = foldingInfo;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }
}
