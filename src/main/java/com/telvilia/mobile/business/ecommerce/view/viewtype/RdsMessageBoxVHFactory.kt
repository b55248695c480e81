/*
 * Creates view holders for message-box banners and leaves the decision to show them to the shared
 * exposure presenter. bindItem collapses the holder when the entity is null. Otherwise it gets
 * CommonModuleEntryPoint from the application through Hilt and passes the entity to
 * exposurePresenter.present, with the holder itself as the ExposureView. show restores the height,
 * binds the banner and sends exposure logs. hide collapses the view to zero height.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.exposurestrategy.ExposureView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.RdsMessageBoxView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import dagger.hilt.android.EntryPointAccessors

class RdsMessageBoxVHFactory : CommonViewHolderFactory<BannerEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        return VH(RdsMessageBoxView(parent.context))
    }

    class VH(
        private val rdsMessageBoxView: RdsMessageBoxView
    ) : CommonViewHolder<BannerEntity>(rdsMessageBoxView), ExposureView<BannerEntity> {

        override fun bindItem(entity: BannerEntity?) {
            // A null entity skips the presenter entirely, so a recycled holder keeps its last
            // banner content but takes no space.
            if (entity == null) {
                collapse()
                return
            }

            // The entry point is fetched again on every bind, from the application behind the
            // view's context.
            val entryPoint = EntryPointAccessors.fromApplication(
                rdsMessageBoxView.context,
                CommonModuleEntryPoint::class.java
            )

            entryPoint.exposurePresenter.present(entity, this)
        }

        override fun show(data: BannerEntity) {
            // If layoutParams is still null, the height is left alone but the banner is still
            // bound and logged. Reassigning the params makes the view lay itself out again.
            rdsMessageBoxView.layoutParams?.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rdsMessageBoxView.layoutParams = it
            }
            rdsMessageBoxView.bindBanner(data)
            // Exposure logs are sent on every call to show, so a holder that is shown again logs
            // again.
            ComponentLogFacade.sendExposureLogs(data.loggingVO)
        }

        override fun hide(data: BannerEntity) {
            collapse()
        }

        /**
         * Collapsing sets the height to 0 instead of changing visibility, so the row stays in the
         * list but takes no space.
         */
        private fun collapse() {
            rdsMessageBoxView.layoutParams?.let {
                it.height = 0
                rdsMessageBoxView.layoutParams = it
            }
        }
    }
}
