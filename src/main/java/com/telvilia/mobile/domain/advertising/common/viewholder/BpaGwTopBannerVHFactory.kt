/*
 * Provides a horizontally scrolling section row for CommonListEntity items, built on
 * CommonHorizontalSectionView. The holder gives the base section holder a horizontal
 * LinearLayoutManager, a fixed LayoutInformation and no click listener, and leaves binding to the
 * base class.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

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

class BpaGwTopBannerVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {

        val view = CommonHorizontalSectionView(parent.context)

        return BpaGwViewHolder(view)
    }

    class BpaGwViewHolder(private val sectionView: BaseHorizontalSectionView)
        : CommonHorizontalSectionViewHolder(sectionView) {
        /**
         * Created once per holder and returned by every getLayoutInformation call, so the base
         * class always sees the same five values.
         */
        private val layoutInformation = LayoutInformation(
                16,
                0,
                16,
                16,
                16
        )

        override fun onBind(item: CommonListEntity?) {
            super.onBind(item)
        }

        /**
         * A new manager is built on each call; the item is not consulted.
         */
        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        /**
         * Returns null whether or not the click is on the header, so this row installs no click
         * handling of its own.
         */
        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            return null
        }
    }
}
