/*
 * A divider entry for a CommonListEntity list, with a nullable view type and style and a color
 * that cannot be null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

data class DividerEntity(val viewType: String?,
                           val style: StyleVO?,
                           val color: String) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    /**
     * Always returns null, so dividers carry no logging data.
     */
    override fun getLoggingVO(): LoggingVO? = null
}
