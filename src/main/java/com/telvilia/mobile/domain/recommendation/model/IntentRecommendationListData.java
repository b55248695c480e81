/*
 * Plain holder for a title and a description string with no logic; both stay null until their
 * setters are called.
 */
package com.telvilia.mobile.domain.recommendation.model;

public class IntentRecommendationListData {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
