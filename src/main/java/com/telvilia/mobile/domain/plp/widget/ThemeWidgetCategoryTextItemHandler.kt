/*
 * Supplies the text style of category row: the base handler does the binding with the group, the
 * event sender and the selection callback, and this subclass only provides the row view and its
 * layout values.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder

class ThemeWidgetCategoryTextItemHandler constructor(
    linkGroupEntity: LinkGroupEntity?,
    viewEventSender: ViewEventSender?,
    itemClickListener: (position: Int, view: View?) -> Unit
) : ThemeWidgetCategoryItemHandler(linkGroupEntity, viewEventSender, itemClickListener) {

    override fun createItemView(context: Context): ThemeWidgetCategoryItemHandler.IThemeWidgetItemView {
        return ThemeWidgetCategoryTextItemView(context)
    }

    override fun createLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
        // The five values are passed to CommonHorizontalSectionViewHolder.LayoutInformation as
        // they are; their meaning is set by that class.
        return CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 0, 0)
    }
}
