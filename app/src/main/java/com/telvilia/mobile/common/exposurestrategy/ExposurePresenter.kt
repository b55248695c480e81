/*
 * Decides whether an exposure strategy allows showing something, and records impressions or
 * visits. The present helpers turn that decision into a show or hide call on an ExposureView.
 */
package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.common.exposurestrategy.scopedmodule.ExposureStrategyUIController

interface ExposurePresenter: ExposureStrategyUIController {
    @Deprecated(message = "Confused method name, please use recordImpression instead")
    fun evaluate(vo: ExposureStrategyVO?, onExposureError: () -> Boolean = { false }): Boolean

    fun evaluateWithoutRecord(vo: ExposureStrategyVO?, onExposureError: () -> Boolean = { false }): Boolean

    fun recordImpression(vo: ExposureStrategyVO?, onExposureError: () -> Boolean = { false }): Boolean

    fun recordVisitRetainingEvaluatedResult(vo: ExposureStrategyVO?)

    /**
     * Reads the strategy from its owner and passes it to the deprecated evaluate, so it keeps that
     * method's behaviour.
     */
    fun evaluate(exposureStrategyOwner: ExposureStrategyOwner, onExposureError: () -> Boolean = { false }): Boolean =
        evaluate(exposureStrategyOwner.exposureStrategy, onExposureError)

    fun <T: ExposureStrategyOwner> present(exposureStrategyOwner: T, exposureView: ExposureView<in T>) {
        present(exposureStrategyOwner.exposureStrategy, exposureView, exposureStrategyOwner)
    }

    /**
     * Uses the deprecated evaluate, so this call goes through the same path as recordImpression is
     * meant to cover; on an error, the view's onExposureError result becomes the decision.
     */
    fun <T> present(vo: ExposureStrategyVO?, exposureView: ExposureView<in T>, t: T) {
        if (evaluate(vo) { exposureView.onExposureError(t) }) {
            exposureView.show(t)
        } else {
            exposureView.hide(t)
        }
    }
}
