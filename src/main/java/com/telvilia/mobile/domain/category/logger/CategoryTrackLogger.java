/*
 * Implements CategoryLogger by turning each call into one analytics send. Page views and named
 * click or impression events are built from schema builders and sent through FluentLogger. The
 * LoggingVO methods hand their argument straight to ComponentLogFacade. ReferrerStore is written
 * once per page view with the menu path and is read to fill the "currentView" extra on click
 * events. FontScaleInfoProvider supplies the two scale values for the page view.
 */
package com.telvilia.mobile.domain.category.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.category.schema.CategoryMenuCategoryClick;
import com.telvilia.mobile.domain.category.schema.CategoryMenuPageView;
import com.telvilia.mobile.domain.category.schema.CategoryMenuThemeImpression;
import com.telvilia.mobile.domain.category.schema.CategoryMenuThemeMoreClick;

public class CategoryTrackLogger implements CategoryLogger {
    /**
     * Receives the page path on sendTrackCode and supplies the tracking referrer for click events.
     */
    private final ReferrerStore referrerStore;
    /**
     * Read only while building the page-view event.
     */
    private final FontScaleInfoProvider fontScaleInfoProvider;

    public CategoryTrackLogger(ReferrerStore referrerStore, FontScaleInfoProvider fontScaleInfoProvider) {
        this.referrerStore = referrerStore;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    @Override
    public void sendTrackCode() {
        // The path is recorded before the page-view event is built and sent.
        referrerStore.recordTracking("/category_menu");
        CategoryMenuPageView.Builder categoryMenuPageViewBuilder = CategoryMenuPageView.builder();
        // Both scales go out as strings via String.valueOf; for example, a scale of 1.3 is sent as
        // "1.3".
        categoryMenuPageViewBuilder.setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()));
        categoryMenuPageViewBuilder.setFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()));

        // Each sendTrackCode call builds and sends one new page-view event.
        FluentLogger.createEventBuilder().with(categoryMenuPageViewBuilder.build()).send();
    }

    @Override
    public void logABTrackingWithBypass(LoggingVO loggingVO) {
        // Pass-through: the LoggingVO, which the interface allows to be null, reaches the facade
        // unchanged with no check here.
        ComponentLogFacade.sendAbTrackings(loggingVO);
    }

    @Override
    public void logClickWithBypass(LoggingVO loggingVO) {
        // Same pass-through as the A/B method, routed to the facade's click sender.
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    @Override
    public void logImpressionWithBypass(LoggingVO loggingVO) {
        // Same pass-through, routed to the facade's exposure sender.
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    @Override
    public boolean possibleBypassClickLog(LoggingVO loggingVO) {
        // Sends nothing; the answer comes only from the facade's check for click schemas.
        return ComponentLogFacade.hasClickSchemas(loggingVO);
    }

    @Override
    public void loggingClickEvent(String categoryName) {
        // The name passed in fills the categoryId field, the action is fixed to "click", and the
        // current tracking referrer goes into the "currentView" extra.
        final CategoryMenuCategoryClick.Builder schema = new CategoryMenuCategoryClick.Builder(CategoryMenuCategoryClick.EventName.CLICK_CATEGORY)
                .setCategoryId(categoryName)
                .setAction("click")
                .putExtra("currentView", referrerStore.getTrackingReferrer());

        FluentLogger.createEventBuilder().with(schema.build()).send();
    }

    @Override
    public void loggingClickMoreTheme() {
        // Carries no category at all, only the current referrer under "currentView".
        final CategoryMenuThemeMoreClick schema = CategoryMenuThemeMoreClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder().with(schema).send();
    }

    @Override
    public void loggingImpressionThemeCategory(String categoryName) {
        // Unlike the click events, this impression sets no action and no "currentView" extra.
        final CategoryMenuThemeImpression schema = CategoryMenuThemeImpression.newBuilder()
                .setCategoryId(categoryName).build();

        FluentLogger.createEventBuilder().with(schema).send();
    }
}
