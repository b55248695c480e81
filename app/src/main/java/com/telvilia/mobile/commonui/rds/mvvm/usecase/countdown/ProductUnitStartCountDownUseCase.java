/*
 * Contract for a use case whose invoke takes one int foreground color.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface ProductUnitStartCountDownUseCase extends UseCase {
    void invoke(int foregroundColor);
}
