/*
 * Supplies a default rating binder that any product item view can call with its own rating
 * container, star slot and count text. The whole rating row depends on ratingCount being
 * non-empty. The stars appear only for a positive rating, and the star view is created on demand
 * inside the given slot.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.view.setVisible

interface ProductListItemViewInterface{

    fun setRatingLayout(
        data: DisplayItemData,
        ratingLayout: LinearLayout,
        ratingStarLayout: LinearLayout,
        ratingCountTextView: TextView
    ) {
        // An empty ratingCount hides the whole row, even when a positive rating sets the star slot
        // visible below.
        ratingLayout.setVisible(data.ratingCount.isNotEmpty())

        if (data.rating > 0.0) {
            // When the slot starts empty, the first bind adds a RatingStarView and later binds
            // reuse it as child 0.
            val ratingStarView = if (ratingStarLayout.getChildAt(0) is RatingStarView) {
                ratingStarLayout.getChildAt(0) as RatingStarView
            } else {
                val view = RatingStarView(ratingLayout.context)
                ratingStarLayout.addView(view)
                view
            }

            // setRating and setRatingType return the view, so the calls chain, and refresh runs
            // once both values are set.
            ratingStarView.setRating(data.rating).setRatingType(RatingStarView.RatingType.PRODUCT_CLP).refresh()

            ratingStarLayout.setVisible(true)
        } else {
            ratingStarLayout.setVisible(false)
        }

        ratingCountTextView.setVisible(data.ratingCount.isNotEmpty())

        WidgetUtil.setTextAppearanceSafe(ratingCountTextView, R.style.Text_Body1_Regular)

        ratingCountTextView.text = data.ratingCount
    }

}
