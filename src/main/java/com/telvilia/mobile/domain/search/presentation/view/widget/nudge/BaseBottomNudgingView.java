/*
 * Contract for a bottom nudging banner: callers give it data and a click listener, then show or
 * hide it (hiding can be animated), and can pause, resume or reset it.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.search.NudgingData;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgingViewListener;

public interface BaseBottomNudgingView {
    void hideBottomNudgingView(boolean shouldApplyAnimation);

    void pauseBottomNudgingView();

    void resetData();

    void resumeBottomNudgingView();

    void setBottomNudgingViewListener(@NonNull BottomNudgingViewListener bottomNudgingViewListener);

    void setData(@NonNull NudgingData nudgingData);

    void showBottomNudgingView();
}
