/*
 * Turns the selected search-drawer filters into comma-joined strings per log field, fills the
 * caller's ListDrawerFilterImpression builder and sends the built model through FluentLogger. A
 * filter is matched to a field when its valueType equals an enum constant's name; the constant's
 * value string is only the map key. Standard fields carry filter values, with "*" turned into "0",
 * while the one non-standard field carries brand titles.
 */
package com.telvilia.mobile.commonui.filter

import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.filter.schema.ListDrawerFilterImpression

class SearchDrawerFilterImpressionLoggerImpl : SearchDrawerFilterImpressionLogger {

    enum class StandardLogKey(val value: String) {
        ATTRIBUTE("attributeIds"),
        CATEGORY("categoryIds"),
        OFFER_CONDITION("offerConditions"),
        JIKGU_COUNTRY("jikguCountry"),
        SORT_KEY("sortTypes"),
        RATING("rating"),
        PRICE_RANGE("priceRangeGroup"),
        WARRANTY_SERVICE_AVAILABLE("warrantyServiceAvailable"),
        BRAND_KEY("brandIds"),
        DISCOUNT("discountType"),
        DISCOUNT_RATE("discountRate"),
        FASHION_TOP_BRAND("fashionTopBrandIds")
    }

    /**
     * Shares the name BRAND_KEY with the standard key, so brand filters feed both brandIds with
     * their values and brandName with their titles.
     */
    enum class NonStandardLogKey(val value: String) {
        BRAND_KEY("brandName")
    }

    private val wildcardValues = mapOf("*" to "0")

    private fun buildNonStandardLogValues(filters: Set<Filter>) =
            NonStandardLogKey.values().map { nonStandardKey ->
                        val values = filters.filter { it.valueType == nonStandardKey.name }.map {
                            if (it.valueType == NonStandardLogKey.BRAND_KEY.name)    // 브랜드만 텍스트 사용
                                it.title
                            else
                                it.value
                        }.joinToString(",")

                        nonStandardKey.value to values
                    }.toMap()

    override fun logSearchDrawerFilterItems(logBuilder: ListDrawerFilterImpression.Builder,
                                            filters: Set<Filter>) {
        // Keys with no matching filter get an empty string, not null, and filters with a null
        // value are dropped; e.g. ATTRIBUTE filters with values 12 and * give attributeIds to
        // "12,0", in set iteration order.
        StandardLogKey.values().map { standardKey ->
            val values = filters.filter { it.valueType == standardKey.name }
                    .mapNotNull { it.value }
                    .joinToString(",") { resolveWildcardValue(it) }

            standardKey.value to values
        }.toMap().plus(buildNonStandardLogValues(filters)).let {
            logBuilder.setAttributeIds(it[StandardLogKey.ATTRIBUTE.value])
            // Category values are set as filter types, and further down the brand titles go to
            // setEventReferrer.
            logBuilder.setFilterTypes(it[StandardLogKey.CATEGORY.value])
            logBuilder.setBrandIds(it[StandardLogKey.BRAND_KEY.value])
            logBuilder.setDiscountType(it[StandardLogKey.DISCOUNT.value])
            logBuilder.setDiscountRate(it[StandardLogKey.DISCOUNT_RATE.value])
            logBuilder.setJikguCountry(it[StandardLogKey.JIKGU_COUNTRY.value])
            logBuilder.setOfferConditions(it[StandardLogKey.OFFER_CONDITION.value])
            logBuilder.setPriceRangeGroup(it[StandardLogKey.PRICE_RANGE.value])
            logBuilder.setRatingGroup(it[StandardLogKey.RATING.value])
            logBuilder.setSortKey(it[StandardLogKey.SORT_KEY.value])
            logBuilder.setWarrantyServiceAvailable(it[StandardLogKey.WARRANTY_SERVICE_AVAILABLE.value])
            logBuilder.setFashionTopBrandIds(it[StandardLogKey.FASHION_TOP_BRAND.value])
            logBuilder.setEventReferrer(it[NonStandardLogKey.BRAND_KEY.value])
        }

        FluentLogger.createEventBuilder()
                .withModel(logBuilder.build())
                .send()
    }

    private fun resolveWildcardValue(value: String): CharSequence =
            wildcardValues[value] ?: value
}
