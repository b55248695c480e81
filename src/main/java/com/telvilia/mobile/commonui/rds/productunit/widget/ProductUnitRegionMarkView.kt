/*
 * Shows a region mark for a product unit, made of an optional remote icon followed by styled text.
 * bindRegionMark either hides the whole view or shows it, loads or hides the icon, sets the text,
 * applies dimming and tags the view for logging. A feature switch decides whether a single blank
 * text also counts as nothing to show.
 */
package com.telvilia.mobile.commonui.rds.productunit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductUnitRegionMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Returns true only for a list of exactly one entry whose text is null or blank. An empty
         * list or two blank entries give false.
         */
        private fun isSingleBlankText(texts: List<TextAttributeVO>): Boolean {
            return texts.size == 1 && texts.getOrNull(0)?.text.isNullOrBlank()
        }

        private fun fallbackDisabled(): Boolean = false
    }

    private val regionIcon: ImageView
    private val regionText: TextView

    init {
        View.inflate(context, R.layout.region_mark_view, this)
        gravity = Gravity.CENTER_VERTICAL

        regionIcon = findViewById(R.id.region_icon)
        regionText = findViewById(R.id.region_text)
        regionText.includeFontPadding = false
    }

    fun bindRegionMark(imageVO: ImageVO?, texts: List<TextAttributeVO>?, dimmed: Boolean) {
        // FeatureControl chooses between the blank-text check and the fallback, which always
        // returns false. Because of the `== true` test, a null result keeps the view shown.
        if (texts.isNullOrEmpty() || FeatureControl.runFeature("ECFS-59152", { isSingleBlankText(texts) }, { fallbackDisabled() }) == true) {
            setGone()
        } else {
            setVisible()

            if (imageVO?.url.isNullOrEmpty()) {
                regionIcon.setGone()
            } else {
                // A missing width or height falls back to 18. Both values are converted to pixels
                // against this view before the image is requested.
                ImageLoader.newRequester().load(imageVO?.url).size(
                    Dp.viewToPixels(
                        this@ProductUnitRegionMarkView, imageVO?.width ?: 18
                    ), Dp.viewToPixels(this@ProductUnitRegionMarkView, imageVO?.height ?: 18)
                ).into(regionIcon)
            }

            // texts is known to be non-empty here, because the null and empty cases returned
            // through the gone branch.
            regionText.text = SpannedUtil.buildSpannableList(context, texts)
            setDimmed(dimmed)
            // The logging tag is set only in the visible branch. Hiding the view leaves any
            // earlier tag in place.
            setTag(R.id.logging_key, "productRegionMark")
        }
    }
}
