/*
 * Represents an empty-result row in a common list, holding a rich-text description, a style and
 * logging data, with its common view type looked up from the viewType string.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO

class EmptyListResultEntity(
        val viewType: String? = null,
        val description: List<RichTextItemVO<*>>? = null,
        val logging: LoggingVO? = null,
        val style: StyleVO? = null
) : CommonListEntity {

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }
}
