/*
 * Holds the state of a collection list page: header texts, the loaded item list, a paging key and
 * a total count. It also holds three SearchIndexLog objects and five status flags (loading, empty,
 * error, refreshing and end reached). Callers set these flags independently, since no method here
 * ties one to another.
 */
package com.telvilia.mobile.domain.seller.sellermodel.clp;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.seller.util.SearchIndexLog;

import java.util.ArrayList;
import java.util.List;

public class SellerCollectionListPageModel {
    private String title = "";
    private String subtitle = "";
    private String imageUrl = "";
    private String linkUrl = "";
    private int totalCount;
    /**
     * Starts as an empty list; getItemList hands out this same instance, not a copy.
     */
    private List<ListItemEntity> itemList = new ArrayList<>();
    private String nextPageKey = "";
    /**
     * Each log field gets its own instance built with -1 and null, so its getter returns an object
     * until a setter stores something else.
     */
    private SearchIndexLog headerLog = new SearchIndexLog(-1, null);
    private SearchIndexLog itemLog = new SearchIndexLog(-1, null);
    private SearchIndexLog footerLog = new SearchIndexLog(-1, null);
    /**
     * loading, empty and error all start false and change only through their setters.
     */
    private boolean loading;
    private boolean empty;
    private boolean error;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<ListItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ListItemEntity> itemList) {
        this.itemList = itemList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public SearchIndexLog getHeaderLog() {
        return headerLog;
    }

    public void setHeaderLog(SearchIndexLog headerLog) {
        this.headerLog = headerLog;
    }

    public SearchIndexLog getItemLog() {
        return itemLog;
    }

    public void setItemLog(SearchIndexLog itemLog) {
        this.itemLog = itemLog;
    }

    public SearchIndexLog getFooterLog() {
        return footerLog;
    }

    public void setFooterLog(SearchIndexLog footerLog) {
        this.footerLog = footerLog;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) { this.loading = loading; }

    public void setEmpty(boolean empty) { this.empty = empty; }

    public boolean isEmpty() { return empty; }

    public boolean isError() { return error; }

    public void setError(boolean error) { this.error = error; }

    /**
     * Declared among the methods rather than with the other fields; like them it starts false.
     */
    private boolean refreshing;
    public boolean isRefreshing() { return this.refreshing; }
    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }

    /**
     * Starts false.
     */
    private boolean endReached;
    public boolean isEndReached() { return this.endReached; }
    public void setEndReached(boolean endReached) { this.endReached = endReached; }
}
