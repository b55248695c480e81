/*
 * Holds an optional type string and FlexBoxVO layout item, both null by default.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class HeaderViewVO(
        val type: String ? = null,
        val viewItem:FlexBoxVO? = null
): VO
