/*
 * Pairs an Android text truncation mode with a list of text attributes; both are nullable and
 * default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import android.text.TextUtils
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class EllipsizeTextInfo(
  val ellipsize: TextUtils.TruncateAt? = null,
  val description: List<TextAttributeVO>? = null
) : DTO
