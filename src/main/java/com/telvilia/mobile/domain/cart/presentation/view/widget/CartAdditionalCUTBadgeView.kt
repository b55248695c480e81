/*
 * A badge row that loads an image into one slot and exposes its text view, so callers set the text
 * themselves.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.domain.cart.databinding.CartAdditionalCutBadgeViewBinding
import com.telvilia.mobile.foundation.util.view.WidgetUtil
import com.telvilia.mobile.image.loader.ImageLoader

class CartAdditionalCUTBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: CartAdditionalCutBadgeViewBinding =
        CartAdditionalCutBadgeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Width and height are taken in dp and converted to pixels before the request, for example 20
     * dp at density 2 loads a 40 px bitmap; the URL goes to ImageLoader unchanged, even when null.
     */
    fun loadBadgeImage(badgeImageUrl: String?, width: Int, height: Int) {
        ImageLoader.newRequester()
            .load(badgeImageUrl)
            .size(WidgetUtil.dpToPxInt(context, width), WidgetUtil.dpToPxInt(context, height))
            .asBitmap()
            .into(binding.cutBadgeImage)
    }

    /**
     * Gives direct access to the badge text so callers can style or fill it.
     */
    val textView: TextView
        get() = binding.cutBadgeText
}
