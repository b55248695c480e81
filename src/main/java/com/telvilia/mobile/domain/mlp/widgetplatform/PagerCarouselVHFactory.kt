/*
 * Builds list rows that host a PagerCarouselView. The holder logs an impression and binds only
 * non-null entities. A null entity skips both steps, so the view keeps whatever it last showed. As
 * a ChronometerSubscriber, the holder forwards each tick to the view.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class PagerCarouselVHFactory : CommonViewHolderFactory<CommonListEntity?> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity?> {
        val view = PagerCarouselView(parent.getContext())
        return VH(view)
    }

    /**
     * Because this is an inner class, each holder keeps a reference to the factory that created
     * it.
     */
    inner class VH(private val carouselView: PagerCarouselView) :
        CommonViewHolder<CommonListEntity?>(carouselView), ChronometerSubscriber {
        private val lazyTrackingLogger by lazyInject<TrackingLogger>()

        override fun bindItem(entity: CommonListEntity?) {
            entity?.let {
                ViewEventLogHelper.logImpressionMarking(lazyTrackingLogger.value, itemView, it)
                carouselView.bindData(entity)
            }
        }

        override fun onTick() {
            // The tick goes straight to the view; the holder keeps no timing state of its own.
            carouselView.onTick()
        }
    }
}
