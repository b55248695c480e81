/*
 * Contract for a use case whose invoke takes one int background color.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ProductUnitStopCountDownUseCase extends UseCase {
    void invoke(int backgroundColor);
}
