/*
 * Describes one delete-click event as a log record, built through its Builder and read through
 * SchemaModel in the same way as the page-view schema. Here the event name is fixed and the page
 * name varies: it is chosen from the PageName enum and stored as that enum's string.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewWriteRenewalPageDeleteClick private constructor(
    private val pageName: String?,
    private val vendorId: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val reviewId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "4850"

    override val version: String = "2"

    // Refills the fixed log fields on every read and hands back the same map.
    override val mandatory: Map<String, Any?>
        get() {
            // The ten keys are rewritten on each read; pageName is the enum's string, for example
            // MY_REVIEWER_PAGE gives "my_reviewer_page", or null when the builder got no page
            // name.
            mandatoryMap["domain"] = "review"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = "click_review_write_renewal_page_delete"
            mandatoryMap["vendorId"] = vendorId
            mandatoryMap["productId"] = productId
            mandatoryMap["itemId"] = itemId
            mandatoryMap["vendorItemId"] = vendorItemId
            mandatoryMap["reviewId"] = reviewId
            return mandatoryMap
        }

    enum class PageName(val value: String) {
        REVIEW_WRITE_RENEWAL_PAGE("review_write_renewal_page"),
        MY_REVIEWER_PAGE("my_reviewer_page"),
    }

    // pageName through vendorItemId have no defaults and must be passed, though they may be null;
    // reviewId is the only field with a setter and stays null unless setReviewId is called.
    data class Builder(
        private var pageName: PageName?,
        private var vendorId: String?,
        private var productId: Long?,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var reviewId: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // ignoredField is passed explicitly so the call resolves to the primary constructor.
        constructor(
            pageName: PageName?,
            vendorId: String?,
            productId: Long?,
            itemId: Long?,
            vendorItemId: Long?,
        ) : this(
            pageName = pageName,
            vendorId = vendorId,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            ignoredField = null,
        )

        // Returns this builder for chaining; passing null clears a review id set earlier.
        fun setReviewId(value: Long?) = apply { this.reviewId = value }

        // pageName is reduced to its string here; extra is passed as the same map object, not
        // copied.
        fun build(): ReviewWriteRenewalPageDeleteClick =
            ReviewWriteRenewalPageDeleteClick(
                pageName = pageName?.value,
                vendorId = vendorId,
                productId = productId,
                itemId = itemId,
                vendorItemId = vendorItemId,
                reviewId = reviewId,
                extra = extra,
            )
    }

    companion object
}
