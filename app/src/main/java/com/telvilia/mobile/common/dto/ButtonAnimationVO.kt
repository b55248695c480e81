/*
 * Carries one flag for a button animation, true unless set otherwise.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class ButtonAnimationVO(
    val isFirstShowing: Boolean = true,
) : VO
