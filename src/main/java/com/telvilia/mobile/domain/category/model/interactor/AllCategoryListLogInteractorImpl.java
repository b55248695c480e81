/*
 * Sends the all-category screen's analytics events. Each event is built from its own schema class
 * and handed to the shared FluentLogger instance, then sent immediately. The class holds no state,
 * so calls can come in any order. View times are whole seconds supplied by the caller, and
 * impressions arrive as one comma-joined string.
 */
package com.telvilia.mobile.domain.category.model.interactor;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.category.schema.SeeallcateCategoryButtonClick;
import com.telvilia.mobile.domain.category.schema.SeeallcateCategoryButtonImpression;
import com.telvilia.mobile.domain.category.schema.SeeallcateCloseButtonClick;
import com.telvilia.mobile.domain.category.schema.SeeallcatePageView;

public class AllCategoryListLogInteractorImpl implements AllCategoryListLogInteractor {
    @Override
    public void logPageView() {
        SeeallcatePageView schemaLog = SeeallcatePageView.builder()
            .build();
        FluentLogger.getInstance().log(schemaLog).send();
    }

    @Override
    public void logCloseClick(long viewSeconds) {
        SeeallcateCloseButtonClick schemaLog = SeeallcateCloseButtonClick.builder()
            .setViewTime(viewSeconds)
            .build();
        FluentLogger.getInstance().log(schemaLog).send();
    }

    @Override
    public void logCategoryButtonClick(String categoryCode, String categoryName, long viewSeconds) {
        SeeallcateCategoryButtonClick schemaLog = SeeallcateCategoryButtonClick.builder()
            .setCategoryCode(categoryCode)
            .setCategoryName(categoryName)
            .setViewTime(viewSeconds)
            .build();
        FluentLogger.getInstance().log(schemaLog).send();
    }

    @Override
    public void logCategoryButtonImpression(String categoryCodes) {
        // categoryCodes is the string built by AllCategoryListModel.joinLogKeys, so it holds
        // several prefixed, dot-joined key paths separated by commas.
        SeeallcateCategoryButtonImpression schemaLog = SeeallcateCategoryButtonImpression.builder()
            .setCategoryCodes(categoryCodes)
            .build();
        FluentLogger.getInstance().log(schemaLog).send();
    }
}
