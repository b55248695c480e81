/*
 * Exposes an optional tracking action and a flush call. Implementations may return null from
 * getTrackingAction, so callers must check the result before using it.
 */
package com.telvilia.mobile.domain.home.main;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;

public interface IHomeLogManager {
    @Nullable
    TrackingEventHandler.TrackingAction getTrackingAction();
    void flush();
}
