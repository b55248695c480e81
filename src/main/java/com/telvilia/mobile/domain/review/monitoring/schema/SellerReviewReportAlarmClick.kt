/*
 * Models a click on a seller review report alarm in the review alarm list as a SchemaModel. The
 * Builder takes a review id, product id and alarm type, all nullable strings, and build() forwards
 * them with the extra map to the private constructor. Reading mandatory writes five constant keys,
 * including the event name, followed by those three values into one stored map; getId and
 * getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
log.common:
  domain: "review"
  logCategory: "event"
  logType: "click"
  pageName: "review_alarm_list_page"
  eventName: "click_seller_review_report_alarm"
log:
  - k: "reviewId"
    v: "신고알람 리뷰 id"
  - k: "productId"
    v: "신고알람 상품 id"
  - k: "alarmType"
    v: "신고알람 타입"
 */
class SellerReviewReportAlarmClick private constructor(
        private val reviewId: String?,
        private val productId: String?,
        private val alarmType: String?,
        override val extra: MutableMap<String, @JvmSuppressWildcards Any?>,
        private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>()
) : SchemaModel {
    // The fixed keys and current values are written into the map on every read.
    override val mandatory: MutableMap<String, @JvmSuppressWildcards Any?>
        get() = mandatoryMap.apply {
            // These constants repeat the log.common block above, so a change to the schema has to
            // update both places.
            put("domain", "review")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "review_alarm_list_page")
            put("eventName", "click_seller_review_report_alarm")
            // Ids are held as strings here, so a value such as "123" is logged as text, not as a
            // number.
            put("reviewId", reviewId)
            put("productId", productId)
            put("alarmType", alarmType)
        }

    override fun getId(): String {
          return "5236"
        }

    override fun getVersion(): String {
          return "1"
        }

    data class Builder(
            private var reviewId: String? = null,
            private var productId: String? = null,
            private var alarmType: String? = null,
            private val extra: MutableMap<String,  @JvmSuppressWildcards Any?> = mutableMapOf()
    )  {
            /**
             * Setters accept null, so a value set earlier can be cleared by passing null before
             * build().
             */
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
             * No field is required: build() succeeds even when no setter was called, leaving all
             * three values null in the mandatory map.
             */
            fun build(): SellerReviewReportAlarmClick {
                      return SellerReviewReportAlarmClick(
                          this.reviewId,
                          this.productId,
                          this.alarmType,
                          this.extra
                      )
                    }
          }
}
