/*
 * Base binder for lazily built child layouts. bind hides the view when shouldExpose rejects the
 * data; otherwise it shows the view and runs content, event and impression binding in that order,
 * then dispatches data.eventMap on the next frame. bindItem is a no-op, and subclasses supply the
 * item through createFallbackItem.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LazyChildrenViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible

abstract class AdapterLayoutBinder<VD : DynamicComponentItemVO<*>, VH : LazyChildrenViewHolder<*>>(
    dependenciesProvider: DependenciesProvider
) : LegoDataBinder<VD, VH>(dependenciesProvider) {

    protected var currentData: LegoData? = null

    override fun bindItem(data: VD, viewHolder: VH) {
        // do nothing
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        // Recorded before the type check, so it is updated even when the holder is not a VH.
        currentData = data
        @Suppress("UNCHECKED_CAST")
        val target = viewHolder as? VH ?: return

        if (shouldExpose(data, target).not()) {
            target.view.setVisible(false)
            return
        }

        target.view.setVisible(true)

        var itemVO = resolveComponentItem(data, target)
        bindViewContent(itemVO, target)
        bindEvents(data, target)
        bindImpression(data, target)

        // 이벤트 dispatch 는 다음 프레임에서, 아직 attach 되어 있는 경우에만 실행
        target.view.post {
            // Skips dispatch if the view was detached before the posted frame ran.
            if (target.view.isAttachedToWindow) dispatchEvents(data, target, data.eventMap)
        }
    }

    protected fun resolveComponentItem(data: LegoData, vh: VH): VD {
        // The found item is used only when its style sets applyDataStyle. Otherwise, including
        // when it is null, the subclass builds one from it.
        val item = findItemVO(data, vh)
        return item
            ?.takeIf { it.style?.applyDataStyle == true }
            ?: createFallbackItem(item, vh)
    }

    abstract fun createFallbackItem(item: VD?, viewHolder: VH): VD
}
