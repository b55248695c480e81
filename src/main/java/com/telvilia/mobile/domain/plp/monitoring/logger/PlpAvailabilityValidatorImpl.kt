/*
 * Checks product list responses for missing data and reports each problem to the injected
 * AvailabilityLogger as a server render error on ProductListFragment. validateResponse ignores
 * anything that is not a DealListVO. It then runs the entity list check and the display item
 * check, and runs the link category check only when the request URL contains
 * CONTAIN_URL_FOR_SCHEMA_396299. Each private check calls log, which forwards to
 * AvailabilityLogger, so one response can produce several log entries.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.malfunction.AvailabilityValidator
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.network.HttpRequestVO

class PlpAvailabilityValidatorImpl(private val availabilityLogger: AvailabilityLogger) : AvailabilityValidator {

    companion object {
        private const val DOMAIN_NAME = "plp"
        private const val PAGE_NAME = "ProductListFragment"
        private const val EVENT_NAME_PRODUCT_LIST = "productListPage"
        private const val EVENT_NAME_TAB_BAR = "freshCategoryTabBar"
        private const val EVENT_NAME_PRODUCT = "product"
        private const val ERROR_TYPE_API_ERROR = "apiError"

        private const val CONTAIN_URL_FOR_SCHEMA_396299 = "396299"
    }

    override fun validateResponse(response: Any?, header: HttpRequestVO, fromCache: Boolean) {
        response?.let {
            // Because let is inline, this return leaves validateResponse itself, not only the let
            // block. A null response also skips every check.
            if (it !is DealListVO) return
            checkEntityListPresent(it, fromCache)
            checkDisplayItems(it, fromCache)

            if (header.url != null && header.url.contains(CONTAIN_URL_FOR_SCHEMA_396299)) {
                checkLinkCategoryExists(it, fromCache)
            }
        }
    }

    private fun checkEntityListPresent(dealListVO: DealListVO, fromCache: Boolean) {
        // Logs once when entityList is null; an empty list passes this check.
        dealListVO.entityList ?: run {
            log(DOMAIN_NAME, PAGE_NAME, EVENT_NAME_PRODUCT_LIST, CspUnavailableEvent.Source.SERVER, CspUnavailableEvent.EventType.RENDER, "invalidEntityList", ERROR_TYPE_API_ERROR, "entityList is null")
        }
    }

    private fun checkDisplayItems(dealListVO: DealListVO, fromCache: Boolean) {
        // A null entityList skips this loop, so that case is reported only by
        // checkEntityListPresent. Only ProductVitaminEntity items are checked, and each one with a
        // null or empty displayItem logs its own "requiredDataNotExist" entry. For example, three
        // such products give three log calls.
        dealListVO.entityList?.forEach {
            if (it is ProductVitaminEntity) {
                val displayItem = it.displayItem
                if (displayItem.isNullOrEmpty()) {
                    log(DOMAIN_NAME, PAGE_NAME, EVENT_NAME_PRODUCT, CspUnavailableEvent.Source.SERVER, CspUnavailableEvent.EventType.RENDER, "requiredDataNotExist", ERROR_TYPE_API_ERROR, "displayItem is not exist")
                }
            }
        }
    }

    private fun checkLinkCategoryExists(dealListVO: DealListVO, fromCache: Boolean) {
        // The check runs only for cached responses; for a response that is not from the cache it
        // does nothing.
        if (fromCache) {
            var linkCategoryExist = false
            dealListVO.entityList?.forEach {
                if (it is LinkCategoryEntity) {
                    linkCategoryExist = true
                }
                // When the U-widget tab bar A/B flag is on, a UWidgetEntity also counts, so a list
                // that holds only U-widgets is not reported.
                if(CommonABTestMap.isUWidgetTabBarEnabled() && it is UWidgetEntity) {
                    linkCategoryExist = true
                }
            }

            // Logs at most once per response. It also logs when entityList is null or empty,
            // because the flag then stays false.
            if (!linkCategoryExist)
                log(DOMAIN_NAME, PAGE_NAME, EVENT_NAME_TAB_BAR, CspUnavailableEvent.Source.SERVER, CspUnavailableEvent.EventType.RENDER, "requiredViewTypeNotExist", ERROR_TYPE_API_ERROR, "${EntityType.LINK_CATEGORY} Type is not exist")
        }
    }

    override fun log(domainName: String,
                     pageName: String,
                     eventName: String,
                     source: CspUnavailableEvent.Source,
                     eventType: CspUnavailableEvent.EventType,
                     errorMessage: String,
                     errorCode: String?,
                     errorDescription: String?) {
        // The AvailabilityLogger call takes errorDescription before errorCode, and its last
        // argument is always null.
        availabilityLogger.log(
                domainName,
                pageName,
                eventName,
                source,
                eventType,
                errorMessage,
                errorDescription,
                errorCode,
                null
        )
    }

}
