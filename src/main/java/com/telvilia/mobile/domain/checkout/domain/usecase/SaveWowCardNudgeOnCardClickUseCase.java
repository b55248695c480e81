/*
 * Use case taking a long clickTime value and returning nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface SaveWowCardNudgeOnCardClickUseCase extends UseCase {
    void invoke(long clickTime);
}
