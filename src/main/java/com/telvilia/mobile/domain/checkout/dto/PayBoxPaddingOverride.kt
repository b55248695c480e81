/*
 * Serializable pair of optional paddings, one for the selection area and one for the flex box.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PayBoxPaddingOverride(
    val selectionPadding: PaddingVO? = null,
    val flexBoxPadding: PaddingVO? = null
) : VO, Serializable
