/*
 * Builds view holders that show a horizontal list which cannot be scrolled or swiped. The factory
 * wraps a new CommonHorizontalSectionView in VH. VH's init adds a bottom margin and consumes every
 * touch on the inner recycler view. The base holder then asks VH for a layout manager, spacing and
 * a click listener. VH supplies a layout manager that refuses horizontal scrolling, fixed spacing
 * and no click listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class CompareSingleVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Built once per holder and returned unchanged for every bind, so all five values stay at
         * 16.
         */
        private val layoutInformation = LayoutInformation(16, 16, 16, 16, 16)

        init {
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = Dp.viewToPixels(horizontalSectionView, 8)
                // Returning true marks each touch event as consumed, so the list's items never get
                // the gestures.
                TouchHookDispatcher.setViewOnTouchListener(horizontalSectionView.recyclerView, { _, _ ->
                    true  //  가로, 세로 스와이프 방지
                })
            }
        }

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager? {
            // A new instance on each call.
            return DisabledScrollingLayoutManager(this.horizontalSectionView.context)
        }

        override fun getLayoutInformation(): LayoutInformation? {
            return layoutInformation
        }

        override fun createClickListener(entity: CommonListEntity?, b: Boolean): View.OnClickListener? {
            // Null leaves the section with no click listener.
            return null
        }
    }
}
