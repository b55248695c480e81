/*
 * Binds star rating data from a product unit entity onto a StarRating view; the view is visible
 * only when the entity carries a star rating object, and an incremental update rebinds everything.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DynamicViewDataBinder
import com.telvilia.mobile.rds.parts.StarRating

object StarDataBinder : DynamicViewDataBinder<RdsProductUnitWidgetEntity> {

    override fun isVisible(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>): Boolean {
        val starRatingVO = data.metaDataVO?.starRatingVO ?: return false
        // A null average counts as 0.0 and so is shown; only a negative average such as -1.0 hides
        // the view.
        return (starRatingVO.ratingAverage ?: 0.0) >= 0
    }

    override fun onBind(data: RdsProductUnitWidgetEntity, viewHolder: ViewHolder<*>) {
        val view = viewHolder.view
        // Views other than StarRating are left unchanged.
        if (view is StarRating) {
            data.metaDataVO?.let {
                view.rating = it.starRatingVO?.ratingAverage ?: 0.0
                view.setEndTextWithBracket(it.starRatingVO?.ratingCountText)
            }
        }
    }

    override fun onIncrementalUpdate(
        data: RdsProductUnitWidgetEntity,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean = bind(data, viewHolder).let { true }
}
