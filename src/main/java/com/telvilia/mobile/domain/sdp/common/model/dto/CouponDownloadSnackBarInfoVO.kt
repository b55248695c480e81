/*
 * Pairs label text with an optional link, and either one may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponDownloadSnackBarInfoVO(
    val label: List<TextAttributeVO>?,
    val link: CouponDownloadSnackBarLinkVO?
) : VO
