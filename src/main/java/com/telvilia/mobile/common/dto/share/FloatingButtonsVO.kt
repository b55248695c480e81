/*
 * Wraps one optional ShareInfoVO, null by default, as a VO value.
 */
package com.telvilia.mobile.common.dto.share

import com.telvilia.mobile.foundation.dto.VO

data class FloatingButtonsVO(val shareInfo: ShareInfoVO? = null) : VO
