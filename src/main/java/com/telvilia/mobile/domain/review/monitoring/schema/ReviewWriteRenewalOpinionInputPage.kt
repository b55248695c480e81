/*
 * Builds the page-view payload for the renewed review-writing opinion input screen in the review
 * domain. The Builder takes page name, service type, vendor, product, item and vendor item ids,
 * thumb type and review type. build() converts the PageName, ThumbType, IsNew and ReviewType enums
 * to their values before the private constructor stores them. getMandatory merges these fields
 * with a constant domain, view category and page type into one reused map, and getExtra returns
 * the Builder's extra map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Log Schema - ReviewWriteRenewalOpinionInputPage
 * ID: 4572
 */
class ReviewWriteRenewalOpinionInputPage private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val serviceType: String?,
    private val vendorId: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val thumbType: String?,
    private val isNew: Long?,
    private val reviewType: String?,
    private val rating: String?,
    private val extra: MutableMap<String, Any?>,
    // Filled with the log fields on every getMandatory() call
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // The schema id and version are fixed for this class; this schema reports version "2" whatever
    // values were supplied.
    private val id = "4572"

    private val version = "2"

    override fun getId(): String {
        return id
    }

    override fun getVersion(): String {
        return version
    }

    // Refills one map on each call and returns that same instance. eventName, isNew and rating are
    // written even when null, so consumers always see these keys.
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        put("domain", "review")
        put("logCategory", "view")
        put("logType", "page")
        put("pageName", pageName)
        put("eventName", eventName)
        put("serviceType", serviceType)
        put("vendorId", vendorId)
        put("productId", productId)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("thumbType", thumbType)
        put("isNew", isNew)
        put("reviewType", reviewType)
        put("rating", rating)
    }

    override fun getExtra(): MutableMap<String, Any?> = extra

    companion object {}

    enum class PageName(val value: String) {
        REVIEW_WRITE_RENEWAL_SELLER_SATISFACTION_OPINION_INPUT_PAGE("review_write_renewal_seller_satisfaction_opinion_input_page"),
        REVIEW_WRITE_RENEWAL_OPINION_INPUT_PAGE("review_write_renewal_opinion_input_page"),
    }

    // ThumbType and ReviewType pass their uppercase values through unchanged, so UP is logged as
    // "UP" and SR as "SR".
    enum class ThumbType(val value: String) {
        UP("UP"),
        DOWN("DOWN"),
    }

    // build() stores the Long value, so INTEGER_1 is logged as the number 1 and INTEGER_0 as 0,
    // not as the constant's name.
    enum class IsNew(val value: Long) {
        INTEGER_1(1),
        INTEGER_0(0),
    }

    enum class ReviewType(val value: String) {
        SR("SR"),
        PQR("PQR"),
    }

    data class Builder(
        private var pageName: PageName?,
        private var eventName: String? = null,
        private var serviceType: String?,
        private var vendorId: String?,
        private var productId: Long?,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var thumbType: ThumbType?,
        private var isNew: IsNew? = null,
        private var reviewType: ReviewType?,
        private var rating: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Takes the eight values that have no default in the primary constructor, in this order.
        // Naming ignoredField in the delegation makes the call match only the primary constructor,
        // since this constructor has no such parameter.
        constructor(
            pageName: PageName?,
            serviceType: String?,
            vendorId: String?,
            productId: Long?,
            itemId: Long?,
            vendorItemId: Long?,
            thumbType: ThumbType?,
            reviewType: ReviewType?,
        ) : this(
            pageName,
            serviceType = serviceType,
            vendorId = vendorId,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            thumbType = thumbType,
            reviewType = reviewType,
            ignoredField = null,
        )

        // Returns the Builder for chaining; rating reaches the model as a plain string with no
        // enum conversion.
        fun setRating(rating: String?) = apply { this.rating = rating }

        // Each call makes a fresh model with its own mandatory map, while every result shares this
        // Builder's extra map. Null enum fields become null values through the safe calls.
        fun build() = ReviewWriteRenewalOpinionInputPage(
            pageName = pageName?.value,
            eventName = eventName,
            serviceType = serviceType,
            vendorId = vendorId,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            thumbType = thumbType?.value,
            isNew = isNew?.value,
            reviewType = reviewType?.value,
            rating = rating,
            extra = extra
        )
    }
}
