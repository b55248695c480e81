/*
 * Implemented by items that can be logged when viewable: each exposes an item id and a LoggingVO,
 * either of which may be null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.Nullable;

public interface InterstitialViewableLogging {

    @Nullable
    String getLoggingItemId();

    @Nullable
    LoggingVO getViewableLoggingVO();
}
