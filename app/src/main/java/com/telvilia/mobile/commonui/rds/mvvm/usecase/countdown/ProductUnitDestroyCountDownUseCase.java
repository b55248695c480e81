/*
 * Contract for a use case with a single no-argument, no-result invoke action.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ProductUnitDestroyCountDownUseCase extends UseCase {
    void invoke();
}
