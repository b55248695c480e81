/*
 * Use case accepting a non-null WowCardNudgeType; invoke returns nothing, so any effect happens
 * inside the implementation.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.WowCardNudgeType;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface SaveWowCardNudgeClick24HoursUseCase extends UseCase {
    void invoke(@NotNull WowCardNudgeType nudgeType);
}
