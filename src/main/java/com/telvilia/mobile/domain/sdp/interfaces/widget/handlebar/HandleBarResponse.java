/*
 * Describes a reusable handlebar response. obtain records an event with its status, type and
 * optional bundle, and the named obtain helpers cover success, failure, cancel, execute start and
 * end, and lifecycle events. The is-queries test the recorded state against an event, a close or a
 * lifecycle stage. clear and recycle reset the response, so one instance can be filled, read and
 * reused.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HandleBarResponse {
  boolean isOnEventExecuteStart(@NotNull HandleBarEvent handleBarEvent);

  boolean isEventNetworkSuccess(@NotNull HandleBarEvent handleBarEvent);

  @NotNull
  HandleBarResponse obtainFailedEvent(@NotNull HandleBarEvent event, @Nullable Object eventBundle);

  boolean isCloseEvent();

  @NotNull
  HandleBarResponse obtainCanceledEvent(@NotNull HandleBarEvent event, @Nullable Object eventBundle);

  boolean isOnEventExecuteEnd(@NotNull HandleBarEvent handleBarEvent);

  @NotNull
  HandleBarResponse obtainLifecycleEvent(@NotNull Lifecycle.Event event);

  void clear();

  boolean isOnCreateEvent();

  boolean isOnPauseEvent();

  boolean isOnResumeEvent();

  boolean isEventNetworkFailed(@NotNull HandleBarEvent handleBarEvent);

  @NotNull
  HandleBarResponse obtainSuccessEvent(@NotNull HandleBarEvent event, @Nullable Object eventBundle);

  /**
   * The general form that takes status and type explicitly. It returns a HandleBarResponse, so the
   * result can be chained or passed straight to a HandleBarCallback.
   */
  @NotNull
  HandleBarResponse obtain(@NotNull HandleBarEvent event,
      @NotNull HandleBarEventStatus handleBarEventStatus,
      @NotNull HandleBarEventType type,
      @Nullable Object eventBundle);

  boolean isOnStartEvent();

  @NotNull
  HandleBarResponse obtainExecuteStartEvent(@NotNull HandleBarEvent event,
      @Nullable Object eventBundle);

  boolean isEventNetworkCanceled(@NotNull HandleBarEvent handleBarEvent);

  boolean isOnStopEvent();

  @NotNull
  HandleBarResponse obtainExecuteEndEvent(@NotNull HandleBarEvent event, @Nullable Object eventBundle);

  /**
   * Returns a HandleBarResponse, so a reset can be followed directly by another obtain call on the
   * result.
   */
  @NotNull
  HandleBarResponse recycle();

  boolean isOnDestroyEvent();
}
