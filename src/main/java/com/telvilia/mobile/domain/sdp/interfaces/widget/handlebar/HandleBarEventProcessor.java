/*
 * Lets a caller intercept handlebar events. onEvent receives an IHandleBar command handle, the
 * HandleBarEvent and optional EventInfo, and returns a boolean result.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HandleBarEventProcessor {
  boolean onEvent(@NotNull IHandleBar handleBarCommand,
      @NotNull HandleBarEvent event, @Nullable EventInfo eventInfo);
}
