/*
 * Declares a single-method hook that takes a non-null Context and ActionInfo and returns a boolean
 * from intercept.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo;

import org.jetbrains.annotations.NotNull;

public interface EventInterceptor {

    boolean intercept(@NotNull Context context, @NotNull ActionInfo actionInfo);
}
