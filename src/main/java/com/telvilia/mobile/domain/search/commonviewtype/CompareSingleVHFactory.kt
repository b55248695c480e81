/*
 * Shows a horizontal section whose list the user cannot scroll: touches on the inner RecyclerView
 * are consumed, and the layout manager refuses horizontal scrolling. VH reuses the common
 * horizontal section holder. It adds an 8 dp bottom margin and uniform 16-unit layout spacing, and
 * gives no click listener for the section or its header.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class CompareSingleVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val sectionView = CommonHorizontalSectionView(parent.context)
        return VH(sectionView)
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {

        init {
            (sectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = Dp.toPxForView(sectionView, 8)
                sectionView.recyclerView.setOnTouchListener { v, event -> true }
            }
        }

        /**
         * All five spacing values passed to the base holder are 16.
         */
        private val layoutInfo = CommonHorizontalSectionViewHolder.LayoutInformation(16, 16, 16, 16, 16)

        override fun createLayoutManager(data: CommonListEntity?): RecyclerView.LayoutManager {
            // A new manager is created for each call, with horizontal scrolling disabled.
            return DisabledScrollingLayoutManager(sectionView.context)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInfo
        }

        override fun createOnClickListener(data: CommonListEntity?, isHeaderClicked: Boolean): View.OnClickListener? {
            return null
        }
    }
}
