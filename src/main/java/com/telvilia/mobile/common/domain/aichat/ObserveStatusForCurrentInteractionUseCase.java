/*
 * Use case returning a StateFlow whose value is the current ChatInteractionState and updates as it
 * changes.
 */
package com.telvilia.mobile.common.domain.aichat;

import com.telvilia.mobile.common.dto.aichat.ChatInteractionState;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * AIChat과의 interaction에 대한 state를 관찰하는 유즈케이스를 선언한다.
 */
public interface ObserveStatusForCurrentInteractionUseCase extends UseCase {
    @NotNull StateFlow<ChatInteractionState> invoke();
}
