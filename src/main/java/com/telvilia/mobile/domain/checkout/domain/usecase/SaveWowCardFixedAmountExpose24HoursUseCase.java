/*
 * Use case with a no-argument invoke that returns nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface SaveWowCardFixedAmountExpose24HoursUseCase extends UseCase {
    void invoke();
}
