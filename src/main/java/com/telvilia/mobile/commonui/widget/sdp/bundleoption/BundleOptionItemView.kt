/*
 * Shows one bundle option row: an optional prefix icon, an icon, a styled title and a price, plus
 * a marker whose width indents the row. bind pushes each part of the item data through bindImage
 * or bindText, which hide a view when its data is missing and fade it when the row is dimmed. When
 * the item carries a background colour, the content view's shape background is recoloured.
 * BundleOptionListView creates these rows, binds them and sets their indent.
 */
package com.telvilia.mobile.commonui.widget.sdp.bundleoption

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * SDP > 묶음구성 옵션 설정 하위 아이템
 */
class BundleOptionItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Leading marker view; only its width is changed, through setItemIndent.
     */
    private val marker: FrameLayout
    private val content: RelativeLayout
    private val prefixIcon: ImageView
    private val icon: ImageView
    private val title: TextView
    private val price: TextView

    init {
        val view = View.inflate(context, R.layout.sdp_view_item_bundle_option, this)
        marker = view.findViewById(R.id.bundle_marker)
        content = view.findViewById(R.id.bundle_option_content)
        prefixIcon = view.findViewById(R.id.prefix_icon)
        icon = view.findViewById(R.id.icon)
        title = view.findViewById(R.id.title)
        price = view.findViewById(R.id.price)
    }

    /**
     * Hides the view when there is no URL; otherwise it applies the size only if both dimensions
     * are positive and layout params exist, sets 0.4 alpha for dimmed rows and starts loading.
     */
    private fun loadImage(imageView: ImageView, url: String?, width: Int, height: Int, isDimmed: Boolean) {
        if (!url.isNullOrEmpty()) {
            if (width > 0 && height > 0) {
                val l = imageView.layoutParams
                if (l != null) {
                    l.width = WidgetUtil.pxToDp(width)
                    l.height = WidgetUtil.pxToDp(height)
                    imageView.layoutParams = l
                }
            }
            imageView.alpha = if (isDimmed) 0.4f else 1f
            // The load is asynchronous, so the view is made visible right away even before the
            // image arrives.
            ImageLoader.newRequester().load(url).into(imageView, null)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    private fun bindImage(imageView: ImageView, imageVO: ImageVO?, isDimmed: Boolean) {
        loadImage(imageView, imageVO?.url, imageVO?.width ?: 0, imageVO?.height ?: 0, isDimmed)
        // An explicit alpha strictly between 0 and 1 overrides the full opacity set by loadImage,
        // but only for rows that are not dimmed; alpha 0.5 gives 0.5, while 0 or 1 keeps 1.
        val alpha = imageVO?.alpha ?: 0f
        if (!isDimmed && alpha > 0 && alpha < 1) {
            imageView.alpha = alpha
        }
    }

    private fun bindText(textView: TextView, attrs: List<TextAttributeVO>?, isDimmed: Boolean) {
        if (!attrs.isNullOrEmpty()) {
            // Dimmed rows pass "#cccccc" as the colour argument; a build that yields empty text
            // hides the view, while any previous text is left in place.
            val text = SpannableStringUtil.buildSpannableText(textView, attrs, null, if (isDimmed) "#cccccc" else null, false)
            if (text.isNotEmpty()) {
                textView.text = text
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        } else {
            textView.text = ""
            textView.visibility = View.GONE
        }
    }

    fun bind(vo: SdpBundleItemInfoVO?, isDimmed: Boolean) {
        bindImage(prefixIcon, vo?.prefixIcon, isDimmed)
        bindImage(icon, vo?.icon, isDimmed)
        bindText(title, vo?.title, isDimmed)
        // The sale price is shown only when no regular price attribute list is present.
        bindText(price, vo?.price ?: (vo?.salePrice), isDimmed)

        // 배경색
        val bgColor = vo?.style?.background
        // With no background colour in the style, the drawable's current colour is left unchanged.
        if (bgColor != null) {
            val drawable = content.background
            if (drawable is ShapeDrawable) {
                // Dimmed rows always use "#f6f6f6"; a value that fails to parse falls back to
                // gray.
                val background = if (isDimmed) "#f6f6f6" else vo?.style?.background
                drawable.paint?.color = WidgetUtil.parseColorOrDefault(background, Color.GRAY)
            }
        }
    }

    /**
     * Width is in pixels and is written into the existing layout params when they exist.
     */
    fun setItemIndent(width: Int) {
        val l = marker.layoutParams
        l?.width = width
    }

}
