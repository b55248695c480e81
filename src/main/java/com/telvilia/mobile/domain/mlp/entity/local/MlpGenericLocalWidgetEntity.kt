/*
 * Shared base for local widgets that carry a typed ui value, a list of event listeners and a
 * per-instance identity used to match list items. copyFrom transfers all of these along with the
 * base widget fields.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MlpEventHandlerV0
import com.telvilia.mobile.foundation.dto.VO

import java.util.UUID

open class MlpGenericLocalWidgetEntity<T : VO> : MlpBaseLocalWidgetEntity(), MlpLocalWidgetV2Entity<T> {
    override var ui: T? = null

    final override var listener: List<MlpEventHandlerV0>? = null

    /**
     * Each instance gets a fresh random id, and isItemSameWith compares it. copyFrom overwrites
     * it, so a copy counts as the same item as its source.
     */
    override var uniqueId: String = UUID.randomUUID().toString()

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is MlpGenericLocalWidgetEntity<*> && uniqueId == entity.uniqueId
    }

    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        return this == entity
    }

    open fun copyFrom(other: MlpGenericLocalWidgetEntity<T>) {
        ui = other.ui
        uniqueId = other.uniqueId

        type = other.type
        url = other.url
        viewType = other.viewType
        style = other.style
        divider = other.divider
        logging = other.logging
        listener = other.listener
        additionalInfo = other.additionalInfo
    }
}
