/*
 * Use case taking a boolean useReward flag and returning nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface SaveWowCardFixedAmountExposeUseCase extends UseCase {
    void invoke(boolean useReward);
}
