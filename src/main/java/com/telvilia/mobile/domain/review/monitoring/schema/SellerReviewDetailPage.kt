/*
 * Represents a seller review detail page view log as a SchemaModel, carrying service type, vendor
 * id, score type, score and review count. Values flow from the chained Builder setters through
 * build() into the private constructor. Each read of mandatory writes four constant keys plus
 * these five values into a single map kept for the object's lifetime. getId and getVersion return
 * fixed strings that identify the schema.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
log.common:
  domain: "review"
  logCategory: "view"
  logType: "page"
  pageName: "seller_review_detail_page"
log:
  - k: "serviceType"
    v: "입점 구분"
  - k: "vendorId"
    v: "입점사 id"
  - k: "scoreType"
    v: "입점사 판매자의 총점, 품목별 점수를 나타내는 scoreType"
  - k: "score"
    v: "입점사 판매자의 총점, 품목별 점수"
  - k: "reviewCount"
    v: "리뷰 개수"
 */
class SellerReviewDetailPage private constructor(
        private val serviceType: String?,
        private val vendorId: String?,
        private val scoreType: String?,
        private val score: Long?,
        private val reviewCount: Long?,
        override val extra: MutableMap<String, @JvmSuppressWildcards Any?>,
        private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>()
) : SchemaModel {
    // The fixed keys and current values are written into the map on every read.
    override val mandatory: MutableMap<String, @JvmSuppressWildcards Any?>
        get() = mandatoryMap.apply {
            // Four constant keys plus five field keys give nine entries; rereading mandatory
            // overwrites them without growing the map.
            put("domain", "review")
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", "seller_review_detail_page")
            put("serviceType", serviceType)
            put("vendorId", vendorId)
            put("scoreType", scoreType)
            // score and reviewCount are Long, so a whole score such as 4 is logged as a number,
            // and a fractional score cannot be held by this field.
            put("score", score)
            put("reviewCount", reviewCount)
        }

    override fun getId(): String {
          return "4707"
        }

    override fun getVersion(): String {
          return "1"
        }

    /**
     * All five fields start null, and because the setters take non-null arguments, a field can
     * only become non-null, never be reset to null through this builder.
     */
    data class Builder(
            private var serviceType: String? = null,
            private var vendorId: String? = null,
            private var scoreType: String? = null,
            private var score: Long? = null,
            private var reviewCount: Long? = null,
            private val extra: MutableMap<String,  @JvmSuppressWildcards Any?> = mutableMapOf()
    )  {
            fun setReviewCount(reviewCount: Long): Builder {
                      this.reviewCount = reviewCount
                      return this
                    }
            fun setScore(score: Long): Builder {
                      this.score = score
                      return this
                    }
            fun setScoreType(scoreType: String): Builder {
                      this.scoreType = scoreType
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
             * Argument order must match the constructor's parameter order: serviceType, vendorId,
             * scoreType, score, reviewCount, then extra; the three Strings share a type, as do the
             * two Longs, so a swap among them would still compile.
             */
            fun build(): SellerReviewDetailPage {
                      return SellerReviewDetailPage(
                          this.serviceType,
                          this.vendorId,
                          this.scoreType,
                          this.score,
                          this.reviewCount,
                          this.extra
                      )
                    }
          }
}
