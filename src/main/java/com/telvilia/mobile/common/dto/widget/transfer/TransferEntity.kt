/*
 * Wraps an optional list widget and an optional grid widget as one list entity whose active form
 * depends on a mutable view type, which starts as LIST. Toggling changes that type and passes it
 * on to the grid. Logging and content comparison both follow the current type.
 */
package com.telvilia.mobile.common.dto.widget.transfer

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.ViewToggleable
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity

import java.io.Serializable
import java.util.EnumMap
import java.util.UUID

import kotlin.jvm.Transient

class TransferEntity(
    val list: ModularWidgetEntity? = null,
    val grid: UWidgetEntity? = null
) : CommonListEntity, ViewToggleable, UpdatableItem, EntityState, Serializable {

    override val commonViewType: CommonViewType
        get() = CommonViewType.TRANSFER_ENTITY

    /**
     * Takes logging from the grid only when the current type is a grid type, and from the list
     * otherwise.
     */
    override val loggingVO: LoggingVO?
        get() = if (isGridMode()) grid?.loggingVO else list?.loggingVO

    /**
     * Marked transient, so its contents are not written when the entity is serialized.
     */
    @Transient
    private val store: MutableMap<StateKey, Any?> = EnumMap(StateKey::class.java)

    override fun getStateMap(): MutableMap<StateKey, Any?> = store

    /**
     * Each instance gets a new random value, so isItemSameWith matches the same instance or a
     * serialized copy of it, and never a separately built entity with equal content.
     */
    private val uniqueId: String = UUID.randomUUID().toString()
    private var currentViewType: CommonViewType = CommonViewType.LIST

    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        if (entity !is TransferEntity) return false
        // Content equality also needs the same current view type, so toggling one of two otherwise
        // equal entities makes them differ.
        return list == entity.list && grid == entity.grid && currentViewType == entity.currentViewType
    }

    fun isGridMode(): Boolean = CommonViewType.isGridType(currentViewType)

    override fun isItemSameWith(entity: CommonListEntity?): Boolean =
        uniqueId == (entity as? TransferEntity)?.uniqueId

    /**
     * Keeps the grid's own view type in step with this entity, while the list widget is not told.
     */
    override fun toggleViewType(newViewType: CommonViewType) {
        currentViewType = newViewType
        grid?.toggleViewType(newViewType)
    }

    override fun toggleableViewType(): CommonViewType = currentViewType
}
