/*
 * Binds an RDS tag item by setting the view's alpha, logging and tag content, then applying the
 * tag style onto the holder's inner params. Tag content is rendered with the provider's RDS
 * extension service, or with the shared instance when none is injected.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.front.datamodel.common.definition.lego.TagInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyTagStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsTagViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * RDS Tag LEGO Data Binder
 */
class LegoRdsTagDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<TagDynamicViewItemVO, LegoRdsTagViewHolder>() {

    override fun bindViewContent(data: TagDynamicViewItemVO, viewHolder: LegoRdsTagViewHolder) {
        val view = viewHolder.view
        // Negative or missing alpha falls back to fully opaque
        view.alpha = data.style?.alpha?.takeIf { it >= 0f } ?: 1f
        bindLog(view, data.data?.logging)
        bindTagVO(
            view,
            data.data,
            extensionServiceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
        )
    }

    override fun bindItem(data: TagDynamicViewItemVO, viewHolder: LegoRdsTagViewHolder) {
        // The cast throws ClassCastException when innerParams is not a TagInnerParamsVO.
        data.applyTagStyle(viewHolder.innerParams as TagInnerParamsVO)
    }
}
