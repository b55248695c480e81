/*
 * Holds the display data for one trade-in choice: text views for the title, subtitle, max price
 * and model name, a change-model button, click and action data, a selection flag and a style.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so this can be built with no arguments; isSelected starts false
 * and the rest start null.
 */
data class TradeInOptionItemVO(
    val title: RdsTextViewVO? = null,
    val subTitle: RdsTextViewVO? = null,
    val modelMaxPrice: RdsTextViewVO? = null,
    val modelFullName: RdsTextViewVO? = null,
    val changeModelButton: ButtonVO? = null,
    val clickAction: TradeInOptionItemClickActionData? = null,
    val action: ActionInfo? = null,
    val isSelected: Boolean = false,
    val style: StyleVO? = null
) : VO
