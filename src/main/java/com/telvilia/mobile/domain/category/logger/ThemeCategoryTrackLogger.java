/*
 * Implements ThemeCategoryLogger by building schema events and sending them through FluentLogger.
 * sendTrackCode records the theme menu path in ReferrerStore and sends a page view carrying both
 * font scales. loggingClickEvent sends a theme click tagged with the category name and the store's
 * current tracking referrer.
 */
package com.telvilia.mobile.domain.category.logger;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.category.schema.CategoryMenuAllThemeView;
import com.telvilia.mobile.domain.category.schema.CategoryMenuThemeClick;

public class ThemeCategoryTrackLogger implements ThemeCategoryLogger {
    /**
     * Written with the page path on sendTrackCode and read for the click's "currentView" extra.
     */
    private final ReferrerStore referrerStore;
    /**
     * Used only for the page view's scale fields.
     */
    private final FontScaleInfoProvider fontScaleInfoProvider;

    public ThemeCategoryTrackLogger(ReferrerStore referrerStore, FontScaleInfoProvider fontScaleInfoProvider) {
        this.referrerStore = referrerStore;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    @Override
    public void loggingClickEvent(String categoryName) {
        // The category name is placed in the categoryId field. The referrer is read when the click
        // fires, so it reflects the store at that moment.
        final CategoryMenuThemeClick schema = CategoryMenuThemeClick.newBuilder()
                .setCategoryId(categoryName)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().with(schema).send();
    }

    @Override
    public void sendTrackCode() {
        // The path is recorded before the page-view event is built and sent.
        referrerStore.recordTracking("/theme_category_menu");
        CategoryMenuAllThemeView.Builder categoryMenuThemePageViewBuilder = CategoryMenuAllThemeView.builder();
        // Scales are sent as strings via String.valueOf, e.g. 1.3 becomes "1.3".
        categoryMenuThemePageViewBuilder.setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()));
        categoryMenuThemePageViewBuilder.setFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()));
        FluentLogger.createEventBuilder().with(categoryMenuThemePageViewBuilder.build()).send();
    }
}
