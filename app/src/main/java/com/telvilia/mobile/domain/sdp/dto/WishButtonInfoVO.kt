/*
 * Carries an optional outline button for the wish control; null when absent.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class WishButtonInfoVO(
    val outlineButton: ButtonVO? = null
): VO
