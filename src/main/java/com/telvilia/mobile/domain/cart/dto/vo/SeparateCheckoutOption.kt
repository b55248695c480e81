/*
 * Holds what is shown for one separate-checkout option: rich-text description, total price and
 * item counts, plus tags, its products, a purchase button and logging data.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only isChecked is a var, so selection can change on an existing instance; every other field is
 * read-only and null unless supplied.
 */
data class SeparateCheckoutOption(
    var isChecked: Boolean = false,
    val separateCheckoutTypeDesc: List<RichTextItemVO<*>>? = null,
    val totalPrice: List<RichTextItemVO<*>>? = null,
    val separateCheckoutTags: List<TagVO>? = null,
    val itemCounts: List<RichTextItemVO<*>>? = null,
    val separatedCheckoutProducts: List<ProductItemInfo>? = null,
    val purchaseButton: ContainerButtonVO? = null,
    val logging: LoggingVO? = null
) : VO
