/*
 * Use case taking a nullable Boolean, so implementations must handle true, false and null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface SaveWowCardNudgeOnCardExposeCountUseCase extends UseCase {
    void invoke(@Nullable Boolean isOpened);
}
