/*
 * Renders a DynamicComponentItemEntity by building a view from its data inside an empty
 * FrameLayout. Each bind clears the frame, creates a processor, obtains the item view and binds
 * the entity's data to it, then attaches the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.DynamicComponentItemEntity
import com.telvilia.mobile.commonui.rds.dynamicview.DynamicViewItemProcessorImpl
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.dynamicviewitem.bindToView
import com.telvilia.mobile.rds.extension.dynamicviewitem.obtainItemView
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class DynamicComponentEntityViewHolder : CommonViewHolderFactory<DynamicComponentItemEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DynamicComponentItemEntity> {
        return VH(
            FrameLayout(
                parent.context
            )
        )
    }

    class VH(
        private val rootView: FrameLayout
    ) : CommonViewHolder<DynamicComponentItemEntity>(rootView) {
        override fun bind(entity: DynamicComponentItemEntity?) {
            // With a null entity nothing runs, so the frame keeps whatever view it showed before.
            entity?.run {
                // Clearing first stops a recycled holder from stacking the previous item's view
                // under the new one.
                rootView.removeAllViews()
                // A fresh processor is made per bind, and that same instance is shared by
                // obtainItemView and bindToView.
                val dynamicViewItemProcessor = DynamicViewItemProcessorImpl()
                val view = obtainItemView(getItemContext(), data, dynamicViewItemProcessor)
                // The entity's own service provider is used, or the default when it has none.
                bindToView(
                    view = view,
                    viewInfo = data,
                    dynamicViewItemProcessor = dynamicViewItemProcessor,
                    rdsExtensionServiceProvider = rdsExtensionServiceProvider
                        ?: RdsExtensionServiceProvider.getDefault()
                )
                // When no view was obtained, the frame is left empty.
                if (view != null) {
                    rootView.addView(view)
                }
            }
        }
    }
}
