/*
 * Models an autocomplete keyword that carries attribute, icon, category, brand and logging details
 * on top of AutoCompleteKeywordVO. It exposes its logging value through ILogging and can be copied
 * with a new category selection. It defines equality over the superclass state plus a fixed set of
 * its own fields.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.widget.AttributesVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import java.util.Objects

/**
 * Only type, name, keyword, categoryName and isSelectedCategory reach the AutoCompleteKeywordVO
 * constructor; every other argument of that constructor is fixed to null or false.
 */
open class AutoCompleteAttributeKeywordVO(
    type: AutoComplete.Type? = null,
    val eventType: String?,
    val eventId: String?,
    val attributes: AttributesVO?,
    val icon: ImageVO?,
    val iconBorder: BorderVO?,
    val iconStartMargin: Int?,
    val category: CategoryVO?,
    name: String?,
    keyword: String?,
    categoryName: String?,
    isSelectedCategory: Boolean,
    val brandCategory: String? = null,
    val officialBrand: String? = null,
    val isBrandShop: Boolean?,
    val isOfficialBrand: Boolean?,
    val isFashionBrand: Boolean?,
    val isKitchenPremiumBrand: Boolean?,
    val isKitchenPremiumBrand1P: Boolean?,
    val logExtra: Map<String, Any> = emptyMap(),
    val isFarfetch: Boolean? = null,
    val tier: Int? = null,
    val iconCornerRadius: Int? = null,
    val logging: LoggingVO? = null,
    val subChannel: String? = null,
    val subSourceType: String? = null,
    val isBuyingGuide: Boolean? = null
) : AutoCompleteKeywordVO(type, name, null, keyword, null, null, null, false, categoryName, null, isSelectedCategory), ILogging {

    /**
     * Satisfies ILogging with the logging value passed to the constructor.
     */
    override val loggingVO: LoggingVO?
        get() = logging

    /**
     * Every field is carried over unchanged except categoryName and isSelectedCategory. The same
     * logExtra map reference is passed on, and the result is always of this base type.
     */
    open fun copyWith(categoryName: String?, isSelectedCategory: Boolean): AutoCompleteAttributeKeywordVO {
        return AutoCompleteAttributeKeywordVO(
            type,
            eventType,
            eventId,
            attributes,
            icon,
            iconBorder,
            iconStartMargin,
            category,
            name,
            keyword,
            categoryName,
            isSelectedCategory,
            brandCategory,
            officialBrand,
            isBrandShop,
            isOfficialBrand,
            isFashionBrand,
            isKitchenPremiumBrand,
            isKitchenPremiumBrand1P,
            logExtra,
            isFarfetch,
            tier,
            iconCornerRadius,
            logging,
            subChannel,
            subSourceType,
            isBuyingGuide
        )
    }

    /**
     * Besides the superclass check, eventType and eventId must match, and attributes, icon,
     * iconBorder, iconStartMargin and category must each be non-null and equal. For example, two
     * otherwise identical objects whose icon is null compare unequal. Brand flags, tier, logging
     * and the other fields are not compared.
     */
    override fun equals(other: Any?): Boolean =
        other is AutoCompleteAttributeKeywordVO && super.equals(other) && eventType == other.eventType && eventId == other.eventId &&
            attributes != null && attributes == other.attributes &&
            icon != null && icon == other.icon &&
            iconBorder != null && iconBorder == other.iconBorder &&
            iconStartMargin != null && iconStartMargin == other.iconStartMargin &&
            category != null && category == other.category

    /**
     * Hashes the same seven fields that equals compares, on top of the superclass hash. Fields
     * such as tier or logExtra do not affect it.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + Objects.hash(eventType, eventId, attributes, icon, iconBorder, iconStartMargin, category)
}
