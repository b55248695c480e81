/*
 * Binds a flag badge item by setting the view's alpha from the item style, then drawing the badge
 * through the extension utility and attaching its logging. Alpha is applied even when the badge
 * payload is missing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessFlagBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessFlagBadgeHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindFlagBadge

class BusinessFlagBadgeDataBinder(private val dependencyProvider: DependenciesProvider) :
    LegoDataBinder<BusinessFlagBadgeDynamicViewItemVO, BusinessFlagBadgeHolder>() {

    override fun bindViewContent(
        data: BusinessFlagBadgeDynamicViewItemVO,
        viewHolder: BusinessFlagBadgeHolder
    ) {
        // A negative alpha falls back to fully opaque
        val alpha: Float = data.style?.alpha?.takeIf { it >= 0 } ?: 1.0f
        viewHolder.view.alpha = alpha
        val flagBadgeVO = data.data ?: return
        // The injected extension service provider wins, and the shared singleton fills in when it
        // is null.
        val rdsExtensionServiceProvider = dependencyProvider.rdsExtensionServiceProvider
        viewHolder.view.bindFlagBadge(
            flagBadgeVO,
            extensionServiceProvider = rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
        )
        // Logging comes after the badge is drawn and is reached only when the payload is non-null.
        bindLog(viewHolder.view, data.data?.logging)
    }
}
