/*
 * Describes one selectable chip by its id and chip display data.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CCIDChipInfoVO(
        val id: String? = null,
        val chipInfo: ChipVO? = null,
        var selected: Boolean = false
) : VO, Serializable
