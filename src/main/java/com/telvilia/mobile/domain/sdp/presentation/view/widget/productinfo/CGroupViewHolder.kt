/*
 * Adapts the C title-with-rating binding to ViewHolder, exposing its rating, title, root, purchase
 * info and bottom divider through getters that read the binding on each access.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import android.view.View
import android.widget.TextView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailTitleWithRatingCBinding
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.StarRating

class CGroupViewHolder(
    private val binding: ProductDetailTitleWithRatingCBinding
) : ViewHolder {
    override val starRating: StarRating
        get() = binding.productRating
    override val title: TextView
        get() = binding.productTitle
    override val rootView: View
        get() = binding.root
    /**
     * Unlike the B variant, this layout has a purchase info text view, so the value is never null.
     */
    override val purchaseInfo: TextView
        get() = binding.productPurchaseInfo
    override val bottomDivider: Divider
        get() = binding.bottomDivider
}
