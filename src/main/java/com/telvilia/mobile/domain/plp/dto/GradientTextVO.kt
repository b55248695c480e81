/*
 * Pairs an optional text view model with an optional gradient config; both default to null.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO

data class GradientTextVO(
    val text: RdsTextViewVO? = null,
    val gradient: GradientConfigVO? = null
) : VO
