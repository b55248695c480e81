/*
 * Removes a WidgetGroupEntity and the widgets it names from the caller's list. It then publishes
 * them as one floating plugin entity through LiveData state, instead of returning them for inline
 * display.
 */
package com.telvilia.mobile.domain.mlp.main.model.widgetintercept

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.domain.mlp.entity.local.FloatingPluginEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class BottomFloatingWidgetBuilder : WidgetGroupBuilder, ViewStateHolder {
    private val stateHolder = ViewStateHolderImpl()
    override fun buildWidget(entity: CommonListEntity, entityList: MutableList<CommonListEntity>): CommonListEntity? {
        // A non-group entity returns null and leaves entityList untouched.
        val widgetGroupEntity = entity as? WidgetGroupEntity ?: return null
        entityList.remove(entity)

        // Snapshot used for lookups; since it is never shrunk, two orders with the same widgetId
        // resolve to the same entity.
        val tempList = entityList.toMutableList()
        // Children follow the order of widgetList; ids with no matching entity are dropped, and a
        // null widgetList gives null children.
        val children = widgetGroupEntity.widgetList?.map { targetWidgetOrder ->
            tempList.firstOrNull { targetWidgetOrder.widgetId == it.getEntityType() }?.also { targetWidget ->
                entityList.remove(targetWidget)
            }
        }?.filterNotNull()

        // Setting value on a MutableLiveData must happen on the main thread.
        mutableState.value = WidgetListContract.ViewState.UpdateSpecialWidget(
            FloatingPluginEntity(
                type = widgetGroupEntity.type,
                viewType = widgetGroupEntity.viewType,
                style = widgetGroupEntity.style,
                widgetList = children,
                appearanceMode = widgetGroupEntity.appearanceMode,
                durationMs = widgetGroupEntity.durationMs,
                logging = widgetGroupEntity.logging
            )
        )

        // Always null: the group is shown only through state and is never put back into the list.
        return null
    }
    override var mutableState: MutableLiveData<WidgetListContract.ViewState>
        get() = stateHolder.mutableState
        set(value) {
            stateHolder.mutableState = value
        }
    override val state: LiveData<WidgetListContract.ViewState>
        get() = stateHolder.state
}
