/*
 * Binds an animated AI summary item to its view holder through the shared LegoDataBinder steps:
 * bindViewContent logs and fills the view, bindEvents adds per-component client data for logging,
 * and bindItem applies image styling. The content step reads only the nested summary payload. The
 * event step reads the generic LegoData's component logging keys and client data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.business.AnimatedAISummaryDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.AnimatedAISummaryVO
import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessAISummaryViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

internal class BusinessAISummaryDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<AnimatedAISummaryDynamicViewItemVO, BusinessAISummaryViewHolder>() {

    override fun bindViewContent(
        data: AnimatedAISummaryDynamicViewItemVO,
        viewHolder: BusinessAISummaryViewHolder
    ) {
        // With no summary payload the method returns before logging or binding, so the view keeps
        // whatever it last showed.
        val animatedAISummaryVO: AnimatedAISummaryVO = data.data ?: return
        with(viewHolder.view) {
            bindLog(this, animatedAISummaryVO.logging)
            // The injected extension service provider is preferred, and the shared singleton is
            // used only when the dependencies provider has none.
            bind(
                animatedAISummaryVO,
                dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
                dependenciesProvider
            )
        }
    }

    private fun bindClientDataForLogging(data: LegoData, holder: BusinessAISummaryViewHolder) {
        // Each component-logging key is looked up in the client data and missing entries are
        // dropped; for keys a and b where only a has client data, the list holds one item. With no
        // componentLogging the list is null, and with no clientData it is empty.
        val componentClientDataList = data.componentLogging?.keys
            ?.mapNotNull { data.clientData?.getComponentLevelClientData(it) }
        holder.view.clientDataForLogging = componentClientDataList
    }

    override fun bindEvents(
        data: LegoData,
        viewHolder: BusinessAISummaryViewHolder
    ) {
        super.bindEvents(data, viewHolder)
        // Runs after the base event binding on every bindEvents call.
        bindClientDataForLogging(data, viewHolder)
    }

    override fun bindItem(data: AnimatedAISummaryDynamicViewItemVO, viewHolder: BusinessAISummaryViewHolder) {
        // The holder's inner params must be an ImageInnerParamsVO, since the cast is unchecked.
        data.applyImageStyle(viewHolder.innerParams as ImageInnerParamsVO)
    }
}
