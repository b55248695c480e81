/*
 * Picks one implementation of a feature interface from providers keyed by AB test features, asking
 * the AB test manager which option is active for each test. The first entry in map iteration order
 * whose option is active wins. If none is active, a fallback provider is used, and failing that, a
 * NoOp proxy of the interface.
 */
package com.telvilia.mobile.common.module

import com.telvilia.mobile.abtest.extentions.ABTestManager
import com.telvilia.mobile.foundation.mvp.internal.NoOp
import javax.inject.Provider

class FeatureSelectorImpl<T>(private val maps: Map<ABTestFeature, Provider<*>>,
                             private val abTestManager: ABTestManager) : FeatureSelector<T> {

    override fun get(featureInterface: Class<*>): T {
        var defaultProvider: Provider<*>? = null

        for (key in maps.keys) {
            if (key.option().isEmpty()) {
                // option 과 testId 가 모두 없으면 단일 기본 구현 모드
                if (key.testId() == 0) {
                    // An entry with neither option nor test id must be the map's only entry, so
                    // any other entry next to it throws.
                    if (maps.size > 1) {
                        throw IllegalStateException("Default Impl Mode can accept only one impl")
                    } else {
                        return maps[key]!!.get() as T
                    }
                } else {
                    // Empty option with a nonzero test id marks the fallback; if several exist,
                    // the last one iterated is kept.
                    defaultProvider = maps[key]
                }
            } else if (isFeatureActive(key)) {
                return maps[key]!!.get() as T
            }
        }

        if (defaultProvider != null) {
            return defaultProvider.get() as T
        } else {
            return NoOp.createNoOpProxy(featureInterface) as T
        }
    }

    private fun isFeatureActive(feature: ABTestFeature): Boolean {
        val activatedOption = abTestManager.getOption(feature.testId())
        // Active when the option returned for this test id is one of the key's listed options.
        return feature.option().contains(activatedOption)
    }
}
