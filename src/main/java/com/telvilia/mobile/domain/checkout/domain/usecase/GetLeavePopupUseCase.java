/*
 * Use case whose invoke returns a LeavePopupVO or null, and callers must handle null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface GetLeavePopupUseCase extends UseCase {
    @Nullable
    LeavePopupVO invoke();
}
