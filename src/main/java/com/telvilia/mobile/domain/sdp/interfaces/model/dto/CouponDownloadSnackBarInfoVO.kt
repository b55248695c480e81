/*
 * Holds a snackbar's label text segments and an optional link, and neither has a default.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponDownloadSnackBarInfoVO(
    val label: List<TextAttributeVO>?,
    val link: CouponDownloadSnackBarLinkVO?
): VO
