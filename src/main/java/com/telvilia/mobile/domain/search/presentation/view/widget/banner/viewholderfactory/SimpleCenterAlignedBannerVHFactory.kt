/*
 * Supplies list rows for BannerEntity items shown as a SimpleCenterAlignedBannerView, created
 * without explicit layout params. Each bind fills the view, then installs a click handler that
 * passes the entity to an injected CenterAlignedBannerUiController, and finally sends the entity's
 * exposure logs.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.CenterAlignedBannerUiController
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.SimpleCenterAlignedBannerView

class SimpleCenterAlignedBannerVHFactory : CommonViewHolderFactory<BannerEntity> {
    class VH(private val bannerView: SimpleCenterAlignedBannerView) : CommonViewHolder<BannerEntity>(bannerView) {
        /**
         * Resolved through the DI delegate as a nullable value; when it is null, clicks do
         * nothing.
         */
        private val controller by inject<CenterAlignedBannerUiController>()

        override fun bindItem(entity: BannerEntity?) {
            // A null entity returns before anything runs, so the view keeps its previous content
            // and no log is sent.
            entity ?: return

            bannerView.bind(entity)

            ClickHookDispatcher.setOnClickListener(bannerView) {
                controller?.clickBackButton(entity)
            }

            ComponentLogFacade.sendExposureLogs(entity.loggingVO)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        return VH(SimpleCenterAlignedBannerView(parent.context))
    }
}
