/*
 * Holds the display data for one live-stream list header as a list entity: text runs, badges, icon
 * and line settings. It resolves its view type from a string on each request and supplies no
 * logging object.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * Live HeaderEntity Template
 */
data class LiveHeaderEntity (
    val viewType : String?,
    val title : List<TextAttributeVO>?,
    val subTitle : List<TextAttributeVO>?,
    val badges : List<BadgeVO>?,
    val leftIcon : ImageVO?,
    val isShowLine : Boolean?,
    val maxLines : Int?,
    val description : List<TextAttributeVO>?

) : CommonListEntity {

    /**
     * The raw viewType string is passed to CommonViewType.findCommonViewType on every call, and
     * the result is not stored.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    /**
     * This always returns null for this header.
     */
    override fun getLoggingVO(): LoggingVO? = null

}
