/*
 * Shows an empty-state placeholder of an icon and a tip text, inflated from a merge layout into
 * this FrameLayout. Callers set the icon and text after construction.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.livestream.databinding.ViewPreviewEmptyBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx

class PreviewEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    // Inflates the merge layout into this view
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewPreviewEmptyBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    init {
        // Touching root forces the lazy binding to inflate during construction, so the children
        // exist before any setter runs.
        binding.root
    }

    fun setIcon(resId: Int, width: Int, height: Int, @ColorInt color: Int?) {
        // Both sizes go through numberToPx and are applied even if the drawable below fails to
        // load.
        val iconParam = LinearLayout.LayoutParams(
            width.numberToPx(context),
            height.numberToPx(context)
        )
        binding.emptyIcon.layoutParams = iconParam

        ContextCompat.getDrawable(context, resId)?.let {
            // A null color leaves the drawable untinted, and a null drawable keeps the previous
            // image.
            color?.let { tint -> it.setTint(tint) }
            binding.emptyIcon.setImageDrawable(it)
        }
    }

    fun setTips(tips: CharSequence) {
        binding.emptyTipText.text = tips
    }
}
