/*
 * Contract for exposing the current tracking action, which may be null, and for sending the home
 * impression.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;

public interface IHomeLogManager {
    @Nullable
    TrackingActionHolder.TrackingAction getTrackingAction();
    void loggingHomeImpression();
}
