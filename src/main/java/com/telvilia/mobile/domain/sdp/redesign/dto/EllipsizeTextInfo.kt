/*
 * Pairs optional description text attributes with an optional Android TextUtils.TruncateAt mode;
 * both default to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import android.text.TextUtils
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class EllipsizeTextInfo(
        val ellipsize: TextUtils.TruncateAt? = null,
        val description: List<TextAttributeVO>? = null
) : DTO
