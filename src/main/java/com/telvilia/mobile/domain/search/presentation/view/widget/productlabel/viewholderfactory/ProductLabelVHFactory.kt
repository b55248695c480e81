/*
 * Provides a section row that holds a horizontally scrolling list of product labels.
 * createViewHolder wraps a CommonHorizontalSectionView in the inner VH. VH overrides hooks of
 * CommonHorizontalSectionViewHolder to supply a horizontal LinearLayoutManager, fixed layout
 * information and no click listener. On each bind it sets the container's vertical margins and
 * marks and logs impressions for the bound entity.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class ProductLabelVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        val context = parent.context
        val sectionView = CommonHorizontalSectionView(context)
        return VH(sectionView)
    }

    inner class VH(
            private val sectionView: BaseHorizontalSectionView
    ) : CommonHorizontalSectionViewHolder(sectionView) {
        private val trackingLoggerLazy: Lazy<TrackingLogger> = inject()
        /**
         * The logger is resolved on first access, which happens in bind.
         */
        private val trackingLogger: TrackingLogger get() = trackingLoggerLazy.value

        /**
         * One instance is created per holder and returned unchanged by getLayoutInformation.
         */
        private val layoutInformation = LayoutInformation(16, 0, 16, 16, 16)

        override fun bind(entity: CommonListEntity?) {
            // The base bind runs before the container margins are changed here.
            super.bind(entity)

            val containerView = sectionView.containerView
            val containerLayoutParams: ViewGroup.LayoutParams? = containerView.layoutParams
            (containerLayoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // With no divider the section gets 8dp above and below. With a divider, or a null
                // entity's absent divider, both margins are 0. Note that a null entity takes the
                // 8dp branch.
                if (entity?.dividerVO == null) {
                    topMargin = Dp.viewToPixels(sectionView, 8)
                    bottomMargin = Dp.viewToPixels(sectionView, 8)
                } else {
                    topMargin = 0
                    bottomMargin = 0
                }
            }

            // 로깅 처리
            if (entity is MixedProductGroupEntity) {
                entity.loggingVO?.let {
                    // logSent is set only when loggingBypass is present, and before
                    // logImpressionMarking sees the same entity.
                    if (it.loggingBypass != null) {
                        it.logSent = true
                    }
                }
            }
            // This runs on every bind, including binds with a null entity or one that is not a
            // MixedProductGroupEntity.
            ViewEventLogHelper.logImpressionMarking(trackingLogger, this.itemView, entity)
        }

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            val layoutManager = LinearLayoutManager(sectionView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return layoutManager
        }

        override fun getLayoutInformation(): LayoutInformation? {
            return layoutInformation
        }

        override fun createClickListener(vo: CommonListEntity?, vertical: Boolean): View.OnClickListener? {
            // No click listener comes from this holder, whatever the entity or orientation.
            return null
        }
    }
}
