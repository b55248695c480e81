/*
 * Describes a tap on the add image or video control of the review write page as a log record.
 * Builder collects the product, vendor, rating and type values, and build turns the ReviewType
 * enum into its text. The built object exposes a fixed id and version plus a mandatory map, which
 * the logger reads through SchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
 *  click_review_write_add_media 로그
 * 리뷰 작성페이지에서 이미지/동영상 클릭 시 로그
 */
class ReviewReviewWriteAddMediaClick private constructor(
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val vendorId: String?,
    private val serviceType: String?,
    private val rating: String?,
    private val reviewType: String?,
    private val writeType: String?,
    private val thumbType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "1123"
    override val version: String = "2"
    // The map is refilled on each access into the same instance, so these values replace whatever
    // an earlier reader left under these keys.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "review"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "write_review_page"
            mandatoryMap["eventName"] = "click_review_write_add_media"
            mandatoryMap["productId"] = productId
            mandatoryMap["vendorItemId"] = vendorItemId
            mandatoryMap["vendorId"] = vendorId
            mandatoryMap["serviceType"] = serviceType
            mandatoryMap["rating"] = rating
            mandatoryMap["reviewType"] = reviewType
            mandatoryMap["writeType"] = writeType
            mandatoryMap["thumbType"] = thumbType
            return mandatoryMap
        }

   // vendorId and serviceType have no setters, so they can only come from these constructor
   // arguments.
   data class Builder(private var productId: Long? = null
       , private var vendorItemId: Long? = null
       , private var vendorId: String? = null
       , private var serviceType: String? = null
       , private var rating: String? = null
       , private var reviewType: ReviewType? = null
       , private var writeType: String? = null
       , private var thumbType: String? = null
       , private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
       // reviewType is kept as the enum and reduced to its value here.
       // setReviewType(ReviewType.PQR) gives "PQR" in mandatory, and an unset type gives null.
       // extra is passed as the same map, not a copy.
       fun build(): ReviewReviewWriteAddMediaClick = ReviewReviewWriteAddMediaClick(
           this.productId,
           this.vendorItemId,
           this.vendorId,
           this.serviceType,
           this.rating,
           this.reviewType?.value,
           this.writeType,
           this.thumbType,
           this.extra
       )

       // Adds or overwrites one extra entry and returns the same builder for chaining. The value
       // must be non-null.
       fun putExtra(key: String, value: Any) = apply {
           this.extra[key] = value
       }

       fun setProductId(productId: Long?) : Builder {
           this.productId = productId
           return this
       }

       fun setVendorItemId(vendorItemId: Long?) : Builder {
           this.vendorItemId = vendorItemId
           return this
       }

       fun setRating(rating: String?) : Builder {
           this.rating = rating
           return this
       }

       fun setReviewType(reviewType: ReviewType?) : Builder {
           this.reviewType = reviewType
           return this
       }

       fun setWriteType(writeType: String?) : Builder {
           this.writeType = writeType
           return this
       }

       fun setThumbType(thumbType: String?) : Builder {
           this.thumbType = thumbType
           return this
       }
    }
    // Each constant's value equals its name, so the log carries exactly SR or PQR.
    enum class ReviewType(val value: String) {
        SR("SR") , PQR("PQR")
    }
}
