/*
 * Fills a subtitle text view with a product unit's base price. isVisible reports whether
 * basePriceExpression or basePriceDescription has content. onBind writes one of them, preferring
 * the expression rendered through SpannedUtil.fromObjectList. Incremental updates rebind the whole
 * subtitle and ignore the changed ids.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import androidx.appcompat.widget.AppCompatTextView

import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

object SubtitleDataBinder : DynamicViewDataBinder<RdsProductUnitWidgetEntity> {

    override fun isVisible(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>): Boolean {
        val metaData = data.metaDataVO ?: return false
        // Comparing with true makes a null displayItemVO or null field count as absent, so an
        // empty expression with a non-empty description still yields true.
        return metaData.displayItemVO?.basePriceExpression?.isNotEmpty() == true ||
                metaData.displayItemVO?.basePriceDescription?.isNotEmpty() == true
    }

    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        // Views that are not AppCompatTextView, and entities without metaDataVO, are left
        // untouched.
        if(view is AppCompatTextView) {
            data.metaDataVO?.let { metaData ->
                if(!metaData.displayItemVO?.basePriceExpression.isNullOrEmpty()){
                    view.text = SpannedUtil.fromObjectList(view.context, metaData.displayItemVO?.basePriceExpression)
                } else {
                    // Reached when the expression is null or empty; a null description here sets
                    // the text to null, which clears it.
                    view.text = metaData.displayItemVO?.basePriceDescription
                }
            }
        }
    }

    override fun onIncrementalUpdate(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>, ids: List<String>): Boolean {
        onBind(data, viewHolder)
        return true
    }
}
