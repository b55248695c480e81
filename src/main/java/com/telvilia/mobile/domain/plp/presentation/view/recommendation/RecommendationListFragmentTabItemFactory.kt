/*
 * Builds an outlined tab view for each FillTabItem of a FillTab. It styles the view from the tab's
 * context and the optional label data.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import com.telvilia.mobile.common.dto.category.CategoryColorSetVO
import com.telvilia.mobile.common.dto.category.CategoryStateVO
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.plp.presentation.view.widget.OutLineFillTabItemView
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem

class RecommendationListFragmentTabItemFactory(private val tab: FillTab, private val vo: LabelDataVO?) : Function1<FillTabItem, FillTab.FillTabItemView> {
    /**
     * The return type can be narrowed to OutLineFillTabItemView because that view is a
     * FillTab.FillTabItemView.
     */
    override fun invoke(item: FillTabItem): OutLineFillTabItemView {
        val context = tab.context
        val itemView = OutLineFillTabItemView(context)
        val style = StyleVO()
        style.padding = MarginVO(16, 10, 16, 10)
        // Only the selected background colour comes from vo. If vo, styles or selected is null, a
        // null colour is passed.
        style.colorSet = CategoryColorSetVO(CategoryStateVO(backgroundColor = vo?.styles?.selected?.backgroundColor))
        itemView.bindItem(item, style)
        // The item type is set after bindItem, so it applies on top of the style that was just
        // bound.
        itemView.itemType = OutLineFillTabItemView.ItemType.BOLD_ON_SELECTED
        return itemView
    }
}
