/*
 * Builds a horizontally scrolling section of purchased products and does not override
 * createItemDecoration. VH gives the base section holder a horizontal LinearLayoutManager, fixed
 * layout information and no section click listener. On each bind it lets the base holder bind,
 * sets an 8 dp bottom margin on the container, then logs an impression.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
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

class PurchasedProductVHFactory : CommonViewHolderFactory<CommonListEntity> {
    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * The logger is looked up from the module container the first time trackingLogger is read,
         * which is during the first bind.
         */
        private val trackingLoggerLazy: Lazy<TrackingLogger> = createLazy(TrackingLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
        private val trackingLogger: TrackingLogger
            get() = trackingLoggerLazy.value

        private val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16, 16, 16, 16, 16)

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(horizontalSectionView.context, RecyclerView.HORIZONTAL, false)
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        override fun createClickListener(model: CommonListEntity?, isShowV2View: Boolean): View.OnClickListener? {
            return null
        }

        /**
         * The 8 dp bottom margin is written again after every base bind, not just once. It is
         * skipped when the container's layoutParams are not MarginLayoutParams.
         */
        override fun bindItem(entity: CommonListEntity?) {
            super.bindItem(entity)
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.viewToPixels(horizontalSectionView, 8)
            // The impression is logged on every bind, after the base holder has bound the entity
            // and the margin has been set.
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, entity)
        }

    }
}
