/*
 * Carries a delivery badge icon as an optional URL string, an optional ImageVO, or both, and can
 * be serialized.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class EligibleFalconBadgeVO(
    val deliveryBadgeIconUrl: String? = null, //배지 아이콘 이미지 URL
    val deliveryBadgeIcon: ImageVO? = null
) : Serializable, VO
