/*
 * Contract a home fragment exposes to its host: access to its list and splash nudge view,
 * back-press handling, showing the customize nudge and stopping observation of the home list.
 * setFromDeepLink stays only for existing callers, as its deprecation states.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView;

import org.jetbrains.annotations.Nullable;

public interface HomeFragmentInterface {

    @kotlin.Deprecated(
            message = "Since multi-depth refactoring, HomeFragment doesn't need to know anything about deep link anymore."
    )
    void setFromDeepLink(boolean isFromDeepLink);

    void stopObservingHomeList();

    @Nullable
    RecyclerView getRecyclerView();

    @Nullable
    SplashNudgeView getSplashNudgeView();

    boolean onBackPressed();

    void onCustomizeNudgeShow(@Nullable Object nudgeData);
}
