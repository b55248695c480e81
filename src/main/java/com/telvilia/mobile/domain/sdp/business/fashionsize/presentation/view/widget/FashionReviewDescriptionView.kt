/*
 * Inflates the ProductDetailDialogQualitySellerDescription layout into this ConstraintLayout as
 * soon as it is constructed, keeping the binding private and offering no setters or other methods.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailDialogQualitySellerDescriptionBinding

class FashionReviewDescriptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProductDetailDialogQualitySellerDescriptionBinding.inflate(LayoutInflater.from(context), this)
}
