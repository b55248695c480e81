/*
 * Contract for cart reminder logging: lifecycle hooks for create, activity-created and stop, plus
 * cancel, a nullable TtiLogger accessor and logSummitTTILogger.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger;

import com.telvilia.mobile.tti.TtiLogger;

import org.jetbrains.annotations.Nullable;

public interface CartReminderLoggingInteractor {
    void cancel();

    @Nullable
    TtiLogger getTTILogger();

    void initOnCreate();

    void logOnActivityCreated();

    void logOnStop();

    void logSummitTTILogger();
}
