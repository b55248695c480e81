/*
 * Use case whose argument-free invoke returns an int display number.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface GetCountDownBottomSheetDisplayNumberUseCase extends UseCase {
    public int invoke();
}
