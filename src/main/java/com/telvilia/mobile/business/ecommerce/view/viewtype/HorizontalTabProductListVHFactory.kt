/*
 * Builds the view holder for a horizontal tabbed product list filled from a
 * MixedProductGroupEntity. The factory wraps a new HorizontalTabProductListView in VH. Its
 * bindItem sends impression logs and hands the entity to the view, while its overrides give the
 * inner list a plain horizontal LinearLayoutManager, fixed margins and no header click.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.business.ecommerce.view.widget.tabproductlist.HorizontalTabProductListView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class HorizontalTabProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> = VH(HorizontalTabProductListView(parent.context))

    /**
     * Declared inner, so each holder keeps a reference to the factory that created it.
     */
    inner class VH(private val tabProductListView: HorizontalTabProductListView) : CommonHorizontalSectionViewHolder(tabProductListView) {

        // Other entity types and null return at once, so neither the logs nor the animator setting
        // run for them. For a matching entity, both impression logs are sent before setData.
        override fun bindItem(entity: CommonListEntity?) {
            if (entity !is MixedProductGroupEntity) return

            super.bindItem(entity)
            tabProductListView.sendImpressionLog(entity.loggingVO)
            ViewEventLogHelper.logImpression(tabProductListView.lazyTrackingLogger?.value, itemView, entity)
            tabProductListView.setData(entity)
            (tabProductListView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        override fun getItemLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            // Makes a new single-line layout manager on every call and does not consult the
            // entity.
            return LinearLayoutManager(tabProductListView.context, LinearLayoutManager.HORIZONTAL, false)
        }

        override fun getLayoutInformation(): LayoutInformation {
            // Makes a fresh LayoutInformation on each call, with the same values every time.
            return LayoutInformation(16, 12, 16, 16, 16)
        }

        override fun getHeaderClickListener(entity: CommonListEntity?, enableClick: Boolean): View.OnClickListener? {
            return null
        }
    }
}
