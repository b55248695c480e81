/*
 * Contract for a bottom nudging banner: callers bind NudgingData with setData, register an
 * optional listener, then show, hide or dismiss the banner.
 */
package com.telvilia.mobile.domain.search.nudging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.NudgingData;

public interface BaseBottomNudgingView {

    void show();

    void showAnimated();

    void dismiss(@NonNull boolean resetBehavior);

    void hide();

    void setData(@NonNull NudgingData nudgingData);

    void setBottomNudgingViewListener(@Nullable BottomNudgingViewListener listener);
}
