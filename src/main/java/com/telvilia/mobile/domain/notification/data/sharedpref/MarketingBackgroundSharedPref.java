/*
 * Preference store for a background transition event: save keeps its info and enter flag, get
 * returns both as a pair, and remove clears them.
 */
package com.telvilia.mobile.domain.notification.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface MarketingBackgroundSharedPref extends BaseSharedPreference {
    void saveBackgroundTransition(@NotNull String transitionInfo, boolean isEnter);

    @NotNull
    Pair<String, Boolean> getBackgroundTransitionEvent();

    void removeBackgroundTransitionEvent();
}
