/*
 * Supplies list view holders for LapsedCouponEntity items, each wrapping a new LapsedCouponView.
 * On bind, the holder logs an impression mark and binds the view with a banner callback that lands
 * on the entity unchanged. When MlpConfig allows it, the holder also lands on the whole-view
 * click, using the entity passed through wrapInScheme. The navigator and logger are resolved
 * lazily through injection on first use.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LapsedCouponEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.wrapInScheme
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

class LapsedCouponVHFactory: CommonViewHolderFactory<LapsedCouponEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LapsedCouponEntity> {
        return VH(LapsedCouponView(parent.context))
    }

    inner class VH(private val couponView: LapsedCouponView) : CommonViewHolder<LapsedCouponEntity>(
        couponView
    ) {
        /**
         * The navigator can resolve to null, in which case both landing paths do nothing.
         */
        private val navigator by lazyInject<CommonListEntityNavigator>()
        private val trackingLogger by lazyInject<TrackingLogger>()

        override fun bindItem(entity: LapsedCouponEntity?) {
            // A null entity skips all steps, leaving the view as it was last bound.
            entity?.let { couponEntity ->
                ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, couponEntity)

                couponView.bindItem(couponEntity) {
                    landFromBanner(couponEntity)
                }

                // The whole-view click is wired only when this flag is on; the banner callback is
                // passed either way.
                if (MlpConfig.isLapsedCouponClickEnabled()) {
                    ClickHookDispatcher.setOnClickListener(couponView) { view ->
                        landFromClick(couponEntity, view)
                    }
                }
            }
        }

        private fun landFromBanner(entity: LapsedCouponEntity) {
            navigator.value?.landing(entity, couponView)
        }

        private fun landFromClick(entity: LapsedCouponEntity, view: View) {
            // Unlike the banner path, this one lands on the scheme-wrapped form of the entity.
            navigator.value?.landing(entity.wrapInScheme(), view)
        }
    }
}
