/*
 * Extends ImageVO with an optional border color, plus border width and corner radius that both
 * default to zero.
 */
package com.telvilia.mobile.common.dto.cart

import android.annotation.SuppressLint

import com.telvilia.mobile.common.dto.widget.ImageVO

@SuppressLint("CoupangRestrictedPackage")
data class RoundedImageVO(
        val borderColor: String? = null,
        val borderWidth: Int? = 0,
        val cornerRadius: Int? = 0) : ImageVO() {
}
