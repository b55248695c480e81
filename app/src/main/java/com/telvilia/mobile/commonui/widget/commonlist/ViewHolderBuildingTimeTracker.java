/*
 * Contract for per-view build timing: callers report a TimeBar when creating or binding a holder's
 * view finishes, then read each phase's bar or all bars for that view, or clear all of them.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import android.view.View;

import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewHolderBuildingTimeTracker {
    void clearAll();
    @NotNull List<TimeBar> getTimeBars(@NotNull final View view);
    @Nullable TimeBar getViewBindingTimeBar(@NotNull final View view);
    @Nullable TimeBar getViewCreationTimeBar(@NotNull final View view);
    void onBindViewHolderFinished(@NotNull final View view, @NotNull final TimeBar timeBar);
    void onCreateViewHolderFinished(@NotNull final View view, @NotNull final TimeBar timeBar);
}
