/*
 * Caches exposure strategies built from CommonExposureVO objects, parsing their condition strings
 * once on save and serving them by id afterwards. An A/B flag chooses between two maps. When keyed
 * by id, the first exposure saved for an id wins. When keyed by the whole exposure object, a
 * differing exposure with the same id replaces the older one. The flag is read on every call, so
 * saves and reads made under different flag values use different maps; clearStore empties both.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.exposurestrategy.StringCondition
import com.telvilia.mobile.common.module.CommonABTestMap

class LegoCommonExposureTempStoreImpl : LegoCommonExposureTempStore {
    private val strategiesById = mutableMapOf<String, ExposureStrategyVO>()
    private val strategiesByExposure = mutableMapOf<CommonExposureVO, ExposureStrategyVO>()

    override fun getExposureStrategyVO(id: String): ExposureStrategyVO? {
        return if (CommonABTestMap.isExposureStrategyByVoEnabled()) {
            // Scans the entries and returns the strategy whose exposure id equals id;
            // saveCommonExposure leaves at most one such entry.
            strategiesByExposure.entries.firstOrNull { matchesId(id, it.key) }?.value
        } else {
            strategiesById[id]
        }
    }

    override fun saveCommonExposure(exposure: CommonExposureVO) {
        // Exposures without an id are ignored, since neither map could be looked up without one.
        val id = exposure.id ?: return

        if (CommonABTestMap.isExposureStrategyByVoEnabled()) {
            // An equal exposure object is already stored, so its parsed strategy is kept and
            // nothing is reparsed.
            if (strategiesByExposure.containsKey(exposure)) {
                return
            }

            // Dropping older entries with the same id keeps lookups unambiguous: saving A with id
            // x and then B with id x leaves only B.
            strategiesByExposure.keys.removeAll { matchesId(id, it) }

            val strategy = ExposureStrategyVO(
                key = exposure.id,
                hidingOnError = exposure.hidingOnError,
                exposureCondition = exposure.exposureCondition?.let { StringCondition.parse(it) },
                resetCondition = exposure.resetCondition?.let { StringCondition.parse(it) }
            )
            strategiesByExposure[exposure] = strategy
        } else {
            // The first save wins in this mode; later exposures with the same id are dropped even
            // if their conditions differ.
            if (strategiesById.containsKey(id)) {
                return
            }

            val strategy = ExposureStrategyVO(
                key = exposure.id,
                hidingOnError = exposure.hidingOnError,
                exposureCondition = exposure.exposureCondition?.let { StringCondition.parse(it) },
                resetCondition = exposure.resetCondition?.let { StringCondition.parse(it) }
            )
            strategiesById[id] = strategy
        }
    }

    private fun matchesId(id: String, commonExposure: CommonExposureVO): Boolean {
        return commonExposure.id == id
    }

    override fun clearStore() {
        strategiesById.clear()
        strategiesByExposure.clear()
    }
}
