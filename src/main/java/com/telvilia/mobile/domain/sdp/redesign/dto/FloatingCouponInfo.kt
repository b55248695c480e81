/*
 * Groups a floating coupon's ellipsized description, main action and right image button, each
 * optional and null by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import androidx.annotation.Keep
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

@Keep
data class FloatingCouponInfo(
    val description : EllipsizeTextInfo? = null,
    val action : ActionInfo? = null,
    val rightButton : ImageActionInfo? = null
) : DTO
