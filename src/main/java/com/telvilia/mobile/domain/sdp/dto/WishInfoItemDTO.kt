/*
 * Describes a wish button item: a title, a selection flag, a type string, and info for the
 * selected and unselected states.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

data class WishInfoItemDTO(
    val title: List<RichTextItemVO<*>>? = null,
    val isSelect: Boolean = false,
    val wishButtonType: String? = null,
    val selectInfo: WishButtonInfoVO? = null,
    val unSelectInfo: WishButtonInfoVO? = null
) : BaseItemDTO()
