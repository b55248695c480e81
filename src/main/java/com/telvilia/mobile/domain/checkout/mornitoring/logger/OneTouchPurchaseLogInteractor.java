/*
 * Contract for logging the one-touch purchase screen: its page view with the shown event models
 * and item count, purchase completion, and swipe, click and scroll interactions.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.logger;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneTouchPurchaseLogInteractor {

    void logOneTouchPurchasePageView(@NotNull final List<EventModel> onetouchModels,
                                     final int dataSize,
                                     @NotNull final String pageName);

    void logPurchaseDone(@Nullable final String url, @Nullable final String pageName);
    void logOneTouchPurchaseSwipeLog(@NotNull final EventModel eventModel);
    void logOneTouchPurchaseClickLog(@NotNull final EventModel eventModel);
    /**
     * Scroll logging takes a schema model, while swipe and click take event models.
     */
    void logOneTouchPurchaseScrollLog(@NotNull final SchemaModel eventModel);
}
