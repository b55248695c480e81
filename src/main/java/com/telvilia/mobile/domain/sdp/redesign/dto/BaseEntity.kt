/*
 * Wraps one typed item DTO as a list entry. The type tag and the entity are set after
 * construction. The view type, logging data and section are all read through the entity, so while
 * entity is unset each of them gets a null input or result. Subclasses only fix T to a concrete
 * item type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.google.gson.Gson

abstract class BaseEntity<T : BaseItemDTO> : CommonListEntity {

    /**
     * Kept in type; this class stores the tag but never reads it.
     */
    enum class EntityType {
        TYPE_PLACEHOLDER,
        TYPE_DIVIDER,
        TYPE_PRICE_INFO,
        TYPE_PRODUCT_BADGES,
        TYPE_DELIVERY_INFO,
        TYPE_BOTTOM_BUTTONS,
        TYPE_PRODUCT_INFO,
        TYPE_NAVIGATION_BAR,
        TYPE_OPTION_BANNER,
        TYPE_OPTION_LIST,
        TYPE_BENEFIT_INFO,
        TYPE_RETAIL_GUARANTEE,
        TYPE_DIRECT_DELIVERY_GUARANTEE,
        TYPE_WOW_BENEFIT,
        TYPE_WEB_VIEW,
        TYPE_BASE_INFO,
        TYPE_HB_QUANTITY,
        TYPE_HB_BENEFIT,
        TYPE_HB_EGIFT,
        TYPE_PRODUCT_DISCOUNT_BANNER,
        TYPE_PRODUCT_VFP_BANNER,
        TYPE_ITEM_THUMBNAILS,
        TYPE_STOCK_INFO,
        TYPE_SELLER_INFO,
        TYPE_PRODUCT_TOP_BANNER,
        TYPE_PRODUCT_LIGHTNING_DEAL_BANNER,
        TYPE_SUBSCRIBE_INFO,
        TYPE_SUBSCRIBE_BASE_INFO,
        TYPE_SUBSCRIBE_PERIOD_INFO,
        TYPE_OPTION_PICKER,
        TYPE_INSURANCE,
        TYPE_HB_INSURANCE_INFO,
        TYPE_REVIEW_ATTRIBUTES,
        TYPE_BUNDLE_SUMMARY,
        TYPE_TRADE_IN_INFO,
        TYPE_OPTION_BENEFIT_INFO,
        TYPE_AUTHENTICITY_CLAIM,
        TYPE_MESSAGE_BOX,
        TYPE_ALTERNATIVES,
        TYPE_SUBSTITUTE_NUDGE,
        TYPE_TIRE_FIT,
        TYPE_SURVEY_REVIEWS,
        TYPE_BEST_SELLER_NUDGE,
        TYPE_ASSURANCE_SECTION,
        TYPE_DELIVERY_BENEFIT_INFO
    }

    /**
     * Both fields are mutable and stay null until a caller assigns them after the no-argument
     * constructor.
     */
    var type: EntityType? = null
    var entity: T? = null

    val section: String?
        get() = entity?.section

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(entity?.viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        return entity?.logging
    }

    /**
     * Serializes this object to JSON with Gson and parses it back as the same runtime class, so
     * the copy shares no object references with the original. Transient fields are not carried
     * over.
     */
    fun deepCopy(): BaseEntity<T> {
        return Gson().fromJson(Gson().toJson(this), javaClass)
    }
}
