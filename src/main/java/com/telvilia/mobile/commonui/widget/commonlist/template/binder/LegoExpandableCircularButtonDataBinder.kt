/*
 * Binds an expandable circular button item to its view holder. bindViewContent attaches logging, a
 * click action and the item's data to the holder's view, and bindItem styles the image from the
 * holder's inner params. shouldExpose checks whether the data map has an entry under the holder's
 * data key.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.commonui.template.ViewHolder
import android.view.View
import com.telvilia.front.datamodel.common.definition.business.ExpandableCircularButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoExpandableCircularButtonViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction

class LegoExpandableCircularButtonDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<ExpandableCircularButtonDynamicViewItemVO, LegoExpandableCircularButtonViewHolder>() {

    /**
     * Only the key's presence matters, so a key mapped to null still counts as exposed.
     */
    override fun shouldExpose(
        data: LegoData,
        viewHolder: ViewHolder<out View>,
    ): Boolean = data.dataMap.containsKey(viewHolder.getDataKey(data))

    override fun bindViewContent(
        data: ExpandableCircularButtonDynamicViewItemVO,
        viewHolder: LegoExpandableCircularButtonViewHolder,
    ) {
        viewHolder.view.apply {
            bindLog(this, data.data?.logging)

            // Uses the shared RdsExtensionServiceProvider instance when the dependencies provider
            // has none.
            bindClickAction(
                data.data?.action,
                data.data?.logging,
                null,
                extensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
            )
            bind(data.data)
        }
    }

    override fun bindItem(
        data: ExpandableCircularButtonDynamicViewItemVO,
        viewHolder: LegoExpandableCircularButtonViewHolder
    ) {
        // The cast throws unless innerParams is a non-null ImageInnerParamsVO.
        data.applyImageStyle(
            viewHolder.innerParams as ImageInnerParamsVO
        )
    }
}
