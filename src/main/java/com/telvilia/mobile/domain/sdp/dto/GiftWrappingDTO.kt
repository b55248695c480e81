/*
 * Carries nullable fields, all defaulting to null, so any subset can be supplied by name.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Only selected is mutable; since it is a constructor property, changing it also changes equals
 * and hashCode.
 */
data class GiftWrappingDTO(
    val icon: RichTextItemVO<*>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    var selected: Boolean? = null,
    val action: ActionInfo? = null,
    val style: StyleVO? = null,
    val snackBarVO: SnackbarVO? = null,
    val enable: Boolean? = null
) : BaseItemDTO()
