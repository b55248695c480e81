/*
 * Wraps a SingleStarRatingView in a holder of type BUSINESS_SINGLE_STAR_RATING, delegating the
 * ViewHolder members to a ViewHolderImpl built from that type and view. The companion acts as the
 * factory: it creates a fresh view from the given context and returns it wrapped.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SingleStarRatingView
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

/**
 * BUSINESS_SINGLE_STAR_RATING 타입의 [SingleStarRatingView] holder.
 */
class BusinessSingleStarRatingViewHolder(
    singleStarRatingView: SingleStarRatingView
) : ViewHolder<SingleStarRatingView> by ViewHolderImpl(
    viewType = ViewType.BUSINESS_SINGLE_STAR_RATING,
    view = singleStarRatingView
) {
    companion object : ViewHolderFactory<SingleStarRatingView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            contentsGroup: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<SingleStarRatingView> {
            // The contents group, null included, is stored as the new view's plain tag.
            return BusinessSingleStarRatingViewHolder(
                SingleStarRatingView(context).apply { tag = contentsGroup }
            )
        }
    }
}
