/*
 * Contract between a screen and a nudge controller. The screen feeds in data, positions and scroll
 * events. The controller answers through Callback and drives a NudgingViewHandler for nudges that
 * follow the scroll position.
 */
package com.telvilia.mobile.domain.search.nudging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.dto.logging.LoggingVO;

public interface NudgingViewController {

    String VIEW_TYPE_WOW_FREE_SHIPPING = "WOW_FREE_SHIPPING";
    String VIEW_TYPE_RETAIL_PRICING    = "RETAIL_PRICING";
    /**
     * In BottomNudgingViewController, buying-guide data skips position-based showing and
     * impression counting; in RdsBottomNudgingView it gets no scroll behavior.
     */
    String VIEW_TYPE_BUYING_GUIDES     = "BUYING_GUIDE";

    interface Callback {
        void onCloseRequested();
        void onRefreshRequested();
        void onLogging(@NonNull final LoggingVO loggingVO);
        void onDataChanged(@Nullable final NudgingData nudgingData);
        void onNudgingShown(@Nullable final NudgingData nudgingData);
    }

    interface NudgingViewHandler {
        void onInRange();
        void onOutOfRange();
        void reset();
        void onDismiss();
    }

    void notifyDismissed();
    void onSnackbarClosed();
    boolean shouldCloseAfterClick(@NonNull final NudgingData nudgingData);
    void logImpression(@NonNull final NudgingData nudgingData);
    void setCallback(@Nullable final Callback callback);
    boolean shouldShowAt(final int position);
    void onScrolled(final int dx, final int position);
    void logHelpLinkImpression(@NonNull final NudgingData nudgingData);
    void reset();
    void setData(final NudgingData nudgingData);

}
