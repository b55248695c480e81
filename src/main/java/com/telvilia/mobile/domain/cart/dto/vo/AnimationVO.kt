/*
 * Carries a nullable delay and duration for an animation.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

data class AnimationVO(val delay: Int?, val duration: Int?) : VO
