/*
 * A category row that shows a link's name as text, inflated from item_category_pure_text. On bind
 * it copies LinkVO.isSelected to both the frame's and the text view's selected state, so
 * state-based styling in the layout follows the selection. The selected name is also drawn in
 * bold.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.plp.R

class ThemeWidgetCategoryTextItemView constructor(context: Context) : FrameLayout(context), ThemeWidgetCategoryItemHandler.IThemeWidgetItemView {

    val categoryName: TextView

    init {
        View.inflate(context, R.layout.item_category_pure_text, this)
        categoryName = findViewById<TextView>(R.id.category_name)
    }

    override fun bindItem(linkVo: LinkVO?, position: Int, viewEventSender: ViewEventSender?) {
        super.bindItem(linkVo, position, viewEventSender)
        // A null link returns after the base call and leaves the earlier text and state as they
        // were.
        if (linkVo == null) return
        isSelected = linkVo.isSelected
        categoryName.text = linkVo.getName()
        categoryName.isSelected = linkVo.isSelected
        // Both branches set a style, so a row that was bold goes back to normal when it is bound
        // unselected.
        categoryName.setTypeface(null, if (linkVo.isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
}
