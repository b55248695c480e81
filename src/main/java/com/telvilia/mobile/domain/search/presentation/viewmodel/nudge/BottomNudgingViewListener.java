/*
 * Receives taps on the bottom nudging view and on its close control, each with the non-null
 * NudgingData being shown.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.nudge;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.search.NudgingData;

public interface BottomNudgingViewListener {
    void onBottomNudgingViewClick(@NonNull NudgingData nudgingData);

    void onBottomNudgingCloseViewClick(@NonNull NudgingData nudgingData);
}
