/*
 * Builds the view holder for a horizontal tabbed product list inside a section that scrolls
 * sideways. On bind, VH hands the entity's logging data to the view, logs a section impression,
 * sets the data and turns off change animations. Items that are not MixedProductGroupEntity are
 * ignored.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.application.viewtype.item.tabproductlist.HorizontalTabProductListView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class HorizontalTabProductListVHFactory: CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup) : CommonViewHolder<CommonListEntity> {
        val view = HorizontalTabProductListView(parent.context)
        return VH(view)
    }

    /**
     * As an inner class, VH holds a reference to its factory instance.
     */
    inner class VH(private val tabProductListView: HorizontalTabProductListView): CommonHorizontalSectionViewHolder(tabProductListView) {
        /**
         * The logging data is passed to the view before the impression is logged and before
         * setData is called.
         */
        override fun onBindItem(item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                super.onBindItem(item)
                tabProductListView.updateLogging(item.loggingVO)
                ViewEventLogHelper.logSectionImpression(viewEventSender, itemView, item)
                tabProductListView.setData(item)
                (tabProductListView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        }

        /**
         * Each call returns a new single-row horizontal LinearLayoutManager.
         */
        override fun getItemLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager
                = LinearLayoutManager(tabProductListView.context, LinearLayoutManager.HORIZONTAL, false)

        /**
         * The getter builds a new LayoutInformation on every access.
         */
        override val layoutInformation: LayoutInformation
                get() = LayoutInformation(16, 12, 16, 16, 16)

        /**
         * Returning null means the shared section holder attaches no item or header click action.
         */
        override fun getItemClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? { return null }
    }
}
