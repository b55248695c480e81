/*
 * Suspending use case seen from Java: invoke takes an EventInfo plus a Continuation that receives
 * a Result of PopupInfo, following Kotlin's coroutine calling convention.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.PopupInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetPopupResultUseCase extends UseCase {
  @Nullable
  Object invoke(@NotNull EventInfo eventInfo,
      @NotNull Continuation<? super Result<PopupInfo>> continuation);
}
