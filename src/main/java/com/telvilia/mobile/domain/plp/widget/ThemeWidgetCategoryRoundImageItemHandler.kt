/*
 * Round-image variant of the theme category handler: it creates
 * ThemeWidgetCategoryRoundImageItemView items, reports the round style and fixes the section's
 * layout information.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.view.View

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder

class ThemeWidgetCategoryRoundImageItemHandler(
    linkGroupEntity: LinkGroupEntity?,
    viewEventSender: ViewEventSender?,
    itemClickListener: (position: Int, view: View) -> Unit
) : ThemeWidgetCategoryItemHandler(linkGroupEntity, viewEventSender, itemClickListener) {

    override fun createItemView(context: Context): IThemeWidgetItemView {
        return ThemeWidgetCategoryRoundImageItemView(context)
    }

    /**
     * Reports true, where the base handler's default is false.
     */
    override fun isRoundStyle() = true

    override fun createLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
        // These five fixed values go to the horizontal section's LayoutInformation as they are.
        return CommonHorizontalSectionViewHolder.LayoutInformation(8, 0, 8, 0, 0)
    }
}
