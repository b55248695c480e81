/*
 * Displays a badge made of an optional left image and a text, and marks the view with logging
 * tags. The view implements BindImageBackgroundTitleDelegate itself but forwards the work to its
 * own BindImageBackgroundTitleDelegateImpl. So bindBadge calls the view's own override, and that
 * override calls the delegate.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupFreeShippingBinding
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegate
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegateImpl

class FreeShippingGroupView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), BindImageBackgroundTitleDelegate {

    /**
     * There is one delegate instance per view, and it does all the rendering of the
     * image-and-title badge.
     */
    private val delegate = BindImageBackgroundTitleDelegateImpl()

    private val binding = ProductUnitGroupFreeShippingBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    fun bindBadge(vo: ImageBackgroundTitleVO?) {
        binding.run {
            // Inside run, tag, the image and the text refer to views in the binding, not to
            // View.getTag. The icon size and the icon margin are both passed as 10.
            bindImageBackgroundTitle(tag, priceInfoFreeshippingLeftImage, priceInfoFreeshippingText, vo, 10, 10)
        }
        // Both logging tags are set on every bind, even when vo is null.
        setTag(R.id.logging_key, "badges")
        setTag(R.id.logging_value, "FREE_SHIPPING")
    }

    override fun bindImageBackgroundTitle(
            container: ViewGroup,
            leftImageView: ImageView,
            textView: TextView,
            vo: ImageBackgroundTitleVO?,
            iconSize: Int,
            iconMargin: Int
    ) {
        delegate.bindImageBackgroundTitle(
                container,
                leftImageView,
                textView,
                vo,
                iconSize,
                iconMargin
        )
    }

}
