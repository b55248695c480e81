/*
 * Pairs flex box layouts for a category's selected and deselected states, both optional.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

class CategoryFlexBoxSetVO(
        val selected: FlexBoxVO? = null,
        val deselected: FlexBoxVO? = null
) : VO
