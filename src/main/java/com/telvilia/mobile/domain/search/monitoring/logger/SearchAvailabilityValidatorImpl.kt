/*
 * Checks search deal list responses and reports render problems through AvailabilityLogger.
 * validateResponse ignores anything that is not a DealListVO and then runs two checks in order.
 * The first logs invalidEntityList when the entity list is null. The second runs only for
 * user-initiated requests with a positive totalCount, and it scans the entities for product
 * content. Every report goes through log, which passes null as the logger's final argument.
 */
package com.telvilia.mobile.domain.search.monitoring.logger

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.malfunction.AvailabilityValidator
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.network.HttpRequestVO

class SearchAvailabilityValidatorImpl(private val availabilityLogger: AvailabilityLogger) : AvailabilityValidator {
    override fun validateResponse(response: Any?, request: HttpRequestVO, isUserProcess: Boolean) {
        if (response !is DealListVO) {
            return
        }

        val vo = response
        validateEntityListNotNull(vo)
        validateEntities(vo, isUserProcess)
    }

    private fun validateEntityListNotNull(vo: DealListVO) {
        if (vo.entityList == null) {
            log(
                "search",
                "SearchFragment",
                "srp",
                CspUnavailableEvent.Source.SERVER,
                CspUnavailableEvent.EventType.RENDER,
                "invalidEntityList",
                "apiError",
                "entityList is null"
            )
        }
    }

    // Logs product entities without display data and a list that has no product entity at all.
    private fun validateEntities(vo: DealListVO, isUserProcess: Boolean) {
        // When isUserProcess is false or totalCount is 0 or less, this check logs nothing.
        if (!isUserProcess || vo.totalCount <= 0) return
        val entityList: MutableList<CommonListEntity>? = vo.entityList
        var containsEntity = false
        // A null list gives no iterator, so the loop is skipped and containsEntity stays false. A
        // null list with a positive totalCount is therefore reported twice, as invalidEntityList
        // and as requiredViewTypeNotExist.
        val iterator = if (entityList != null) entityList.iterator() else null

        while (iterator != null && iterator.hasNext()) {
            val entity = iterator.next()

            // A UWidgetEntity counts as content only while the U widget test is enabled.
            if (CommonABTestMap.isUWidgetEnabled() && entity is UWidgetEntity) {
                containsEntity = true
            }

            if (entity is ProductVitaminEntity) {
                val displayItem = entity.getDisplayItem()
                // Each product without display items gets its own log entry.
                if (displayItem == null || displayItem.isEmpty()) {
                    log(
                        "search",
                        "SearchFragment",
                        "product",
                        CspUnavailableEvent.Source.SERVER,
                        CspUnavailableEvent.EventType.RENDER,
                        "requiredDataNotExist",
                        "apiError",
                        "displayItem is null or empty"
                    )
                }
                // A product missing its display item still counts as content, so it does not
                // trigger the requiredViewTypeNotExist report below.
                containsEntity = true
            }
        }

        if (containsEntity) return

        log(
            "search",
            "SearchFragment",
            "product",
            CspUnavailableEvent.Source.SERVER,
            CspUnavailableEvent.EventType.RENDER,
            "requiredViewTypeNotExist",
            "apiError",
            EntityType.PRODUCT_VITAMIN.toString() + " Type is not exist"
        )
    }

    override fun log(
        domainName: String,
        pageName: String,
        eventName: String,
        source: CspUnavailableEvent.Source,
        eventType: CspUnavailableEvent.EventType,
        errorName: String,
        errorCode: String?,
        errorReason: String?
    ) {
        availabilityLogger.log(domainName, pageName, eventName, source, eventType, errorName, errorReason, errorCode, null)
    }
}
