/*
 * Use case contract that receives a tab by its non-null name, not by position.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface ApplyTabSelectionUseCase extends UseCase {
    void invoke(@NotNull String tabName);
}
