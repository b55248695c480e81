/*
 * Wraps a header, passport content and logging data as a list item. It reports fixed entity and
 * view types, null group accessors, and its logging field.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO
import kotlin.jvm.Transient

data class PassportPromotionEntity(
    val header: HeaderVO? = null,
    val contents: PassportContentVO? = null,
    val logging: LoggingVO? = null
) : ListItemEntity, EntityType.EntityAction, VO {

    @Transient
    private var eventListener: ListItemEntity.ItemEventListener<*>? = null

    /**
     * Both type getters return fixed constants, so every instance maps to the same entity and view
     * type.
     */
    override fun getEntityType(): EntityType {
        return EntityType.PASSPORT_PROMOTION
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.FRESH_PASSPORT_PROMOTION
    }

    /**
     * Nothing? admits only null.
     */
    override fun getGroupName(): Nothing? {
        return null
    }

    override fun getGroupType(): Nothing? {
        return null
    }

    override fun getGroupId(): Nothing? {
        return null
    }

    override fun setItemEventListener(listener: ListItemEntity.ItemEventListener<*>?) {
        this.eventListener = listener
    }

    override fun getItemEventListener(): Nothing? {
        return null
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
