/*
 * Checks a home list response for three required sections and logs an availability event for each
 * one that is missing. validateHomeUIComponents first passes two gates, the caller's flag and an
 * A/B switch. It then scans entityList with two type filters and calls logMissingData once per
 * absent section, so one call emits zero to three events. Any exception, including one thrown by
 * the logger, is swallowed.
 */
package com.telvilia.mobile.domain.home.monitoring.validator

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.module.CommonABTestMap

/**
 * HomeUIAvailabilityValidator 구현체
 * AvailabilityLogger 인터페이스를 통해 가용성 데이터 로깅
 */
class HomeUIAvailabilityValidatorImpl(
    private val availabilityLogger: AvailabilityLogger
) : HomeUIAvailabilityValidator {

    /**
     * A null entityList ends the check silently, while an empty list fails all three scans and
     * logs three events. A list holding only a LIST_BANNER BannerEntity logs C1Banner and
     * category.
     */
    override fun validateHomeUIComponents(dealListVO: DealListVO, shouldTrackUnavailable: Boolean) {
        try {
            if (!shouldTrackUnavailable) return

            if (!CommonABTestMap.isHomeAvailabilityMonitoringEnabled()) return

            val entityList = dealListVO.entityList ?: return

            val hasC1 = containsLinkGroupOfType(entityList, CommonViewType.NONE_CLICK_IMAGE_PAGER)
            val hasCategory = containsLinkGroupOfType(entityList, CommonViewType.QUICK_GRID_CATEGORY)
            val hasM1 = containsListBanner(entityList)

            if (!hasC1) {
                logMissingData("C1Banner", "noC1Data", "Banner data is missing in home list response")
            }

            if (!hasCategory) {
                logMissingData("category", "noCategoryData", "Category data is missing in home list response")
            }

            if (!hasM1) {
                logMissingData("M1Banner", "noM1Data", "ListBanner data is missing in home list response")
            }

        } catch (e: Throwable) {
            // 모니터링 실패 시 무시
        }
    }

    /**
     * Only LinkGroupEntity items are matched, so a different entity class carrying the same view
     * type does not count.
     */
    private fun containsLinkGroupOfType(entityList: List<CommonListEntity>, type: CommonViewType): Boolean {
        return entityList.filterIsInstance<LinkGroupEntity>()
            .any { it.commonViewType == type }
    }

    private fun containsListBanner(entityList: List<CommonListEntity>): Boolean {
        return entityList.filterIsInstance<BannerEntity>()
            .any { it.commonViewType == CommonViewType.LIST_BANNER }
    }

    /**
     * Only component, reason and message vary; the other arguments are fixed for every
     * missing-section event.
     */
    private fun logMissingData(component: String, reason: String, message: String) {
        availabilityLogger.log(
            "gateway",
            "HomeFragment",
            component,
            CspUnavailableEvent.Source.SERVER,
            CspUnavailableEvent.EventType.RENDER,
            reason,
            message,
            "apiError",
            null
        )
    }
}
