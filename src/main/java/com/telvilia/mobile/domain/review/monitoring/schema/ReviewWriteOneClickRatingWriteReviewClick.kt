/*
 * Builds the event payload for a click on the write-review action of the one-click rating feature
 * in the review domain. Callers create a Builder with pageName, productId, vendorItemId and
 * buttonArea, chain setters for optional fields, and then call build(), which turns the PageName
 * enum into its string value. The logger side reads the result through SchemaModel. getId and
 * getVersion give the fixed schema identity, getMandatory puts every field plus a constant domain,
 * category, type and event name into one map, and getExtra returns the map the Builder created.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Log Schema - ReviewWriteOneClickRatingWriteReviewClick
 * ID: 5767
 */
class ReviewWriteOneClickRatingWriteReviewClick private constructor(
    private val pageName: String?,
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val serviceType: String?,
    private val vendorId: String?,
    private val itemId: Long?,
    private val buttonArea: String?,
    private val isIncentivizedItem: Boolean?,
    private val reviewCount: Long?,
    private val isDemandReview: Boolean?,
    private val numHelpfulUsers: Long?,
    private val reviewDueDate: String?,
    private val channel: String?,
    private val reorderItemType: String?,
    private val extra: MutableMap<String, Any?>,
    // Filled with the log fields on every getMandatory() call
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // The schema id and version are fixed strings that are returned unchanged and never depend on
    // the values supplied to the Builder.
    private val id = "5767"

    private val version = "5"

    override fun getId(): String {
        return id
    }

    override fun getVersion(): String {
        return version
    }

    // Writes into the same mandatory map on every call and returns that instance, so repeated
    // calls overwrite the same keys instead of growing the map. Null fields are stored as keys
    // with null values, not left out. A caller that edits the returned map changes the map the
    // next call starts from, although every key below is written again.
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        put("domain", "review")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", pageName)
        // Unlike the other fields, the event name is a constant here, so every instance reports
        // the same event.
        put("eventName", "click_review_write_one_click_rating_write_review")
        put("productId", productId)
        put("vendorItemId", vendorItemId)
        put("serviceType", serviceType)
        put("vendorId", vendorId)
        put("itemId", itemId)
        put("buttonArea", buttonArea)
        put("isIncentivizedItem", isIncentivizedItem)
        put("reviewCount", reviewCount)
        put("isDemandReview", isDemandReview)
        put("numHelpfulUsers", numHelpfulUsers)
        put("reviewDueDate", reviewDueDate)
        put("channel", channel)
        put("reorderItemType", reorderItemType)
    }

    // Returns the exact map instance that build() passed in, which is the Builder's own extra map,
    // not a copy.
    override fun getExtra(): MutableMap<String, Any?> = extra

    companion object {}

    // Each constant carries the lowercase string that build() stores as pageName; for example,
    // HOME is logged as "home", and a null PageName stays null.
    enum class PageName(val value: String) {
        ADD_REVIEW_LIST_PAGE("add_review_list_page"),
        MY_REVIEWER_PAGE("my_reviewer_page"),
        REVIEW_PRODUCT_LIST("review_product_list"),
        REVIEW_COMPLETE_PAGE("review_complete_page"),
        HOME("home"),
        MCLP("mclp"),
        REVIEW_LIST_RENEWAL_PAGE("review_list_renewal_page"),
        THANK_YOU_PAGE("thank_you_page"),
    }

    data class Builder(
        private var pageName: PageName?,
        private var productId: Long?,
        private var vendorItemId: Long?,
        private var serviceType: String? = null,
        private var vendorId: String? = null,
        private var itemId: Long? = null,
        private var buttonArea: String?,
        private var isIncentivizedItem: Boolean? = null,
        private var reviewCount: Long? = null,
        private var isDemandReview: Boolean? = null,
        private var numHelpfulUsers: Long? = null,
        private var reviewDueDate: String? = null,
        private var channel: String? = null,
        private var reorderItemType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Lets callers pass the four values that have no default positionally, in this order. The
        // delegation names buttonArea because it is not fourth in the primary constructor. Naming
        // ignoredField makes the call match only the primary constructor, since this one has no
        // such parameter.
        constructor(
            pageName: PageName?,
            productId: Long?,
            vendorItemId: Long?,
            buttonArea: String?,
        ) : this(
            pageName,
            productId,
            vendorItemId,
            buttonArea = buttonArea,
            ignoredField = null,
        )

        // Each setter returns the Builder itself through apply, so calls can be chained before
        // build(); passing null clears a value set earlier.
        fun setIsIncentivizedItem(isIncentivizedItem: Boolean?) = apply { this.isIncentivizedItem = isIncentivizedItem }

        fun setReviewCount(reviewCount: Long?) = apply { this.reviewCount = reviewCount }

        fun setIsDemandReview(isDemandReview: Boolean?) = apply { this.isDemandReview = isDemandReview }

        fun setChannel(channel: String?) = apply { this.channel = channel }

        fun setReorderItemType(reorderItemType: String?) = apply { this.reorderItemType = reorderItemType }

        fun setVendorId(vendorId: String?) = apply { this.vendorId = vendorId }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setServiceType(serviceType: String?) = apply { this.serviceType = serviceType }

        // Creates a new model on each call. Because mandatory is not passed, every built instance
        // starts with its own empty map, while all instances built from one Builder share its
        // extra map.
        fun build() = ReviewWriteOneClickRatingWriteReviewClick(
            pageName = pageName?.value,
            productId = productId,
            vendorItemId = vendorItemId,
            serviceType = serviceType,
            vendorId = vendorId,
            itemId = itemId,
            buttonArea = buttonArea,
            isIncentivizedItem = isIncentivizedItem,
            reviewCount = reviewCount,
            isDemandReview = isDemandReview,
            numHelpfulUsers = numHelpfulUsers,
            reviewDueDate = reviewDueDate,
            channel = channel,
            reorderItemType = reorderItemType,
            extra = extra
        )
    }
}
