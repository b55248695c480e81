/*
 * Maps each review endpoint constant to its relative server path, which getPath() returns.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.common;

public enum ReviewRequestUrl {
    REVIEW_LOUNGE_HOME("/v3/review/home"),
    REVIEW_GET_COUPANGSRL("/v3/reviewer/pdpLink"),
    ;

    private String path;

    ReviewRequestUrl(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
