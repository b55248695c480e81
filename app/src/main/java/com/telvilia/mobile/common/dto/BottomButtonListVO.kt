/*
 * Holds an optional flex-box layout for sharing the wish list, null unless given.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomButtonListVO(
    val shareWishList: FlexBoxVO? = null,
) : VO
