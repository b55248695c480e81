/*
 * Builds horizontally scrolling product sections for search lists: the factory wraps a new
 * CommonHorizontalSectionView in VH. The base CommonHorizontalSectionViewHolder then asks VH for
 * its layout manager, layout information and click listener. VH lays items out with a horizontal
 * LinearLayoutManager, adjusts the divider margin after each bind, records an impression, and
 * attaches no entity click listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.carousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class SearchProductCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context: Context = parent.context
        return VH(CommonHorizontalSectionView(context))
    }
    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Looked up once, on first access, from the module container that findModuleContainer
         * returns.
         */
        private val trackingLoggerLazy: Lazy<TrackingLogger> =
            createLazy(TrackingLogger::class, containerProvider = { findModuleContainer() })
        private val trackingLogger: TrackingLogger
            get() = trackingLoggerLazy.value
        /**
         * One instance per holder, returned unchanged by every provideLayoutInformation call.
         */
        private val layoutInformation: LayoutInformation = LayoutInformation(0, 0, 0, 18, 0)

        override fun bindItem(obj: CommonListEntity?) {
            super.bindItem(obj)
            // The margin only changes while the section is visible: 1 dp when the entity has no
            // dividerVO, 0 when it has one.
            if (horizontalSectionView.visibility == View.VISIBLE) {
                if (obj?.dividerVO == null) {
                    horizontalSectionView.setDividerMargin(Dp.dpToPixels(horizontalSectionView, 1))
                } else {
                    horizontalSectionView.setDividerMargin(0)
                }
            }
            val mixedProductGroupEntity = (obj as? MixedProductGroupEntity)
            // An entity whose logging data carries a bypass value is flagged logSent before
            // impression marking runs; entities without one keep their flag as it is.
            mixedProductGroupEntity?.loggingVO?.apply {
                if (loggingBypass != null) {
                    logSent = true
                }
            }
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, obj)
        }

        override fun provideLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun createLayoutManager(obj: CommonListEntity?): RecyclerView.LayoutManager? {
            // A new manager is made on each call; the obj argument is not used.
            return LinearLayoutManager(horizontalSectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        /**
         * Returning null leaves the section without an entity click listener from this holder.
         */
        override fun createEntityClickListener(obj: CommonListEntity?, isBottomButton: Boolean): View.OnClickListener? = null
    }
}
