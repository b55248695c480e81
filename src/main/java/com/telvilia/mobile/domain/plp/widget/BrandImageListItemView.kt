/*
 * Lays out one brand card from a LinkVO: a product image, an optional icon sized from the image
 * data, a title and a subtitle. Callers must supply the device width to bind, which first replaces
 * the card's layout params to fix its width, then fills the texts and starts both image loads,
 * each paired with a LatencyManager entry for the target view.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BrandImageListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val productImage: ImageView
    private val iconImage: RoundedImageView
    private val titleText: TextView
    private val subText: TextView

    init {
        LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.plp.R.layout.item_brand_image_list_item, this, true)
        productImage = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_image)
        iconImage = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_icon_image)
        titleText = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_title)
        subText = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_sub_text)
    }

    private fun setBrandProductIcon(linkVo: LinkVO) {
        val imageVO = linkVo.image

        // A link without an image hides the icon, so the rest of the card lays out without it.
        if (imageVO == null) {
            iconImage.visibility = View.GONE
            return
        }

        // The layout params are changed in place so the icon takes the width and height given in
        // the image data.
        iconImage.layoutParams.run {
            width = Dp.c(context, imageVO.width)
            height = Dp.c(context, imageVO.height)
        }
        // The icon is made visible again here because a reused view may have been hidden by an
        // earlier link without an image.
        iconImage.visibility = View.VISIBLE

        ImageLoader.c().a(imageVO.url).a(iconImage, LatencyManager.d().b(imageVO.url, iconImage))
    }

    private fun setBrandProductImage(linkVO: LinkVO) {
        // With no resource image URL, it returns early, starting no load and setting no
        // placeholder.
        val url = linkVO.resource?.image?.url ?: return
        ImageLoader.c().a(url).o(R.drawable.list_loadingimage_hc).a(productImage, LatencyManager.d().b(url, productImage))
    }

    private fun setBrandText(linkVO: LinkVO) {
        titleText.text = linkVO.name
        subText.text = linkVO.subName
    }

    private fun setViewStyle(deviceWidth: Int) {
        // For example, with deviceWidth 1080 and Dp.c(context, 32) of 96, the width is (1080 - 96)
        // * 0.56 = 551.04, truncated to 551; the height wraps its content.
        val layoutParams = ViewGroup.LayoutParams(
            (deviceWidth.minus(Dp.c(context, 32)) * 0.56).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
        this.layoutParams = layoutParams
    }

    fun bind(linkVo: LinkVO, deviceWidth: Int) {
        // The layout params are replaced on every bind, so any width set on the view from outside
        // is overwritten.
        setViewStyle(deviceWidth)
        setBrandText(linkVo)
        setBrandProductImage(linkVo)
        setBrandProductIcon(linkVo)
    }

}
