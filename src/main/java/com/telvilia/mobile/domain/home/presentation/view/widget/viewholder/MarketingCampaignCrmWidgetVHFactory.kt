/*
 * Supplies holders for link group entities shown in marketing campaign CRM views. createViewHolder
 * puts a new MarketingCampaignCrmView in each VH, and each bind marks the entity to use the
 * logging manager before passing it to the view.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.MarketingCampaignCrmView

class MarketingCampaignCrmWidgetVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    class VH(private val widgetView: MarketingCampaignCrmView) :
        CommonViewHolder<LinkGroupEntity>(widgetView) {

        private val trackingLoggerLazy = inject<TrackingLogger>()

        override fun bindItem(content: LinkGroupEntity?) {
            // The flag is set on the entity object itself before binding. A null item skips the
            // flag but is still passed to bindContent.
            content?.usingLoggingManager = true
            widgetView.bindContent(content)
        }
    }

    /**
     * Each holder gets a new view built from the parent's context.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val context = parent.context
        val widgetView = MarketingCampaignCrmView(context)
        return VH(widgetView)
    }
}
