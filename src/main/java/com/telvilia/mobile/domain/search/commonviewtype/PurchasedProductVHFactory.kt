/*
 * Builds view holders for a horizontally scrolling purchased-product section. It uses a new
 * CommonHorizontalSectionView per holder, a horizontal LinearLayoutManager, a fixed
 * LayoutInformation and no click listener. Unlike the multiple-item variant, it does not override
 * createItemDecoration, so item decoration is left to the inherited section holder.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class PurchasedProductVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val layoutInformation: LayoutInformation

        init {
            val lp = horizontalSectionView.containerView.layoutParams
            // The bottom margin is set only when the container's layout params are
            // MarginLayoutParams; otherwise they are left untouched.
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = Dp.toPixelFromView(horizontalSectionView, 8)
            }
            // This is created once per holder and returned as-is on every provideLayoutInformation
            // call.
            layoutInformation = LayoutInformation(16, 16, 16, 16, 16)
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(horizontalSectionView.context, RecyclerView.HORIZONTAL, false)
        }

        override fun provideLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        /**
         * Header and item clicks both get null here.
         */
        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            return null
        }
    }
}
