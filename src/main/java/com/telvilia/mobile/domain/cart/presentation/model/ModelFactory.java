/*
 * Builds the cart's logging interactor from dependencies supplied by the caller and returns it
 * typed as the CartLoggingInteractor interface.
 */
package com.telvilia.mobile.domain.cart.presentation.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractorImpl;

public class ModelFactory
{
    /**
     * ttiLoggerProvider is the only argument marked nullable; all others are marked non-null, and
     * each is passed as given to the CartLoggingInteractorImpl constructor.
     */
    public static CartLoggingInteractor createLoggingInteractor(@NonNull final ReferrerStore referrerStore,
                                                                @NonNull final String referrerString,
                                                                @Nullable final TTILoggerProvider ttiLoggerProvider,
                                                                @NonNull final CartSharedPrefInterface cartSharedPref,
                                                                @NonNull final FirebaseAnalyticsLogger firebaseAnalyticsLogger,
                                                                @NonNull final MarketingAnalyticLogger marketingAnalyticLogger,
                                                                @NonNull final FontScaleInfoProvider cartFontScaleInfoProvider)
    {
        // The fixed string cart goes in as the fourth constructor argument, between
        // ttiLoggerProvider and cartSharedPref, so callers cannot choose that value.
        return new CartLoggingInteractorImpl(referrerStore, referrerString, ttiLoggerProvider, "cart",
            cartSharedPref, firebaseAnalyticsLogger, marketingAnalyticLogger, cartFontScaleInfoProvider);
    }
}
