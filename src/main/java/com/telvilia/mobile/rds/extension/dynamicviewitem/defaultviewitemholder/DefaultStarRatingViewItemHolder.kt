/*
 * Binds a star-rating item onto a small-style StarRating view. The resizeEnabled flag, fixed at
 * construction, decides whether binding goes beyond the shared bindStarRating call to also set
 * star size and icons from the data. Any item is accepted, and the data's action and logging
 * values are handed to the base class.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.mobile.rds.extension.applyStarIcons
import com.telvilia.mobile.rds.extension.applyStarSize
import com.telvilia.mobile.rds.extension.bindStarRating
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * resizeEnabled defaults to false, so callers must opt in to size and icon changes.
 */
open class DefaultStarRatingViewItemHolder(
    context: Context, private val resizeEnabled: Boolean = false
) :
    DynamicViewItemViewHolder<StarRatingDynamicViewItemVO, StarRating,
            DefaultStarRatingViewItemHolder.StarRatingConfiguration>(
        context, StarRatingDynamicViewItemVO::class.java, StarRating::class.java, StarRatingConfiguration::class.java
    ) {

    /**
     * To add special configuration, extend this class
     */
    abstract class StarRatingConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onBind(
        vo: StarRatingDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: StarRatingConfiguration?
    ) {
        bindStarRating(view, vo?.data)
        /**
         * Size comes from starSize converted with toInt, and isFlexible is passed as the
         * accessibility type; both are null when data is missing. Icons are applied after the
         * size.
         */
        if (resizeEnabled) {
            view.applyStarSize(
                vo?.data?.starSize?.toInt(), isTypeWithAccessibility = vo?.data?.isFlexible
            )
            view.applyStarIcons()
        }
    }

    override fun canBind(vo: StarRatingDynamicViewItemVO?, configuration: StarRatingConfiguration?): Boolean {
        return true
    }

    override fun onCreateView(context: Context): StarRating {
        val view = StarRating.create(context, StarRating.Style.STAR_RATING_SMALL)
        // The end text color is set once here, at creation, to a blue-gray resource, and is not
        // touched again on each bind.
        view.endTextColor = context.getColorSafely(R.color.rds_bluegray_600)
        return view
    }

    override fun onGetActionVO(vo: StarRatingDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: StarRatingDynamicViewItemVO?) : Any? {
        return vo?.data?.logging
    }
}
