/*
 * Holds a link's request URI and label text segments, both nullable but required arguments.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponDownloadSnackBarLinkVO(
    val requestUri: String?,
    val label: List<TextAttributeVO>?
): VO
