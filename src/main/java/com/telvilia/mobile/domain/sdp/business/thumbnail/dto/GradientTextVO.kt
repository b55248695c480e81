/*
 * Pairs optional text content with an optional gradient setting; either may be null.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO

data class GradientTextVO(val text: RdsTextViewVO? = null, val gradient: GradientConfigVO? = null) : VO
