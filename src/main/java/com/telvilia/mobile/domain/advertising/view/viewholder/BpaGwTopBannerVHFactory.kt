/*
 * Builds holders for a horizontally scrolling banner section on a CommonHorizontalSectionView. It
 * hands the shared section base class a horizontal LinearLayoutManager and one fixed
 * LayoutInformation. Binding is left entirely to the base class, and this holder adds no item
 * click handling.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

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
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val horizontalSectionView = CommonHorizontalSectionView(parent.context)
        return BpaGwViewHolder(horizontalSectionView)
    }

    class BpaGwViewHolder(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * Created once per holder and returned unchanged on every provideLayoutInformation call;
         * nothing in this holder alters it.
         */
        private val layoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 16, 8)

        /**
         * Returns null for every entity and flag value, so no item click listener comes from this
         * holder.
         */
        override fun createItemClickListener(entity: CommonListEntity?, isDeliveredItem: Boolean): View.OnClickListener? {
            return null
        }

        override fun provideLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            // A new horizontal manager is built on each call, using the section view's context.
            val linearLayoutManager = LinearLayoutManager(horizontalSectionView.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return linearLayoutManager
        }

        override fun bindItem(entity: CommonListEntity?) {
            super.bindItem(entity)
        }
    }
}
