/*
 * Holds the display data for one option, with prices, name, shipping and other info as nullable
 * text attribute lists plus flags, a tag, a badge and a label. It implements
 * BetterValueOptionItem, exposing the private type and viewType strings only through the interface
 * getters.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Every property defaults to null, so an instance can be built from partial data.
 */
data class BetterValueOption(
        val action: ActionInfo? = null,
        val tag: TagVO? = null,
        val itemName: List<TextAttributeVO>? = null,
        val finalUnitPrice: List<TextAttributeVO>? = null,
        val finalPrice: List<TextAttributeVO>? = null,
        val finalDeliveryBadge: ImageVO? = null,
        val shippingFee: List<TextAttributeVO>? = null,
        val selected: Boolean? = null,
        val soldOut: Boolean? = null,
        private val type: String? = null,
        private val viewType: String? = null,
        val label: LabelDTO? = null,
        val pddInfo: List<TextAttributeVO>? = null,
        val defaultShow: Boolean? = null,
        val finalPriceTitle: List<RichTextItemVO<*>>? = null
) : BetterValueOptionItem {
    /**
     * The backing property is private so that Kotlin generates no getType() accessor of its own
     * that would clash with this override.
     */
    override fun getType(): String? = type

    override fun getViewType(): String? = viewType
}
