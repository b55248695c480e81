/*
 * Declares the popup lookup as a Kotlin suspend-style call that takes an EventInfo and reports its
 * PopupInfo through the passed Continuation.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.PopupInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetPopupUseCase extends UseCase {
    /**
     * The return is Object because a suspend-shaped call returns either the finished result or the
     * coroutine suspension marker.
     */
    @Nullable
    Object invoke(@NotNull final EventInfo eventInfo, @NotNull final Continuation<? super PopupInfo> continuation);
}
