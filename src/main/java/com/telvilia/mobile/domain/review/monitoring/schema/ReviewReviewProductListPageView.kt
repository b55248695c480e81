/*
 * Builds the page view record for the review_product_list page, carrying the event name, order,
 * vendor item, SDP visit key and source the caller supplies. Values pass from Builder through
 * build into the private constructor. The logger then reads mandatory and extra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
 * Review review_product_list 페이지 관련 로그
 * 리뷰 리스트 페이지별 로그 적재.
 */
class ReviewReviewProductListPageView private constructor(
    private val eventName: String?,
    private val orderId: Double?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val source: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "1073"
    override val version: String = "2"
    // The map is recomputed on every read into one reused instance, with the five caller values
    // written after the four fixed keys. For example, a null source still appears as the key
    // "source" mapped to null.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "review"
            mandatoryMap["logCategory"] = "view"
            mandatoryMap["logType"] = "page"
            mandatoryMap["pageName"] = "review_product_list"
            mandatoryMap["eventName"] = eventName
            mandatoryMap["orderId"] = orderId
            mandatoryMap["vendorItemId"] = vendorItemId
            mandatoryMap["sdpVisitKey"] = sdpVisitKey
            mandatoryMap["source"] = source
            return mandatoryMap
        }

   // Every parameter defaults to null. eventName and extra have no setter or putExtra, so they are
   // set through these constructor arguments.
   data class Builder(private var eventName: String? = null
                 , private var orderId: Double? = null
                 , private var vendorItemId: Long? = null
                 , private var sdpVisitKey: String? = null
                 , private var source: String? = null
                 , private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
       // extra goes to the built object by reference, so later changes to that map also appear in
       // the log record.
       fun build(): ReviewReviewProductListPageView = ReviewReviewProductListPageView(
           this.eventName,
           this.orderId,
           this.vendorItemId,
           this.sdpVisitKey,
           this.source,
           this.extra
       )


       fun setOrderId(orderId: Double?) : Builder {
           this.orderId = orderId
           return this
       }

       fun setVendorItemId(vendorItemId: Long?) : Builder {
           this.vendorItemId = vendorItemId
           return this
       }

       fun setSdpVisitKey(sdpVisitKey: String?) : Builder {
           this.sdpVisitKey = sdpVisitKey
           return this
       }

       fun setSource(source: String?) : Builder {
           this.source = source
           return this
       }
    }
}
