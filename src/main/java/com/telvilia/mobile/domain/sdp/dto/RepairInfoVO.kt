/*
 * Holds a repair info item: a title given both as attribute list and as text view, a subtitle, an
 * action, a logo, an arrow icon and a title icon.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * No parameter has a default, so callers must pass all seven, even when null.
 */
data class RepairInfoVO(
    val title: List<TextAttributeVO>?,
    val titleTextView: RdsTextViewVO?,
    val subTitle: List<TextAttributeVO>?,
    val action: ActionInfo?,
    val repairLogo: ImageVO?,
    val rightArrowIcon: ImageVO?,
    val titleIcon: TitleIconInfoVO?

) : BaseItemDTO()
