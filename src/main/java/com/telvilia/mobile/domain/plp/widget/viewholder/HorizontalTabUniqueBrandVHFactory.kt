/*
 * Shows a HorizontalTabUniqueBrandListView as a horizontal section built on
 * CommonHorizontalSectionViewHolder. Binding acts only on LinkProductGroupEntity: it sends an
 * impression log, lets the base class bind the section, then hands the group and the event sender
 * to the tab view. The base class is given a horizontal LinearLayoutManager, fixed layout values
 * and a click listener that opens a dynamic category product list for the header's more link.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.plp.widget.HorizontalTabUniqueBrandListView

class HorizontalTabUniqueBrandVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val component = HorizontalTabUniqueBrandListView(parent.context)
        return VH(component)
    }

    private class VH(private val tabListView: HorizontalTabUniqueBrandListView) : CommonHorizontalSectionViewHolder(tabListView) {
        override fun onBindItem(item: CommonListEntity?) {
            // Any other entity type leaves the view as it is.
            if (item is LinkProductGroupEntity) {
                ViewEventLogHelper.sendImpressionLog(getViewEventSender(), tabListView, item.loggingVO)
                super.onBindItem(item)

                tabListView.bindProductGroup(item, getViewEventSender())
            }
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(tabListView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            // The same fixed values are returned for every item.
            return CommonHorizontalSectionViewHolder.LayoutInformation(16, 12, 16, 16, 16)
        }

        /**
         * The same listener is built whether or not isHeaderClick is set; it checks the item type
         * again at tap time.
         */
        override fun createOnClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            return object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (item is LinkProductGroupEntity) {
                        ViewEventLogHelper.sendClickLog(getViewEventSender(), view, item.header?.moreLink?.loggingVO)

                        // Built fresh on each tap from the more link; if the header or link is
                        // missing, these fields stay null and the screen is still started.
                        val categoryVO = CategoryVO()
                        categoryVO.section = item.header?.moreLink?.section
                        categoryVO.campaignId = item.header?.moreLink?.section?.campaignId
                        categoryVO.sourceType = item.header?.moreLink?.loggingVO?.sourceType
                        CategoryProductListRemoteIntentBuilder.create().category(categoryVO).plpType(PlpType.DYNAMIC_PLP).start(tabListView.context)
                    }
                }
            }
        }
    }
}
