/*
 * Holds the display data for one product info item as a data class extending BaseItemDTO, so
 * equals, hashCode and copy are built from its constructor properties. Every property has a
 * default, so callers can pass any subset and the rest stay null or false.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Only the first three properties are var and can change after construction. titleTextExpandable
 * is nullable but defaults to false, while titleTextClickable cannot be null. Each deprecated
 * FlexBoxVO field names a UDynamicLayoutVO replacement, and nothing here stops both of a pair from
 * being set.
 */
data class ProductInfoItemDTO(
    var titleMaxLines: Int? = null,
    var titleTextExpandable: Boolean? = false,
    var title: List<TextAttributeVO>? = null,
    val titleExpression: List<RichTextItemVO<*>>? = null,
    val titleTextClickable: Boolean = false,
    val subTitle: RichTextVO? = null,
    val attributes: List<TextButtonInfo>? = null,
    val expandableAttributes: ExpandableAttributesDTO? = null,
    @Deprecated("use sduiRankingAttributes instead")
    val rankingAttributes: FlexBoxVO? = null,
    val sduiRankingAttributes: UDynamicLayoutVO? = null,
    val attributeFlexboxInfo: FlexBoxVO? = null,
    val imageAttributes: List<ImageActionInfo>? = null,
    val reviewAttribute: ReviewAttributesItemDTO? = null,
    val style: StyleVO? = null,
    val badgesAboveTitle: FlexBoxVO? = null,
    @Deprecated("use sduiCouponMetaphorFlexBoxInfo instead")
    val couponMetaphorFlexBoxInfo: FlexBoxVO? = null,
    val sduiCouponMetaphorFlexBoxInfo: UDynamicLayoutVO? = null,
    val shortProductRelevance: FlexBoxVO? = null,
    val aiUniqueSalesPoints: AIUniqueSalesPointsVO? = null,
) : BaseItemDTO()
