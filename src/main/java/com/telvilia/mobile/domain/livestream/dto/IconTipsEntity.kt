/*
 * Holds an icon, styled text and margin for a tips row. It always reports ICON_TIPS as its view
 * type and can copy its fields into a CommonTipsEntity.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO

data class IconTipsEntity(val icon: ImageVO? = null,
                          val text: List<TextAttributeVO>? = null,
                          var margin: MarginVO? = null) : CommonListEntity {
    fun convertCommonIconTipsEntity() : CommonTipsEntity{
        // Passes the same icon, text and margin references on. Because margin is a var, the value
        // copied is whatever it holds at call time.
        return CommonTipsEntity(icon = icon, text = text, margin = margin)
    }

    override fun getCommonViewType(): CommonViewType {
        // The view type is fixed, not read from data.
        return CommonViewType.ICON_TIPS
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }

}
