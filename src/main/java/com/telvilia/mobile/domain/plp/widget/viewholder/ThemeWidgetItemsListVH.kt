/*
 * Base holder for theme item sections. It forwards every bound item to the page section view, and
 * on list binding it only calls notifyItemsChanged(false). It supplies a LayoutInformation of 16
 * for every value and a click listener that does nothing.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.domain.plp.widget.ThemeWidgetItemsPageSectionView

abstract class ThemeWidgetItemsListVH(horizontalSectionView: ThemeWidgetItemsPageSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
    protected val pageSectionView = horizontalSectionView
    private val layoutInformation: CommonHorizontalSectionViewHolder.LayoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16,
            16,
            16,
            16,
            16)

    /**
     * super.onBind runs first, and then the section view receives the same item, even when it is
     * null.
     */
    override fun onBind(item: CommonListEntity?) {
        super.onBind(item)

        pageSectionView.bindItem(item)
    }

    override fun onBindList(itemList: List<CommonListEntity>, itemPosition: Int, categoryType: String?, parentEntity: CommonListEntity?) {
        pageSectionView.notifyItemsChanged(false)
    }

    override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
        return layoutInformation
    }

    override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener {
        return View.OnClickListener {}

    }
}
