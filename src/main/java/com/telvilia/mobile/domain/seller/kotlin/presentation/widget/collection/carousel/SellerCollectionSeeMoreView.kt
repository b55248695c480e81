/*
 * Footer shown at the end of the carousel when a group has a see-more link. It only inflates its
 * own layout into itself; the carousel adds the click handler.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.seller.databinding.SellerCollectionCarouselSeeMoreLayoutBinding

class SellerCollectionSeeMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        initView()
    }

    private fun initView() {
        SellerCollectionCarouselSeeMoreLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

}
