/*
 * Binds a stack container (vertical, z or flex box) and decides whether it is shown. bindChildren
 * resolves a data key and checks that the data exists. With the exposure experiment on, it also
 * checks style visibility and the exposure strategy, then either hides the view and stops, or
 * binds the component by type before the base class binds children. Afterwards, a visible
 * container is hidden again when none of its children are visible. applyComponentData copies
 * background, alpha and ripple from the holder's style params onto the component style.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

import com.telvilia.front.datamodel.common.definition.lego.FlexBoxInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.VStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ZStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ConditionalDisplayDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StyleDynamicViewItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.StackHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DefaultDynamicViewItemVO

import dagger.hilt.EntryPoints

class LegoStackDataBinder(
    dependenciesProvider: DependenciesProvider,
    binderFactory: BinderFactory<LegoData>,
) : StackedDataBinder<StackHolder>(dependenciesProvider, binderFactory) {
    /**
     * Dispatches on runtime type, with DefaultDynamicViewItemVO checked first; data of any other
     * type is ignored. A new binder is created on each call for the non-default types.
     */
    private fun bindChildByType(componentData: Any, viewHolder: ViewHolder<*>) {
        when (componentData) {
            is DefaultDynamicViewItemVO ->
                StyleOnlyDynamicViewItemBinder.bind(componentData, viewHolder)
            is StyleDynamicViewItemVO ->
                StyleDynamicViewItemBinder(dependenciesProvider).bind(componentData, viewHolder)
            is FlexBoxDynamicViewItemVO ->
                FlexBoxDataBinder(dependenciesProvider).bind(componentData, viewHolder)
            is ConditionalDisplayDynamicViewItemVO ->
                ConditionalDisplayItemDataBinder(dependenciesProvider).bind(componentData, viewHolder)
        }
    }


    /**
     * Nothing is copied unless the inner params are one of the three stack types. A missing style
     * is created first so the three fields can be set, and the other style fields keep their
     * values.
     */
    override fun applyComponentData(componentData: DynamicComponentItemVO<*>, viewHolder: StackHolder) {
        val innerParams = viewHolder.innerParams
        val styleParams = when (innerParams) {
            is VStackInnerParamsVO -> innerParams.style
            is ZStackInnerParamsVO -> innerParams.style
            is FlexBoxInnerParamsVO -> innerParams.style
            else -> null
        }
        styleParams?.let {
            if (componentData.style == null) {
                componentData.style = DynamicViewItemStyleVO()
            }
            componentData.style?.apply {
                background = it.background
                alpha = it.alpha
                ripple = it.ripple
            }
        }
    }

    /**
     * Returns true (shown) when the data is not a DynamicComponentItemVO, the context is null, or
     * no strategy id is set. Only when an id is present is the decision passed to the
     * legoExposureManager obtained through the Hilt entry point.
     */
    private fun isExposed(data: LegoData, dataKey: String, viewHolder: StackHolder): Boolean {
        val componentData = data.dataMap[dataKey] as? DynamicComponentItemVO<*> ?: return true
        val exposureStrategy = componentData.exposureStrategy
        val id = exposureStrategy?.id
        val context = viewHolder.view.context ?: return true

        if (id != null) {
            val commonModuleEntryPoint = EntryPoints.get(context.applicationContext, CommonModuleEntryPoint::class.java)
            return commonModuleEntryPoint.legoExposureManager.evaluate(exposureStrategy)
        }
        return true
    }

    override fun bindChildren(data: LegoData, viewHolder: StackHolder) {
        // On the unified protocol the key is resolved through templateNodeKeyFetcher; otherwise
        // the holder's own key is used.
        val dataKey = if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            templateNodeKeyFetcher.getDataKey(data, viewHolder, dependenciesProvider)
        }
        else {
            viewHolder.getDataKey()
        }

        // 데이터 존재 여부 확인
        val isDataExist = if(dependenciesProvider.protocol.isUnifiedProtocol()) {
            // A null key counts as present. If the component opts in with applyDataStyle, presence
            // is its style's isVisible, defaulting to true. Otherwise presence is whether the map
            // contains the key, so a key mapped to null still counts.
            dataKey == null || data.dataMap[dataKey].let { componentData ->
                val style = (componentData as? DynamicComponentItemVO<*>)?.style
                if (componentData != null && style?.applyDataStyle == true) {
                    (data.dataMap[dataKey] as? DynamicComponentItemVO<*>)?.style?.isVisible
                        ?: true
                } else {
                    data.dataMap.containsKey(dataKey)
                }
            }
        } else {
            dataKey == null || data.dataMap.containsKey(dataKey)
        }

        // 실험이 켜져 있으면 style의 노출 여부와 노출 전략(exposure)까지 확인한다.
        val shouldDisplay = if (CommonABTestMap.isLegoExposureEnabled() && dataKey != null) {
            isDataExist &&
                ((data.dataMap[dataKey] as? DynamicComponentItemVO<*>)?.style?.isVisible ?: true) &&
                isExposed(data, dataKey, viewHolder)
        } else {
            isDataExist
        }

        // Visibility is set before returning, so a reused holder that was hidden earlier becomes
        // visible again when it should display.
        viewHolder.view.visibility = if (shouldDisplay) View.VISIBLE else View.GONE

        if (!shouldDisplay) {
            return
        }

        // Only a DynamicComponentItemVO stored under the key is bound by type. The base class
        // binds children in every shown case.
        val componentData = data.dataMap[dataKey] as? DynamicComponentItemVO<*>
        if (componentData != null) {
            bindChildByType(componentData, viewHolder)
        }

        super.bindChildren(data, viewHolder)

        // A LinearLayout is hidden even when it has no children, because any() is false for an
        // empty list. Other containers with no children stay VISIBLE.
        viewHolder.view.let { viewGroup ->
            if (viewGroup.visibility == View.VISIBLE) {
                // 보이는 자식이 하나도 없으면 컨테이너를 숨긴다.
                when (viewGroup) {
                    is LinearLayout -> viewGroup.visibility = if (viewGroup.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
                    else -> {
                        if (viewGroup.childCount != 0) {
                            viewGroup.visibility = if (viewGroup.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }
}
