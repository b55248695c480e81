/*
 * Models the seller review detail impression log as a SchemaModel. Builder setters accept a
 * non-null service type, vendor id and last review position, but the builder fields default to
 * null, so any value not set reaches the constructor as null. Reading mandatory writes five
 * constant keys and then the three values into one stored map, and getId and getVersion return
 * fixed strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
log.common:
  domain: "review"
  logCategory: "impression"
  logType: "impression"
  pageName: "seller_review_detail_page"
log:
  - k: "serviceType"
    v: "입점 구분"
  - k: "vendorId"
    v: "입점사 id"
  - k: "lastReviewPosition"
    v: "입점사 상세리뷰페이지에서 스크롤 하였을 때, 마지막 보여지는 리뷰의 포지션"
 */
class SellerReviewDetailImpression private constructor(
        private val serviceType: String?,
        private val vendorId: String?,
        private val lastReviewPosition: Long?,
        override val extra: MutableMap<String, @JvmSuppressWildcards Any?>,
        private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>()
) : SchemaModel {
    // The fixed keys and current values are written into the map on every read.
    override val mandatory: MutableMap<String, @JvmSuppressWildcards Any?>
        get() = mandatoryMap.apply {
            // Constant keys are put before the variable ones, and mutableMapOf keeps insertion
            // order, so iteration lists the common fields first.
            put("domain", "review")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "seller_review_detail_page")
            put("eventName", "impression_seller_review_detail")
            put("serviceType", serviceType)
            put("vendorId", vendorId)
            // lastReviewPosition is a Long, so a position such as 42 is logged as a number, not as
            // text.
            put("lastReviewPosition", lastReviewPosition)
        }

    override fun getId(): String {
          return "4847"
        }

    override fun getVersion(): String {
          return "1"
        }

    data class Builder(
            private var serviceType: String? = null,
            private var vendorId: String? = null,
            private var lastReviewPosition: Long? = null,
            private val extra: MutableMap<String,  @JvmSuppressWildcards Any?> = mutableMapOf()
    )  {
            /**
             * Each setter returns the same Builder so calls chain, e.g.
             * Builder().setVendorId(v).setLastReviewPosition(42).build(); calling a setter twice
             * keeps only the last value.
             */
            fun setLastReviewPosition(lastReviewPosition: Long): Builder {
                      this.lastReviewPosition = lastReviewPosition
                      return this
                    }
            fun setServiceType(serviceType: String): Builder {
                      this.serviceType = serviceType
                      return this
                    }
            fun setVendorId(vendorId: String): Builder {
                      this.vendorId = vendorId
                      return this
                    }
            /**
             * Returns a fresh instance on each call with a new mandatoryMap, while extra is the
             * builder's own map handed through unchanged.
             */
            fun build(): SellerReviewDetailImpression {
                      return SellerReviewDetailImpression(
                          this.serviceType,
                          this.vendorId,
                          this.lastReviewPosition,
                          this.extra
                      )
                    }
          }
}
