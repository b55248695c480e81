/*
 * Declares a scoped-module UI controller that records when an exposure strategy is dismissed or
 * visited. Implementers supply only the two nullable-strategy methods, and the owner overloads
 * forward to them.
 */
package com.telvilia.mobile.common.exposurestrategy.scopedmodule

import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyOwner
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.module.di.ScopedModule

interface ExposureStrategyUIController : ScopedModule.UIController {
    fun recordDismissal(strategy: ExposureStrategyVO?)

    fun recordVisit(strategy: ExposureStrategyVO?)

    /**
     * Reads the strategy off the owner and delegates, so an owner whose strategy is null reaches
     * the nullable overload unchanged.
     */
    fun recordDismissal(owner: ExposureStrategyOwner) {
        recordDismissal(owner.exposureStrategy)
    }

    fun recordVisit(owner: ExposureStrategyOwner) {
        recordVisit(owner.exposureStrategy)
    }
}
