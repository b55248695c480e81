/*
 * A card with 3dp rounded corners that shows one item's image, a title over a tinted background
 * view, and the item's click action. setData loads the image, binds the title and sets the click
 * listener. Each call overwrites all three, so a recycled card keeps nothing from its previous
 * item.
 */
package com.telvilia.mobile.domain.plp.widget.inseasoncarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.cardview.widget.CardView
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.ItemInSeasonBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class InSeasonItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Passing true adds the inflated item layout as this card's child.
     */
    private val binding =
        ItemInSeasonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        radius = Dp.dpToPx(this, 3)
    }

    fun resetData() {
        this.setData(InSeasonItemViewData.getEmpty())
    }

    fun setData(data: InSeasonItemViewData) {
        loadImage(data)
        bindTitle(data)
        bindClick(data)
    }

    private fun loadImage(data: InSeasonItemViewData) {
        // The placeholder drawable shows until the image at imageUrl loads, and fadeIn animates
        // its arrival.
        ImageLoader.with(context)
            .load(data.imageUrl)
            .fadeIn(true)
            .placeHolder(R.drawable.dc_display_placeholderimage_120)
            .into(binding.imageView)
    }

    private fun bindClick(data: InSeasonItemViewData) {
        // Replaces any previous listener. The empty item's listener does nothing.
        setOnClickListener(data.onClick)
    }

    private fun bindTitle(data: InSeasonItemViewData) {
        binding.titleTextView.text = data.title

        binding.titleBackgroundView.apply {
            // Alpha applies to the whole background view. So the empty item's BLACK at 0.7 gives a
            // 70%-opaque black.
            this.alpha = data.titleBackgroundAlpha
            setBackgroundColor(data.titleBackgroundColor)
        }
    }

}
