/*
 * Declares the analytics events for the all-category screen: page view, close, category click and
 * category impressions.
 */
package com.telvilia.mobile.domain.category.model.interactor;

public interface AllCategoryListLogInteractor {
    void logPageView();

    void logCloseClick(long viewSeconds);

    void logCategoryButtonClick(String categoryCode, String categoryName, long viewSeconds);

    void logCategoryButtonImpression(String categoryCodes);
}
