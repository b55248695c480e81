/*
 * Wraps a text tab item as a list item under the caller-supplied group view type, with no logging
 * data.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class TextTabItemWrapperEntity(groupTye: CommonViewType, data: TextTabItemVO<*>) :
    CommonListWrapperEntity<TextTabItemVO<*>>(groupTye, null, data) {
    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
