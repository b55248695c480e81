/*
 * Models the impression of a seller review report alarm in the review alarm list as a SchemaModel,
 * with the same three string fields as the click schema for that alarm but its own constant keys
 * and id. Builder setters store the review id, product id and alarm type, and build() hands them
 * and the extra map to the private constructor. Each read of mandatory rewrites eight entries into
 * one stored map, and getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
log.common:
  domain: "review"
  logCategory: "impression"
  logType: "impression"
  pageName: "review_alarm_list_page"
  eventName: "impression_seller_review_report_alarm"
log:
  - k: "reviewId"
    v: "신고알람 리뷰아이디"
  - k: "productId"
    v: "신고알람 상품 id"
  - k: "alarmType"
    v: "신고알람 타입"
 */
class SellerReviewReportAlarmImpression private constructor(
        private val reviewId: String?,
        private val productId: String?,
        private val alarmType: String?,
        override val extra: MutableMap<String, @JvmSuppressWildcards Any?>,
        private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>()
) : SchemaModel {
    // The fixed keys and current values are written into the map on every read.
    override val mandatory: MutableMap<String, @JvmSuppressWildcards Any?>
        get() = mandatoryMap.apply {
            // logCategory and logType are both "impression" here, matching log.common, and
            // eventName names this specific alarm impression.
            put("domain", "review")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "review_alarm_list_page")
            put("eventName", "impression_seller_review_report_alarm")
            // A null field still produces a key with a null value, so consumers see all eight keys
            // whatever was set.
            put("reviewId", reviewId)
            put("productId", productId)
            put("alarmType", alarmType)
        }

    override fun getId(): String {
          return "5237"
        }

    override fun getVersion(): String {
          return "1"
        }

    /**
     * The builder is a data class, so two builders holding equal field values and equal extra maps
     * compare equal and share a hash code.
     */
    data class Builder(
            private var reviewId: String? = null,
            private var productId: String? = null,
            private var alarmType: String? = null,
            private val extra: MutableMap<String,  @JvmSuppressWildcards Any?> = mutableMapOf()
    )  {
            fun setAlarmType(alarmType: String?): Builder {
                      this.alarmType = alarmType
                      return this
                    }
            fun setProductId(productId: String?): Builder {
                      this.productId = productId
                      return this
                    }
            fun setReviewId(reviewId: String?): Builder {
                      this.reviewId = reviewId
                      return this
                    }
            /**
             * Each call returns a new object with its own mandatoryMap, but extra is the builder's
             * map itself, so entries added through one built object's extra show up in every
             * object built from this builder.
             */
            fun build(): SellerReviewReportAlarmImpression {
                      return SellerReviewReportAlarmImpression(
                          this.reviewId,
                          this.productId,
                          this.alarmType,
                          this.extra
                      )
                    }
          }
}
