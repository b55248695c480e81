/*
 * A tip banner view: first access to binding, in init, inflates the layout, and a solid background
 * colour on the container is swapped for a rounded drawable of the same colour. setData then fills
 * the title text and icon from a CommonTipsEntity and sets the container's margins. A null entity
 * or null margin gives the fixed default margins.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewIconTipsBinding
import com.telvilia.mobile.domain.livestream.dto.CommonTipsEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyAttributedText
import com.telvilia.mobile.domain.livestream.util.loadImage
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class IconTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The delegate inflates the layout into the ViewGroup it is handed and returns the binding,
     * which init and setData then share.
     */
    private val binding: ViewIconTipsBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflated = ViewIconTipsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // hand the created binding to the host view if it accepts it
        val host: ViewGroup = this
        if (host is Function1<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val callback = host as? Function1<ViewIconTipsBinding, Any?>
            callback?.invoke(inflated)
        }
        inflated
    }

    init {
        (binding.container.background as? ColorDrawable)?.let {
            val radius =numberToPx(4, context)
            // Turns the ARGB int into a "#AARRGGBB" string with alpha kept, e.g. 0xFFFF0000
            // becomes "#FFFF0000", since that string is what gets passed to the rounded drawable.
            val color = java.lang.String.format("#%08X", it.color)
            binding.container.background =
                WidgetUtil.createUniformRoundRectDrawable(
                    color,
                    radius,
                    0F,
                    null
                )
        }
    }

    fun setData(entity: CommonTipsEntity?) {
        val margin = entity?.margin
        binding.title.applyAttributedText(entity?.text)
        binding.icon.loadImage(entity?.icon, R.drawable.ic_live_loading)

        // handle margin
        (binding.container.layoutParams as? MarginLayoutParams)?.apply {
            if (margin == null) {
                marginStart = context.dpToPxRounded(12)
                marginEnd = context.dpToPxRounded(12)
                topMargin = context.dpToPxRounded(12)
                bottomMargin = context.dpToPxRounded(16)
            } else {
                // Each null side becomes 0, so a margin with only left = 8 keeps just the start
                // margin and clears the other three.
                marginStart = context.dpToPxRounded(margin.left ?: 0)
                marginEnd = context.dpToPxRounded(margin.right ?: 0)
                topMargin = context.dpToPxRounded(margin.top ?: 0)
                bottomMargin = context.dpToPxRounded(margin.bottom ?: 0)
            }
        }
    }
}
