/*
 * Carries a nullable list of updated LegoWidgetEntity children with no default, so every caller
 * must pass it, even as null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

data class IncrementalUpdateChildrenDataVO(
        val updatedChildren : List<LegoWidgetEntity<*>>?
) : VO
