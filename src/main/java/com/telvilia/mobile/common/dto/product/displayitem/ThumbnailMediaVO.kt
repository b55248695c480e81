/*
 * Pairs a normal and a large ImageVO for a thumbnail; either may be null.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ThumbnailMediaVO(
        val image: ImageVO? = null,
        val largeImage: ImageVO? = null) : Serializable, VO
