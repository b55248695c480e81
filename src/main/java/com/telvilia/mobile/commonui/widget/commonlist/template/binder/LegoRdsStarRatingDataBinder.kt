package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.bindStarRatingFull
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.lego.StarRatingInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyStarRatingStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoStarRatingViewHolder

/**
 * RDS StarRating LEGO Data Binder.
 *
 * Applies alpha (unified protocol only), sets logging, renders the rating through
 * StarRatingUtil and turns off font padding on the rating text.
 */
class LegoRdsStarRatingDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<StarRatingDynamicViewItemVO, LegoStarRatingViewHolder>() {

    override fun bindViewContent(data: StarRatingDynamicViewItemVO, viewHolder: LegoStarRatingViewHolder) {
        val view = viewHolder.view
        // Alpha is only applied for the unified protocol
        if (isUnifiedProtocol(dependenciesProvider.protocol)) {
            // Example: alpha 0.4 is kept, and a negative or missing alpha gives 1.0f. Outside the
            // unified protocol the view's alpha is not changed.
            view.alpha = data.style?.alpha?.takeIf { it >= 0f } ?: 1.0f
        }
        bindLog(view, data.data?.logging)
        bindStarRatingFull(view, data.data)
        // includeFontPadding = false on the rating text
        view.findViewById<TextView?>(R.id.star_rating_text)?.setIncludeFontPadding(false)
    }

    override fun bindItem(data: StarRatingDynamicViewItemVO, viewHolder: LegoStarRatingViewHolder) {
        // The cast throws if innerParams is not a StarRatingInnerParamsVO.
        data.applyStarRatingStyle(viewHolder.innerParams as StarRatingInnerParamsVO)
    }
}
