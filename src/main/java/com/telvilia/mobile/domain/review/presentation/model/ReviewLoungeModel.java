/*
 * Extends the list model with a cursor, a next-page URL and a map of raw response strings keyed by
 * request URL type.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.domain.review.dto.ReviewRequestUrl;

import java.util.HashMap;
import java.util.Map;

public class ReviewLoungeModel extends ReviewListModel {
    private String cursor;
    private String nextPageUrl;
    private Map<ReviewRequestUrl, String> urlResponses = new HashMap<>();

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    /**
     * Returns null for a URL type never stored; putResponse replaces any earlier response under
     * the same key.
     */
    public String getResponse(ReviewRequestUrl urlType) {
        return urlResponses.get(urlType);
    }

    public void putResponse(ReviewRequestUrl urlType, String response) {
        this.urlResponses.put(urlType, response);
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
