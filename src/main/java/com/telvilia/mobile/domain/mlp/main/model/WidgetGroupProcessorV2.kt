/*
 * Runs a config-ordered set of page plugin builders over a widget list. Each builder is keyed by a
 * view type and is offered every entity of that type, together with one list operator that all
 * builders share. Changes are committed once, at the end. The builders also serve as state sources
 * through the delegated ViewStateGroup, and clear resets each one.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.common.IndexedMap
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.model.widgetintercept.PagePluginBuilder
import com.telvilia.mobile.domain.mlp.main.model.widgetintercept.WidgetGroupBuilder
import com.telvilia.mobile.foundation.util.L

class WidgetGroupProcessorV2: ViewStateGroup by ViewStateGroupImpl(),WidgetListProcessor{
    /**
     * Read once at construction, so a later change to the config does not affect this instance.
     */
    private val removeStaleEntities = MlpConfig.isRemoveStaleEntities()
    private val builderMap:IndexedMap<CommonViewType,WidgetGroupBuilder?> = IndexedMap()
    init {
        // Insertion order is processing order; the nudge plugin goes first or last depending on config.
        with(builderMap){
            if(MlpConfig.isNudgePluginEnabled()) putAndMoveToEnd(CommonViewType.MLP_NUDGE_PLUGIN,PagePluginBuilder())
            // For example, with both flags on the order is nudge, bottom floating, floating
            // container; with both off it is bottom floating, nudge.
            putAndMoveToEnd(CommonViewType.MLP_BOTTOM_FLOATING,PagePluginBuilder())
            if(MlpConfig.isFloatingContainerEnabled()) putAndMoveToEnd(CommonViewType.MLP_FLOATING_CONTAINER,PagePluginBuilder())
            if(!MlpConfig.isNudgePluginEnabled()) putAndMoveToEnd(CommonViewType.MLP_NUDGE_PLUGIN,PagePluginBuilder())
            // Registers each non-null builder as a state source of the delegated group.
            addStates(builderMap.toList().mapNotNull { it.value })
        }
    }
    override fun clear() {
        builderMap.toList().forEach { it.value?.clear() }
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
       // With no builders, the input list instance is returned as it is.
       if(builderMap.isEmpty()) return widgetList
       var updated = false
       // A single operator is used for every builder and committed once below.
       val operator = widgetList.createWidgetListOperator()
       // The builders run in map order. Each result is OR-ed into updated, so one true result from
       // any builder forces a commit, and a null builder counts as no change.
       builderMap.forEach { (type,builder) ->
           operator.getWidgetListByViewType(type.value())?.forEach {entity->
               updated = if(removeStaleEntities && operator.getWidget(entity.getEntityType()) == null) {
                   // With stale removal on, an entity whose type the operator no longer resolves
                   // is logged and treated as no change.
                   L.k("WidgetGroupProcessorV2", "got removed entity,$entity")
                   false
               } else {
                   builder?.buildWidget(entity,operator) ?: false
               }.or(updated)
           }
       }
        // When nothing changed, the original list is returned and no commit is made.
        return if(updated)   operator.commitChanges() else widgetList
    }
}
