package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 체크박스에 쓰일 모델
 */
data class OneTouchPurchaseCheckBoxVO(
        val clickableInfo: ClickableInfo? = null,
        val checked: Boolean? = null
) : VO, Serializable
