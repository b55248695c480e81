/*
 * Fills a title text view from a product unit's metadata. The title counts as visible when either
 * title or attributedTitle has text. onBind renders attributedTitle when present, otherwise
 * titleWithBadge, both through SpannedUtil.buildSpannableList, and then sets the line cap.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

object TitleDataBinder : DynamicViewDataBinder<RdsProductUnitWidgetEntity> {

    override fun isVisible(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>): Boolean {
        if (data.metaDataVO?.title.isNullOrEmpty() && data.metaDataVO?.attributedTitle.isNullOrEmpty()) {
            return false
        }
        return true
    }

    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        if(view is AppCompatTextView) {
            // Visibility is tested on title, but the fallback text comes from titleWithBadge.
            if (data.metaDataVO?.attributedTitle.isNullOrEmpty()) {
                view.text = SpannedUtil.buildSpannableList(view.context, data.metaDataVO?.titleWithBadge)
            } else {
                view.text = SpannedUtil.buildSpannableList(view.context, data.metaDataVO?.attributedTitle)
            }
            // A null titleMaxLines gives Integer.MAX_VALUE, which lifts the cap, so a reused view
            // does not keep the previous item's limit.
            view.maxLines = data.metaDataVO?.titleMaxLines ?: Integer.MAX_VALUE
        }
    }

    /**
     * Returns true without rebinding, so incremental updates leave the current text and line limit
     * unchanged.
     */
    override fun onIncrementalUpdate(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>, ids: List<String>): Boolean {
        return true
    }
}
