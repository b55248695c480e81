/*
 * Sends page-view logs for subscription category and subcategory pages: each method builds the
 * matching schema model and hands it to the FluentLogger c().a(model).a() chain.
 */
package com.telvilia.mobile.domain.subscription.util;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.subscription.util.log.SnsCategoryPageView;
import com.telvilia.mobile.domain.subscription.util.log.SnsSubCategoryPageView;

public class SubscriptionPageViewLogger {
    /**
     * The primitive id is boxed to Long for the builder, so these logs never carry a null category
     * id.
     */
    public static void logCategoryPageView(long categoryId) {
        FluentLogger.c().a(
                SnsCategoryPageView.builder()
                        .setCategoryId(categoryId)
                        .build())
                .a();
    }

    public static void logSubCategoryPageView(String title, long categoryId){
        FluentLogger.c().a(
                SnsSubCategoryPageView.builder()
                        .setTitle(title)
                        .setCategoryId(categoryId)
                        .build())
                .a();
    }
}
