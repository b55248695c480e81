/*
 * Binds a flexbox item to a FlexboxLayout holder by applying layout parameters, click handling and
 * then the generic dynamic view style. Holders of any other view type are left untouched.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.extension.dynamiclayout.applyLayoutParams
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.google.android.flexbox.FlexboxLayout

internal class FlexBoxDataBinder(private val dependencyProvider: DependenciesProvider) : Binder<FlexBoxDynamicViewItemVO> {
    override fun bind(data: FlexBoxDynamicViewItemVO, viewHolder: ViewHolder<*>) {
        if (ViewType.FLEXBOX != viewHolder.viewType) return
        (viewHolder.view as FlexboxLayout).let { flexBoxLayout ->
            data.data?.layoutParams?.let {
                // Under the unified protocol only the row and column gaps are applied; otherwise
                // the whole layout params object is applied.
                if (isUnifiedProtocol(dependencyProvider.protocol)) {
                    flexBoxLayout.applyDividerGaps(it.rowGap, it.columnGap)
                } else {
                    flexBoxLayout.applyLayoutParams(it)
                }
            }

            // Called even when the action is null. If no extension service provider was injected,
            // the shared singleton instance is used.
            flexBoxLayout.bindClickAction(
                    vo = data.data?.action,
                    trackingData = data.data?.logging,
                    listener = null,
                    extensionServiceProvider = dependencyProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
            )
        }
        // The style comes from the item itself, not from its data, so it is applied even when data
        // is null.
        viewHolder.view.applyDynamicViewStyle(data.style)
    }

    override fun unbind(holder: ViewHolder<*>) {
        // The qualified super call delegates to Binder's default unbind.
        super<Binder>.unbind(holder)
    }
}
