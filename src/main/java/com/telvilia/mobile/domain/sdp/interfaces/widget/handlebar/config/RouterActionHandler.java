/*
 * Handles an ActionInfo within an Android Context and returns a boolean result for that action.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.config;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo;

import org.jetbrains.annotations.NotNull;

public interface RouterActionHandler {
    boolean handleAction(@NotNull Context context, @NotNull ActionInfo actionInfo);
}
