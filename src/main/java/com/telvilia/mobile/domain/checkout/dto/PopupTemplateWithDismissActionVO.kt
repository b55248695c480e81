/*
 * Extends PopupTemplateVO with one extra field, dismissAction, an optional action that defaults to
 * null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.dto.VO

data class PopupTemplateWithDismissActionVO(
    val dismissAction: ActionVO<*>? = null
): PopupTemplateVO(), VO
