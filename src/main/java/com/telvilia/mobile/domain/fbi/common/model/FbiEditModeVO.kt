/*
 * Carries the nullable placeholder and edit-mode text views as one value object.
 */
package com.telvilia.mobile.domain.fbi.common.model

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO

data class FbiEditModeVO(
    val placeholder: RdsTextViewVO?,
    val editModeText: RdsTextViewVO?
) : VO
