/*
 * Describes one review-writing popup impression event as a SchemaModel. The Builder collects an
 * optional product id, vendor item id and SDP visit key, and build() passes them with the extra
 * map to the private constructor. Reading mandatory then fills one stored map with fixed domain,
 * category, type, page and event keys plus those three values, while getId and getVersion return
 * constant strings for this schema.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
log.common:
  domain: "review"
  logCategory: "impression"
  logType: "impression"
  pageName: "review_list_renewal_page"
log:
  - k: "productId"
    v: "상품 ID"
  - k: "vendorItemId"
    v: "vendorItemId"
  - k: "sdpVisitKey"
    v: "SDP ID"
 */
class ReviewWritingPopupImpression private constructor(
        private val productId: Long?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        override val extra: MutableMap<String, @JvmSuppressWildcards Any?>,
        private val mandatoryMap: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf<String,Any?>().withDefault { null }
) : SchemaModel {
    // The fixed keys and current values are written into the map on every read.
    override val mandatory: MutableMap<String, @JvmSuppressWildcards Any?>
        get() = mandatoryMap.apply {
            // Because apply returns mandatoryMap itself, each read hands back the same map
            // instance; all fields are vals, so repeated reads rewrite identical entries and the
            // map stays at eight keys.
            put("domain", "review")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "review_list_renewal_page")
            put("eventName", "review_writing_popup_impression")
            // A null field is still put, so the key is present with a null value rather than
            // absent; withDefault only affects getValue, not get or put.
            put("productId", productId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
        }

    override fun getId(): String {
          return "18433"
        }

    override fun getVersion(): String {
          return "1"
        }

    // Setters may be called in any order and any number of times, and the last value wins; fields
    // never set stay null.
    data class Builder(
            private var productId: Long? = null,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private val extra: MutableMap<String,  @JvmSuppressWildcards Any?> = mutableMapOf<String,Any?>()
                    .withDefault { null }
    )  {
            fun setProductId(productId: Long?): Builder {
                      this.productId = productId
                      return this
                    }
            fun setSdpVisitKey(sdpVisitKey: String?): Builder {
                      this.sdpVisitKey = sdpVisitKey
                      return this
                    }
            fun setVendorItemId(vendorItemId: Long?): Builder {
                      this.vendorItemId = vendorItemId
                      return this
                    }
            // Each call creates a new object with its own mandatoryMap from the default parameter,
            // but extra is this builder's map passed without copying.
            fun build(): ReviewWritingPopupImpression {
                      return ReviewWritingPopupImpression(
                          this.productId,
                          this.vendorItemId,
                          this.sdpVisitKey,
                          this.extra
                      )
                    }
          }
}
