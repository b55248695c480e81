/*
 * Use case that accepts a non-null CountdownBottomSheetDataInfo and returns nothing;
 * GetCountDownBottomSheetDataUseCase returns the same type, possibly null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface SaveCountDownBottomSheetDataUseCase extends UseCase {
    void invoke(@NotNull CountdownBottomSheetDataInfo countdownBottomSheetDataInfo);
}
