/*
 * Binds a rolling container whose children are bound by the stacked base binder. It first decides
 * from the data map, and in the unified protocol from the entry's style, whether the container is
 * shown at all. A shown container gets its delay and duration from the data model and binds its
 * children. It is then hidden again if no child ended up visible, and it starts rolling only when
 * it holds more than one child.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import androidx.core.view.children
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessRollingContainerItemVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessRollingContainerHolder

class LegoBusinessRollingContainerDataBinder(
    provider: DependenciesProvider,
    binderFactory: BinderFactory<LegoData>
) : StackedDataBinder<BusinessRollingContainerHolder>(provider, binderFactory) {

    override fun bindChildren(data: LegoData, viewHolder: BusinessRollingContainerHolder) {
        // The unified protocol resolves the key from the template node, and other protocols use
        // the key stored on the holder; a null key means the container is not tied to a data
        // entry.
        val stackedTemplateDataKey = if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            templateNodeKeyFetcher.getDataKey(data, viewHolder, dependenciesProvider)
        } else {
            viewHolder.dataKey
        }

        val isVisible = if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            // With a key, a missing entry hides the container; an entry without a style, or with
            // applyDataStyle false, shows it; otherwise style.isVisible decides, defaulting to
            // shown. Example: applyDataStyle true with isVisible false gives GONE.
            stackedTemplateDataKey == null || run {
                val dataModel = stackedTemplateDataKey?.let {
                    data.dataMap[it]
                }

                val style = dataModel?.style
                val isVisible = data.dataMap.containsKey(stackedTemplateDataKey)
                if (stackedTemplateDataKey == null || dataModel == null || style == null || style.applyDataStyle.not() || isVisible.not()) {
                    isVisible
                } else {
                    data.dataMap[stackedTemplateDataKey]?.style?.isVisible ?: isVisible
                }
            }

        } else {
            // Outside the unified protocol, only the presence of the key in the data map matters.
            stackedTemplateDataKey == null || data.dataMap.containsKey(stackedTemplateDataKey)
        }

        viewHolder.view.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (isVisible) {
            val dataModel = stackedTemplateDataKey?.let {
                data.dataMap[it]
            }

            applyDelayAndDuration(dataModel, viewHolder)

            super.bindChildren(data, viewHolder)
            // Once the children are bound, the container is collapsed to GONE when none of its
            // direct children is VISIBLE, so an empty rolling area takes no space.
            if (viewHolder.view.visibility == View.VISIBLE) {
                val vg = viewHolder.view
                vg.visibility =
                    if (vg.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
            }

            startRollingIfNeeded(viewHolder)
        }
    }

    private fun startRollingIfNeeded(viewHolder: ViewHolder<*>) {
        val view = viewHolder.view as? BusinessRollingContainerHolder.BusinessRollingContainerView ?: return
        // childCount includes hidden children, so two children with one of them GONE still start
        // the rolling.
        if (view.childCount > 1) {
            view.start()
        }
    }

    private fun applyDelayAndDuration(
        dataModel: Any?,
        viewHolder: ViewHolder<*>
    ) {
        val model = (dataModel as? BusinessRollingContainerItemVO.BusinessRollingContainerVO) ?: return
        val containerView =
            (viewHolder.view as? BusinessRollingContainerHolder.BusinessRollingContainerView) ?: return
        // A missing delay or duration falls back to 800 ms; nothing is set when the model is not a
        // BusinessRollingContainerVO or the view is not a BusinessRollingContainerView.
        containerView.delayMs = model.delay ?: 800L
        containerView.durationMs = model.duration ?: 800L
    }
}
