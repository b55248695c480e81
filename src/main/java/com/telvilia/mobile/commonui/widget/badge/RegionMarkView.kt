/*
 * Shows a region mark as an icon image loaded by ImageLoader next to spannable text, and hides the
 * whole row when either part is missing. bindRegion is the only entry point, and it dims the row
 * for sold-out items.
 */
package com.telvilia.mobile.commonui.widget.badge

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RegionMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val regionIcon: ImageView
    private val regionText: TextView

    init {
        inflate(getContext(), R.layout.region_mark_view, this)
        regionIcon = findViewById(R.id.region_icon)
        regionText = findViewById(R.id.region_text)
    }

    fun bindRegion(markInfo: ImageVO?, textInfo: List<TextAttributeVO>?, isSoldout: Boolean) {
        // Both parts are required: a null image or one with an empty url, or a null or empty text
        // list, leads to setGone instead.
        if (!(markInfo == null || markInfo.url.isNullOrEmpty()) && !(textInfo == null || textInfo.isEmpty())) {
            this.setVisible()

            //markInfo
            ImageLoader.newRequester().load(markInfo.url).size(Dp.viewToPixels(this, markInfo.width), Dp.viewToPixels(this, markInfo.height)).into(regionIcon)

            //textInfo
            regionText.text = SpannedUtil.buildSpannableList(context, textInfo)

            // Alpha is set on the whole layout, so icon and text fade together to 35% when sold
            // out and return to full opacity when rebound otherwise.
            val alpha: Float = if (isSoldout) {
                0.35f
            } else {
                1f
            }

            this.alpha = alpha
            regionIcon?.setTag(R.id.logging_key, "productRegionMark")

        } else {
            this.setGone()
        }
    }
}
