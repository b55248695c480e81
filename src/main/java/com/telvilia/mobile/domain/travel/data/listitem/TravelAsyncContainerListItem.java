/*
 * List entry holding a link and its query pairs as plain mutable fields; nothing here fetches the
 * link.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.domain.travel.TravelPairType;

import java.util.List;

public class TravelAsyncContainerListItem implements TravelListItemWrapper {
    private String link;
    /**
     * Null until setQueries is called; the setter keeps the caller's list itself, not a copy.
     */
    private List<TravelPairType> queries;

    public String getLink() {
        return link;
    }

    public List<TravelPairType> getQueries() {
        return queries;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setQueries(List<TravelPairType> queries) {
        this.queries = queries;
    }
}
