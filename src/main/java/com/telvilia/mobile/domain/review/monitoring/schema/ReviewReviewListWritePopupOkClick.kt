/*
 * Builds the log record sent when the confirm button in the SDP review write popup is tapped. It
 * pairs a fixed event identity with the product, vendor item and SDP visit values. A caller fills
 * Builder and calls build, then reads id, version, mandatory and extra through SchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
 * click_popup_review_write_sdp
 * SDP 리뷰 작성 팝업에서 확인버튼 클릭 시 로그 적재
 */
class ReviewReviewListWritePopupOkClick private constructor(
    private val productId: String?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "1056"
    override val version: String = "2"
    // Each read rewrites the same backing map and returns it, so the constant keys and the three
    // constructor values replace anything stored under those keys earlier. A null field is kept as
    // a key mapped to null rather than left out.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "review"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "review_list_renewal_page"
            mandatoryMap["eventName"] = "click_popup_review_write_sdp"
            mandatoryMap["productId"] = productId
            mandatoryMap["vendorItemId"] = vendorItemId
            mandatoryMap["sdpVisitKey"] = sdpVisitKey
            return mandatoryMap
        }

   // productId has no default, so it must be given when the builder is created. @JvmOverloads lets
   // Java callers leave out the trailing parameters.
   data class Builder @JvmOverloads constructor(
       private var productId: String?
       , private var vendorItemId: Long? = null
       , private var sdpVisitKey: String? = null
       , private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
       , private var ignoredField: Boolean? = null
    ) {
       // The builder's own extra map is handed over, not a copy, so putExtra calls made after
       // build still change the built object's extra.
       fun build(): ReviewReviewListWritePopupOkClick = ReviewReviewListWritePopupOkClick(
           this.productId,
           this.vendorItemId,
           this.sdpVisitKey,
           this.extra
       )

       fun putExtra(key: String, value: Any) = apply {
           this.extra[key] = value
       }

       fun setVendorItemId(vendorItemId: Long?) : Builder {
           this.vendorItemId = vendorItemId
           return this
       }

       fun setSdpVisitKey(sdpVisitKey: String?) : Builder {
           this.sdpVisitKey = sdpVisitKey
           return this
       }
    }
}
