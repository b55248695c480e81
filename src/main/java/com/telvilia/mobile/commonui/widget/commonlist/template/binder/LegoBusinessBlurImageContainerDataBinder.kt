/*
 * Binds a stacked container whose visibility depends on whether its data key exists in the
 * LegoData's dataMap. When present, it first binds the blur-image item stored under that key, then
 * the child components via the base StackedDataBinder. Finally it can hide the layout again if
 * BlurContainerLayout reports the blur as not visible.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessBlurImageContainerDynamicViewItemVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessBlurImageContainerHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.view.BlurContainerLayout

class LegoBusinessBlurImageContainerDataBinder(
    provider: DependenciesProvider,
    binderFactory: BinderFactory<LegoData>
) : StackedDataBinder<BusinessBlurImageContainerHolder>(provider, binderFactory) {

    override fun bindChildren(data: LegoData, viewHolder: BusinessBlurImageContainerHolder) {
        var isDataExist: Boolean
        // The key source depends on the protocol: the template node fetcher for the unified
        // protocol, otherwise the key stored on the holder.
        val dataKey = if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            templateNodeKeyFetcher.getDataKey(data, viewHolder, dependenciesProvider)
        } else {
            viewHolder.dataKey
        }
        // A null key means the container does not depend on data and stays visible; a blank key,
        // or one missing from dataMap, hides it.
        if (dataKey != null) {
            isDataExist = dataKey.isNotBlank() && data.dataMap.containsKey(dataKey)
        } else {
            isDataExist = true
        }
        viewHolder.view.visibility = if (isDataExist) View.VISIBLE else View.GONE
        if (isDataExist) {
            // Only a BusinessBlurImageContainerDynamicViewItemVO under the key is bound; any other
            // value is ignored by bindBlurImageItem.
            data.dataMap[dataKey]?.let { bindBlurImageItem(it, viewHolder) }
            super.bindChildren(data, viewHolder)
            (viewHolder.view as? BlurContainerLayout)?.apply {
                // This can only turn a visible container GONE, never reveal a hidden one, and it
                // runs after children are bound so the blur check sees the final state.
                if (visibility == View.VISIBLE) {
                    visibility = if (isBlurVisible()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun bindBlurImageItem(
        dynamicViewItemVO: Any?,
        holder: ViewHolder<*>
    ) {
        when (dynamicViewItemVO) {
            is BusinessBlurImageContainerDynamicViewItemVO -> {
                // A fresh item binder is created on every bind; it holds no state between binds.
                val blurImageContainerItemDataBinder = BusinessBlurImageContainerItemDataBinder()
                blurImageContainerItemDataBinder.bind(dynamicViewItemVO, holder)
            }
        }
    }

    override fun applyComponentData(
        componentData: DynamicComponentItemVO<*>,
        viewHolder: BusinessBlurImageContainerHolder
    ) {
        // No per-component binding for this container
    }
}
