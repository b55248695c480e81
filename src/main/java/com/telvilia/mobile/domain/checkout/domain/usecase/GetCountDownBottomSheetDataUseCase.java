/*
 * Use case whose argument-free invoke returns a CountdownBottomSheetDataInfo or null, so callers
 * must handle the absent case.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface GetCountDownBottomSheetDataUseCase extends UseCase {
    @Nullable
    public CountdownBottomSheetDataInfo invoke();
}
