/*
 * Holds one map search result: items, paging key, query info, search id, legends and counts,
 * filled in bulk by updateFromDealList. Items and the other fields are replaced on every update,
 * but the two counts start at -1 and keep the first value they receive.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.QueryInfoVO;

import java.util.List;

public class SearchMapModel {
    private List items;
    private String nextPageKey;
    /**
     * -1 means no count has been received yet.
     */
    private int matchedCount = -1;
    private QueryInfoVO queryInfo;
    private String searchId;
    private int totalCount = -1;
    private List mapLegends;

    public List getItems() {
        return this.items;
    }

    public List getMapLegends() {
        return this.mapLegends;
    }

    public int getMatchedCount() {
        return this.matchedCount;
    }

    public QueryInfoVO getQueryInfo() {
        return this.queryInfo;
    }

    public String getSearchId() {
        return this.searchId;
    }

    /**
     * Called for each result; e.g. a first result with matched count 40 and a second with 55 leave
     * getMatchedCount at 40 while the items switch to the second result.
     */
    public void updateFromDealList(DealListVO list) {
        setItems(list.getDealList());
        setNextPageKey(list.getNextPageKey());
        setSearchId(list.getSearchId());
        setMatchedCount(list.getMatchedCount());
        setTotalCount(list.getTotalCount());
        setQueryInfo(list.getQueryInfoVO());
        setMapLegends(list.getMapLegends());
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setMapLegends(List mapLegends) {
        this.mapLegends = mapLegends;
    }

    // Only the first value received is kept
    public void setMatchedCount(int matchedCount) {
        // Receiving -1 leaves the field open, so a later value can still be stored.
        if (this.matchedCount == -1) {
            this.matchedCount = matchedCount;
        }
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public void setQueryInfo(QueryInfoVO queryInfo) {
        this.queryInfo = queryInfo;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    // Only the first value received is kept
    public void setTotalCount(int totalCount) {
        if (this.totalCount == -1) {
            this.totalCount = totalCount;
        }
    }
}
