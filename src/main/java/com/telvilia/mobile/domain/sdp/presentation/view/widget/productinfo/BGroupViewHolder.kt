/*
 * Adapts the B title-with-rating binding to ViewHolder, exposing its rating, title, root and
 * bottom divider through getters that read the binding on each access.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import android.view.View
import android.widget.TextView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailTitleWithRatingBBinding
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.StarRating

class BGroupViewHolder(
    private val binding: ProductDetailTitleWithRatingBBinding
) : ViewHolder {
    override val starRating: StarRating
        get() = binding.productRating
    override val title: TextView
        get() = binding.productTitle
    override val rootView: View
        get() = binding.root
    /**
     * This layout has no purchase info view, so the value is always null.
     */
    override val purchaseInfo: Nothing?
        get() = null
    override val bottomDivider: Divider
        get() = binding.bottomDivider
}
