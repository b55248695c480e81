/*
 * A compound layout that shows an ad marker made of an icon and a title. The marker layout is
 * inflated into this view once, at construction. setAdIcon sizes the icon from the value object
 * and loads its image with a placeholder. The two setAdTitle overloads fill the title either from
 * a plain string or from a list of text attributes, and hide it when the result is blank.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.attribute.IconVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonViewAdMarkerBinding
import com.telvilia.mobile.domain.advertising.util.bindTextAttributes
import com.telvilia.mobile.image.loader.ImageLoader

class AdMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * When inflate attaches to this view it returns this view itself, so bind looks up the
     * marker's children inside it.
     */
    private val binding = AdvertisingCommonViewAdMarkerBinding.bind(LayoutInflater.from(context)
            .inflate(com.telvilia.mobile.domain.advertising.R.layout.advertising_common_view_ad_marker, this, true))

    fun setAdIcon(vo: IconVO?) {
        // A null icon leaves the previous size and image in place.
        if (vo == null) return

        val layoutParams = binding.iconAd.layoutParams
        layoutParams.height = vo.height
        layoutParams.width = vo.width
        // The new width and height only take effect at a layout pass, which is why a relayout is
        // requested after changing them.
        binding.iconAd.requestLayout()

        ImageLoader.newRequester().load(vo.url)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(binding.iconAd)
    }

    fun setAdTitle(adTitle: String) {
        binding.adTitle.text = adTitle
        // Blank means empty or whitespace only, so " " hides the title even though it is still set
        // as its text.
        binding.adTitle.visibility = if (adTitle.isBlank()) View.GONE else View.VISIBLE
    }

    fun setAdTitle(list: List<TextAttributeVO>?) {
        binding.adTitle.bindTextAttributes(list)
        // Alpha is forced back to fully opaque after the attributes are bound.
        binding.adTitle.alpha = 1F

        val text = binding.adTitle.text
        // Visibility follows whatever text the attribute binding left in the view, so the title is
        // hidden when no visible text results.
        binding.adTitle.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
