/*
 * Binds a star-rating dynamic item to its holder. bindViewContent sets the view's opacity (only
 * under the unified protocol), then its logging, the rating, the text padding, the star size and
 * the icons. bindItem passes the item's style into the holder's inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.lego.StarRatingInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyStarRatingStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessStarRatingViewHolder
import com.telvilia.mobile.rds.extension.applyStarIcons
import com.telvilia.mobile.rds.extension.applyStarSize
import com.telvilia.mobile.rds.extension.bindStarRating

class BusinessStarRatingDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<StarRatingDynamicViewItemVO, BusinessStarRatingViewHolder>() {
    override fun bindViewContent(data: StarRatingDynamicViewItemVO, viewHolder: BusinessStarRatingViewHolder) {
        val view = viewHolder.view
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            // A missing or negative alpha falls back to 1f, so null or -1f leaves the view fully
            // opaque, while 0.4f is applied as given.
            view.alpha = (data.style?.alpha?.takeIf { it >= 0f } ?: 1f)
        }
        bindLog(view, data.data?.logging)
        bindStarRating(view, data.data)
        view.findViewById<TextView>(R.id.star_rating_text)?.includeFontPadding = false
        // Size and the accessibility-type flag come from the same data as the rating and may both
        // be null.
        view.applyStarSize(size = data.data?.starSize?.toInt(), isTypeWithAccessibility = data.data?.isFlexible)
        view.applyStarIcons()
    }

    override fun bindItem(data: StarRatingDynamicViewItemVO, viewHolder: BusinessStarRatingViewHolder) {
        // The cast throws ClassCastException unless the holder's innerParams is a
        // StarRatingInnerParamsVO.
        data.applyStarRatingStyle(viewHolder.innerParams as StarRatingInnerParamsVO)
    }
}
