/*
 * Stores evaluation results per ExposureStrategyVO instance, keyed by its cacheKey object, so
 * equal but distinct VOs never share an entry.
 */
package com.telvilia.mobile.common.exposurestrategy

import java.util.Collections
import java.util.WeakHashMap

class ResultCacheImpl : ResultCache {

    /**
     * Weak keys drop an entry once nothing else references its key; the synchronized wrapper
     * serializes access from threads.
     */
    private val resultMap: MutableMap<Any, Result> = Collections.synchronizedMap(WeakHashMap())

    override fun get(exposureStrategyVO: ExposureStrategyVO): Result? {
        return resultMap[exposureStrategyVO.cacheKey]
    }

    override fun remove(exposureStrategyVO: ExposureStrategyVO) {
        resultMap.remove(exposureStrategyVO.cacheKey)
    }

    override fun set(exposureStrategyVO: ExposureStrategyVO, result: Result) {
        resultMap[exposureStrategyVO.cacheKey] = result
    }
}
