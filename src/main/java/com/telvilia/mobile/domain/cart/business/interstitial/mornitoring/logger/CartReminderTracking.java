/*
 * Tracking contract that is given a Callback, which receives a CommonListEntity whose group widget
 * should be marked for impression.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;

public interface CartReminderTracking {
    void setCallback(@NotNull Callback callback);

    public interface Callback {
        void markGroupWidgetForImpression(@NotNull CommonListEntity commonListEntity);
    }
}
