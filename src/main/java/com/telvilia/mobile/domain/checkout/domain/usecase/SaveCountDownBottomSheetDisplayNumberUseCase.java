/*
 * Use case taking an int maximum display number and returning nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface SaveCountDownBottomSheetDisplayNumberUseCase extends UseCase {
    public void invoke(int maxDisplayNumber);
}
