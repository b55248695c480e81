/*
 * Maps named review endpoints to their request paths.
 */
package com.telvilia.mobile.domain.review.dto;

public enum ReviewRequestUrl {
    /**
     * The only constant, whose path is relative and must be joined to a host by the caller.
     */
    REVIEW_LOUNGE_HOME("/v3/review/home");
    private String requestUrl;
    ReviewRequestUrl(String requestUrl){
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
