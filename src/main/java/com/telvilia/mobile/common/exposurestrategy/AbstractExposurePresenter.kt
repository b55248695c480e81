/*
 * Turns interactor results into a single show or hide answer and reports evaluation errors. Every
 * evaluating entry point goes through evaluateWith, which treats a null strategy as show. For a
 * non-null strategy it passes the interactor's result to handle, which may notify an error and
 * then decides visibility.
 */
package com.telvilia.mobile.common.exposurestrategy

internal abstract class AbstractExposurePresenter : ExposurePresenter {

    protected abstract val interactor: ExposureInteractor

    protected abstract fun notifyExposureError()

    private fun evaluateWith(exposureStrategy: ExposureStrategyVO?, function: (ExposureStrategyVO) -> ResultWrapper, onError: () -> Boolean): Boolean =
        exposureStrategy?.run {
            handle(
                resultWrapper = function(this),
                exposureStrategy = this,
                onFailToHandleError = onError
            )
        } ?: true

    private fun handle(
        resultWrapper: ResultWrapper,
        exposureStrategy: ExposureStrategyVO,
        onFailToHandleError: () -> Boolean
    ) =
        with(resultWrapper) {
            // The error is reported only for a freshly computed Error, not a cached one, and only
            // when the caller's callback returns false.
            if (result == Error && !fromCache && !onFailToHandleError()) {
                notifyExposureError()
            }
            // Shown on True, or on Error when the strategy does not hide on error. False is always
            // hidden.
            result == True ||
                    (result == Error && !exposureStrategy.hidingOnError)
        }

    override fun evaluate(exposureStrategy: ExposureStrategyVO?, onExposureError: () -> Boolean): Boolean =
        evaluateWith(exposureStrategy, interactor::recordImpression, onExposureError)

    override fun evaluateWithoutRecord(exposureStrategy: ExposureStrategyVO?, onExposureError: () -> Boolean): Boolean =
        evaluateWith(exposureStrategy, interactor::evaluate, onExposureError)

    override fun recordDismissal(exposureStrategy: ExposureStrategyVO?) {
        exposureStrategy?.let(interactor::recordDismissal)
    }

    override fun recordImpression(exposureStrategy: ExposureStrategyVO?, onExposureError: () -> Boolean): Boolean =
        exposureStrategy?.let {
            evaluateWith(it, interactor::recordImpression, onExposureError)
        } ?: true

    override fun recordVisit(exposureStrategy: ExposureStrategyVO?) {
        exposureStrategy?.let(interactor::recordVisit)
    }

    override fun recordVisitRetainingEvaluatedResult(exposureStrategy: ExposureStrategyVO?) {
        // The true argument keeps the cached result, so visibility stays as evaluated despite the
        // new visit.
        exposureStrategy?.let { interactor.recordVisit(it, true) }
    }
}
