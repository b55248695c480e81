/*
 * The ad marker shows an optional title and an icon. The title can come from styled text
 * attributes or a plain string, and either way it is hidden when blank. The icon is sized from its
 * data before its image loads.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.product.attribute.IconVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewAdMarkerBinding
import com.telvilia.mobile.domain.advertising.common.util.setTextAttributes
import com.telvilia.mobile.image.loader.ImageLoader

class AdMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr)  {

    private val binding = AdvertisingCommonViewAdMarkerBinding.bind(LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.advertising.common.R.layout.advertising_common_view_ad_marker, this, true))

    fun setAdTitle(textAttr: List<TextAttributeVO>?) {
        binding.adTitle.setTextAttributes(textAttr)
        val adTitle = binding.adTitle
        // Only this overload resets alpha to fully opaque; the string overload leaves it
        // unchanged.
        adTitle.alpha = 1.0f
        // Visibility follows the text as it stands after setTextAttributes, so null or blank text
        // hides the title.
        binding.adTitle.visibility = if (adTitle.text?.isNotBlank() == true) View.VISIBLE else View.GONE
    }

    fun setAdTitle(adTitle: String) {
        binding.adTitle.text = adTitle
        binding.adTitle.visibility = if (adTitle.isNotBlank()) VISIBLE else GONE
    }

    fun setAdIcon(icon: IconVO?) {
        // A null icon leaves the current size and image untouched.
        icon ?: return
        val lp = binding.iconAd.layoutParams
        lp.height = icon.height
        lp.width = icon.width
        // The new width and height only take effect once a layout pass is requested.
        binding.iconAd.requestLayout()
        ImageLoader.get().load(icon.url).placeHolder(R.drawable.list_loadingimage_hc).with(binding.iconAd)
    }
}
