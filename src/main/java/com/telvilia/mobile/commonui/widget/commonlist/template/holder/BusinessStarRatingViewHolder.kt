/*
 * Creates a holder for a small-style StarRating view and delegates ViewHolder behaviour to a
 * ViewHolderImpl fixed to BUSINESS_STAR_RATING.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.parts.StarRating

class BusinessStarRatingViewHolder(
    starRatingView: StarRating
) : ViewHolder<StarRating> by ViewHolderImpl(ViewType.BUSINESS_STAR_RATING, starRatingView) {

    companion object : ViewHolderFactory<StarRating> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<StarRating> =
            BusinessStarRatingViewHolder(StarRating.create(context, StarRating.Style.STAR_RATING_SMALL).also { it.tag = tag })
    }
}
