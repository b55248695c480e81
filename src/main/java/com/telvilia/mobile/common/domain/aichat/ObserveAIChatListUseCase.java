package com.telvilia.mobile.common.domain.aichat;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * AI Chat 의 List를 read-only로 관찰하는 유즈케이스를 선언한다
 */
public interface ObserveAIChatListUseCase extends UseCase {
    /**
     * A StateFlow always holds a current list, and new collectors receive it first.
     */
    @NotNull StateFlow<List<CommonListEntity>> invoke();
}
