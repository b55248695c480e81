/*
 * Receives user actions on a nudge; RdsBottomNudgingView reports close taps and swipes as
 * dismissals and call-to-action taps as action clicks.
 */
package com.telvilia.mobile.domain.search.nudging;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.search.NudgingData;

public interface BottomNudgingViewListener {

    void onDismissed(@NonNull final NudgingData nudgingData);
    void onNudgingHidden(@NonNull final String currentViewType);
    void onActionClicked(@NonNull final NudgingData nudgingData);

}
