/*
 * Holds the checkbox payload: one text for the enabled state, one for the disabled state, an
 * action, and logging data typed Any? so it accepts any value.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO

data class AddToCompareCheckboxData(
    val enabledText: RdsTextViewVO? = null,
    val disabledText: RdsTextViewVO? = null,
    val action: ActionVO<*>? = null,
    val logging : Any? = null
) : VO
