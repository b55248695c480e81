/*
 * Holds one banner: a position key the hosting layout matches, a size choosing side margins, and
 * parsed content.
 */
package com.telvilia.mobile.platform.member.positionedbanner

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.dto.ui.ImageVO
import com.telvilia.mobile.platform.member.dto.ui.PositionedTextBannerListVO
import kotlin.reflect.KClass

data class PositionedBanner(
    val position: String = "",
    val size: Size = Size.LARGE,
    val content: Any = Any(),
) : VO {
    enum class Size {
        LARGE, FULL
    }

    class UnknownContent : VO

    /**
     * Maps a content type name to the class its content is parsed into; the parser falls back to
     * the first entry, UNKNOWN.
     */
    enum class ContentType(val correspondingKClass: KClass<*>) {
        UNKNOWN(UnknownContent::class),
        IMAGE(ImageVO::class),
        TEXT_LIST(PositionedTextBannerListVO::class),
    }
}
