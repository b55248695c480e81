/*
 * Decides whether a lego common exposure may be shown, and forwards dismiss and visit events,
 * using the temp store as the shared source of exposure strategy data. evaluate writes the
 * incoming exposure to the store first and then asks the presenter to judge the strategy read back
 * by id.
 */
package com.telvilia.mobile.common.lego

import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStore
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.module.CommonABTestMap

class LegoExposureManagerImpl(
    legoCommonExposureTempStore: LegoCommonExposureTempStore,
    exposurePresenter: ExposurePresenter
) : LegoExposureManager {
    private val store = legoCommonExposureTempStore
    private val presenter = exposurePresenter

    override fun evaluate(commonExposureVO: CommonExposureVO): Boolean {
        // An exposure without an id cannot be looked up, so it counts as exposable and neither the
        // store nor the presenter is touched.
        val id = commonExposureVO.id ?: return true

        if (CommonABTestMap.shouldAlwaysSaveCommonExposure()) {
            store.saveCommonExposure(commonExposureVO)
        } else if (store.getExposureStrategyVO(id) == null) {
            store.saveCommonExposure(commonExposureVO)
        }

        return presenter.evaluate(store.getExposureStrategyVO(id))
    }

    override fun recordDismiss(id: String) {
        presenter.recordDismissal(store.getExposureStrategyVO(id))
    }

    override fun recordVisit(id: String) {
        presenter.recordVisit(store.getExposureStrategyVO(id))
    }

    override fun recordVisitRetainingEvaluatedResult(id: String) {
        presenter.recordVisitRetainingEvaluatedResult(store.getExposureStrategyVO(id))
    }
}
