/*
 * Describes a checkout e-card template: chip styles, image, colors, default text, and nested
 * sub-templates of the same type.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only selected is mutable, so selection can flip on an instance while other fields stay fixed.
 */
data class CheckoutECardTemplateVO(
    val normalChipData: ChipVO? = null,
    val selectedChipData: ChipVO? = null,
    val backgroundColor: String? = null,
    val templateImage: String? = null,
    val defaultMessage: String? = null,
    val defaultPlaceHolder: String? = null,
    val limit: Int = -1,
    var selected: Boolean = false,
    val imageTextChipData: CheckoutECardTextChipVO? = null,
    val subTemplates: List<CheckoutECardTemplateVO>? = null,
    val fontColor: String? = null,
    val uniqueId: String? = null
) : VO
