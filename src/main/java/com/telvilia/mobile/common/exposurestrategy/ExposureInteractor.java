/*
 * Declares the operations on an exposure strategy. Evaluating a strategy and recording an
 * impression both return a ResultWrapper, while recording a visit or a dismissal returns nothing.
 * DefaultImpls lets a caller leave out the force flag.
 */
package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.NotNull;

public interface ExposureInteractor {

    @NotNull ResultWrapper evaluate(@NotNull ExposureStrategyVO exposureStrategyVO);

    @NotNull ResultWrapper recordImpression(@NotNull ExposureStrategyVO exposureStrategyVO);

    void recordVisit(@NotNull ExposureStrategyVO exposureStrategyVO, boolean force);

    void recordDismissal(@NotNull ExposureStrategyVO exposureStrategyVO);

    final class DefaultImpls {
        // Calls recordVisit with force defaulting to false when bit 2 of the mask is set
        public static void recordVisit$default(ExposureInteractor interactor, ExposureStrategyVO exposureStrategyVO, boolean force, int mask, Object handler) {
            // With mask 2, force becomes false even when true was passed, while with mask 0 the
            // passed value is kept. The handler argument is never read.
            if ((mask & 2) != 0) {
                force = false;
            }
            interactor.recordVisit(exposureStrategyVO, force);
        }
    }
}
