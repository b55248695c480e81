/*
 * Describes one click event on the "go to cart" action as a SchemaModel log record. Callers fill a
 * Builder through chained setters and call build(), which hands every collected value to the
 * private constructor. On each read, the mandatory getter writes fourteen keys into one map that
 * the instance owns and returns that map. Three of those keys are fixed constants, and the rest
 * copy the constructor fields, nulls included. The id and version getters return the constants
 * "7483" and "1".
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(). That call never passes
 * mandatoryParams, so each instance gets its own fresh map from the default.
 */
class MlsdpGoToCartClick private constructor(
        private val domain: String?,                                    // 도메인 별 로그 구분 위한 값
        private val pageName: String?,                                  // PageName
        private val productId: Long?,                                   // 상품을 식별하기 위한 최상위키
        private val itemId: Long?,                                      // ItemId
        private val vendorItemId: Long?,                                // VendorItemId
        private val clickSource: String?,                               // 클릭 소스
        private val sourceType: String?,                                // 소스타입
        private val trafficName: String?,                               // 트래픽 노출 영역
        private val pageId: String?,                                    // pageId
        private val widgetId: String?,                                  // widgetId
        private val trafficType: String?,                               // 트래픽 타입
        override val extra: Map<String, Any?>,                          // 기타 파라미터 추가용
        private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            /**
             * withDefault changes only getValue, which now yields null for absent keys; plain get
             * and indexing already return null for missing entries.
             */
            null
        }
                        ) : SchemaModel {

    // Returned unchanged by id; the schema identity is fixed per class and does not depend on any
    // builder input.
    private val schemaId = "7483"
    private val schemaVersion = "1"

    // Refills the fixed fields on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Every read returns the same map instance. These fourteen keys are overwritten on
            // every read, so a caller's edits to them are lost on the next read, while keys the
            // caller adds survive.
            mandatoryParams["domain"] = domain                                     // 도메인 별 로그 구분 위한 값
            // The three constant keys (logCategory, logType, eventName) take no input and stay the
            // same for every instance.
            mandatoryParams["logCategory"] = "event"                               // event 고정
            mandatoryParams["logType"] = "click"                                   // click 고정
            mandatoryParams["pageName"] = pageName                                 // PageName
            mandatoryParams["eventName"] = "click_mlsdp_go_to_cart"                // click_mlsdp_go_to_cart 고정
            mandatoryParams["productId"] = productId                               // 상품을 식별하기 위한 최상위키
            mandatoryParams["itemId"] = itemId                                     // ItemId
            mandatoryParams["vendorItemId"] = vendorItemId                         // VendorItemId
            mandatoryParams["clickSource"] = clickSource                           // 클릭 소스
            mandatoryParams["sourceType"] = sourceType                             // 소스타입
            mandatoryParams["trafficName"] = trafficName                           // 트래픽 노출 영역
            mandatoryParams["pageId"] = pageId                                     // pageId
            mandatoryParams["widgetId"] = widgetId                                 // widgetId
            mandatoryParams["trafficType"] = trafficType                           // 트래픽 타입
            return mandatoryParams
        }

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Each setter mutates this builder and returns it through apply so calls can chain. setDomain
    // and setPageName accept only non-null strings, while the other setters accept null to clear a
    // value.
    data class Builder(
            private var domain: String? = null,                          // 도메인 별 로그 구분 위한 값
            private var pageName: String? = null,                        // PageName
            private var productId: Long? = null,                         // 상품을 식별하기 위한 최상위키
            private var itemId: Long? = null,                            // ItemId
            private var vendorItemId: Long? = null,                      // VendorItemId
            private var clickSource: String? = null,                     // 클릭 소스
            private var sourceType: String? = null,                      // 소스타입
            private var trafficName: String? = null,                     // 트래픽 노출 영역
            private var pageId: String? = null,                          // pageId
            private var widgetId: String? = null,                        // widgetId
            private var trafficType: String? = null,                     // 트래픽 타입
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault {
                /**
                 * The extra map is passed to build() by reference, so every instance built from
                 * this builder shares the same extra map.
                 */
                null
            }
                      ) {

        fun setClickSource(clickSource: String?) = apply { this.clickSource = clickSource }

        fun setDomain(domain: String) = apply { this.domain = domain }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setPageId(pageId: String?) = apply { this.pageId = pageId }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setTrafficName(trafficName: String?) = apply { this.trafficName = trafficName }

        fun setTrafficType(trafficType: String?) = apply { this.trafficType = trafficType }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        // build() reads the builder's current values, so it can run repeatedly. For example,
        // building, then calling setItemId(5), then building again gives two instances whose
        // itemId entries are the earlier value and 5.
        fun build() = MlsdpGoToCartClick(domain, pageName, productId, itemId, vendorItemId, clickSource, sourceType, trafficName, pageId, widgetId, trafficType, extra)
    }

    companion object
}
