/*
 * A rounded card showing one carousel item: an image loaded by URL, a title over a tinted
 * background and a click action. setData binds the image, text and click every time, so a recycled
 * card keeps nothing from its previous item. reset binds the shared empty data instead.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.cardview.widget.CardView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.ItemInSeasonBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class InSeasonItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes styleRes: Int = 0
) : CardView(context, attrs, styleRes) {
    private val binding = ItemInSeasonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The placeholder drawable shows until ImageLoader delivers the image into imageView.
     */
    private fun bindImage(data: InSeasonItemViewData) {
        ImageLoader.requesterFromContext(context)
            .load(data.imageUrl)
            .isTrackingLatency(true)
            .placeholder(R.drawable.dc_display_placeholderimage_120)
            .into(binding.imageView)
    }

    private fun bindClick(data: InSeasonItemViewData) {
        // The listener is registered through ClickHookDispatcher instead of being set on the view
        // directly.
        ClickHookDispatcher.setOnClickListener(this, data.onClick)
    }

    private fun bindText(data: InSeasonItemViewData) {
        binding.apply {
            titleTextView.text = data.title
            titleBackgroundView.apply {
                alpha = data.alpha
                setBackgroundColor(data.backgroundColor)
            }
        }
    }

    /**
     * Empty data means no title, a black title background at 0.7 alpha and a click listener that
     * does nothing.
     */
    fun reset() =
        setData(data = InSeasonItemViewData.getEmpty())

    fun setData(data: InSeasonItemViewData) {
        bindImage(data)
        bindText(data)
        bindClick(data)
    }

    /**
     * Runs after binding is inflated above; the corner radius is 3, converted with
     * Dp.viewToFloatPixels.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        radius = Dp.viewToFloatPixels(this, 3)
    }
}
