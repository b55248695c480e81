/*
 * Evaluates exposure strategies against per-resource exposure counters and records dismissals,
 * visits and impressions, with a result cache keyed by strategy in front of the evaluation. The
 * store holds the counters by strategy id. The cache decides what later calls see: recording an
 * impression caches its result, a dismissal forces False, and a visit clears the entry unless
 * asked to keep it.
 */
package com.telvilia.mobile.common.exposurestrategy

internal abstract class AbstractExposureInteractor : ExposureInteractor {

    protected abstract val exposureStore: ExposureStore
    protected abstract val incrementer: Exposure.Incrementer
    protected abstract val variableMapperFactory: ExposureVariableMapperFactory
    protected abstract val resultCache: ResultCache

    private fun applyDaysWithVisit(exposure: Exposure): Exposure = incrementer.incrementDaysWithVisit(exposure)

    private fun applyImpression(exposure: Exposure): Exposure = incrementer.incrementImpression(exposure)

    private fun createVariableMapper(exposure: Exposure): VariableMapper = variableMapperFactory.create(exposure)

    private fun errorCondition(variableMapper: VariableMapper) = Error

    /**
     * Loads the stored exposure or starts a fresh one, resets it when the reset condition is True,
     * then applies a pending impression and day visit before the exposure condition reads it. The
     * condition therefore sees counts that include the impression about to happen. A strategy
     * without an id yields Error and leaves the store untouched.
     */
    private fun evaluateInternal(exposureStrategy: ExposureStrategyVO, storesExposure: Boolean): Result {
        val resourceId = exposureStrategy.id ?: return Error
        // Without a reset condition, errorCondition returns Error, and a reset happens only on
        // True.
        val resetCondition = exposureStrategy.resetCondition ?: Condition(::errorCondition)
        val exposure = loadExposure(resourceId)
            .resetIfConditionMet(resetCondition)
            .applyImpression()
            .applyDaysWithVisit()
        val result = exposureStrategy.exposureCondition?.evaluate(exposure.createVariableMapper()) ?: Error
        // The updated exposure is kept only when the strategy would be shown: True, or Error with
        // hidingOnError false. For example, a False result stores nothing, so the tentative
        // impression is dropped.
        if (storesExposure && (result == True || (result == Error && !exposureStrategy.hidingOnError))) {
            exposureStore.set(resourceId, exposure)
        }
        return result
    }

    private fun Exposure.applyDaysWithVisit() = applyDaysWithVisit(this)

    private fun Exposure.applyImpression() = applyImpression(this)

    private fun Exposure.createVariableMapper() = createVariableMapper(this)

    private fun Exposure.isConditionMet(condition: Condition) = condition.evaluate(createVariableMapper()) == True

    private fun loadExposure(resourceId: String) = exposureStore.get(resourceId) ?: Exposure()

    private fun Exposure.resetIfConditionMet(condition: Condition) =
        if (isConditionMet(condition)) Exposure() else this

    /**
     * On a cache miss this evaluates without storing and does not cache the result, so repeated
     * calls keep re-evaluating.
     */
    override fun evaluate(exposureStrategy: ExposureStrategyVO): ResultWrapper = resultCache[exposureStrategy]?.let {
        ResultWrapper(result = it, fromCache = true)
    } ?: ResultWrapper(result = evaluateInternal(exposureStrategy, false), fromCache = false)

    override fun recordDismissal(exposureStrategy: ExposureStrategyVO) {
        // The False is cached before the id check, so even a strategy without an id reads as
        // hidden on later cached lookups.
        resultCache[exposureStrategy] = False
        val resourceId = exposureStrategy.id ?: return
        exposureStore[resourceId] = incrementer.incrementDismissal(loadExposure(resourceId))
    }

    override fun recordImpression(exposureStrategy: ExposureStrategyVO): ResultWrapper =
        resultCache[exposureStrategy]?.let {
            ResultWrapper(result = it, fromCache = true)
        } ?: evaluateInternal(exposureStrategy, true).let {
            // Error results are cached too, so later calls return the same Error from the cache.
            resultCache[exposureStrategy] = it
            ResultWrapper(result = it, fromCache = false)
        }

    override fun recordVisit(exposureStrategy: ExposureStrategyVO, retainsEvaluatedResult: Boolean) {
        // Dropping the cached result makes the next evaluation recompute it with the new visit
        // count.
        if (!retainsEvaluatedResult) resultCache.remove(exposureStrategy)
        val resourceId = exposureStrategy.id ?: return
        exposureStore[resourceId] = incrementer.incrementVisit(loadExposure(resourceId))
    }
}
