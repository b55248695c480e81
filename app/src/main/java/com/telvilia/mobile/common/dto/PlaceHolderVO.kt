/*
 * Holds one placeholder type, defaulting to PlaceHolderType.NONE when omitted.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class PlaceHolderVO(
        val type: PlaceHolderType = PlaceHolderType.NONE
) : VO
