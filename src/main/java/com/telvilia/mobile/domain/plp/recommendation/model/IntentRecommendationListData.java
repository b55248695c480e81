/*
 * Plain mutable holder that pairs a label with a keyword; both stay null until their setters are
 * called.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

public class IntentRecommendationListData {
    private String label;
    private String keyword;

    public String getLabel() {
        return label;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setKeyword(final String keyword) {
        this.keyword = keyword;
    }
}
