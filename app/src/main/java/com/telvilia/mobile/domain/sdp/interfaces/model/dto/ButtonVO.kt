/*
 * Pairs an optional style and image, each defaulting to null so either can be left out.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class ButtonVO(
        val style: StyleVO? = null,
        val image: ImageVO? = null
): VO
