/*
 * Holds a request URI and its label text, and either one may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponDownloadSnackBarLinkVO(
    val requestUri: String?,
    val label: List<TextAttributeVO>?
) : VO
