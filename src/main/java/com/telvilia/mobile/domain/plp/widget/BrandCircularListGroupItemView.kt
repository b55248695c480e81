/*
 * Single brand tile inflated from a layout that shows the brand's image and name. bind sets the
 * tile width to 24.5% of the given device width at full parent height, then loads the image and
 * sets the name. The tile can be rebound with another brand.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.image.loader.ImageLoader

class BrandCircularListGroupItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val itemLayout: View
    private val brandImage: ImageView
    private val brandName: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.brand_circular_list_group_item, this, true)

        itemLayout = findViewById(R.id.item_layout)
        brandImage = findViewById(R.id.brand_image)
        brandName = findViewById(R.id.brand_name)
    }

    /**
     * Without a url, the light gray color resource is shown directly, which clears any image from
     * an earlier bind. With a url, the same color serves as the placeholder while loading.
     */
    private fun setBrandImg(linkVO: LinkVO) {
        val url = linkVO.image?.url
        if (url != null) {
            ImageLoader.get()
                    .load(url)
                    .placeholder(com.telvilia.mobile.commonui.R.color.light_gray_eeeeee)
                    .into(brandImage, LatencyManager.getInstance().createImageLoadListener(url, brandImage))
        } else {
            brandImage.setImageResource(com.telvilia.mobile.commonui.R.color.light_gray_eeeeee)
        }
    }

    private fun setBrandName(linkVO: LinkVO) {
        brandName.text = linkVO.name
    }

    /**
     * For deviceWidth 1080 px, the width is (1080 * 0.245).toInt() = 264 px, so four tiles take
     * 1056 px across.
     */
    private fun setViewStyle(deviceWidth: Int) {
        layoutParams = ViewGroup.LayoutParams((deviceWidth * 0.245).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The layout params are replaced first, overriding any the parent assigned, so every tile gets
     * the computed width.
     */
    fun bind(linkVO: LinkVO, deviceWidth: Int) {
        setViewStyle(deviceWidth)
        setBrandImg(linkVO)
        setBrandName(linkVO)
    }
}
