/*
 * Tooltip layout that shows a label in a bubble with an arrow above or below it, placed
 * horizontally by a guideline. The arrow side is read once from the arrowDirection styled
 * attribute during construction. Setting anchorX then moves the guideline inside this view. Text
 * comes either from a plain CharSequence or from TextAttributeVO lists that SpannedUtil turns into
 * spans. loadImage can later put a downloaded bitmap in front of whatever text the label holds at
 * that moment.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

open class SpannedTooltipView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val label: TextView
    private val horizontalGuideline: Guideline
    private val topArrow: ImageView
    private val bottomArrow: ImageView

    private val arrowDirection: Int

    init {
        inflate(context, R.layout.common_inc_spanned_tooltip, this)

        label = findViewById(R.id.label)
        horizontalGuideline = findViewById(R.id.horizontalGuideline)
        topArrow = findViewById(R.id.top_arrow)
        bottomArrow = findViewById(R.id.bottom_arrow)

        with(context.theme.obtainStyledAttributes(attrs, R.styleable.SpannedTooltipView, 0, 0)) {
            try {
                // When the attribute is absent the default is 1, which shows the bottom arrow.
                arrowDirection = getInteger(R.styleable.SpannedTooltipView_arrowDirection, 1)
            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }

        // 0: arrow on top, 1: arrow at the bottom (default)
        when (arrowDirection) {
            // A value other than 0 or 1 leaves the visibility of both arrows unchanged.
            0 -> {
                topArrow.visibility = View.VISIBLE
            }
            1 -> {
                bottomArrow.visibility = View.VISIBLE
            }
        }
    }

    var anchorX: Int = 0
        set(anchorX) {
            // anchorX is taken relative to the parent, so the left margin is subtracted to get an
            // offset inside this view. For example, anchorX 120 with leftMargin 16 puts the
            // guideline at 104. If layoutParams are not MarginLayoutParams, or are null, no offset
            // is applied.
            val left = if (layoutParams is ViewGroup.MarginLayoutParams) (layoutParams as ViewGroup.MarginLayoutParams).leftMargin else 0

            val set = ConstraintSet().apply {
                // Cloning the current constraints means that applying the set changes only the
                // guideline position.
                clone(this@SpannedTooltipView)
                setGuidelineBegin(horizontalGuideline.id, anchorX - left)
            }
            set.applyTo(this)

            field = anchorX
        }

    /**
     * width and height are in dp and are converted to pixels for the request. The image is
     * prepended to the label text as it is when the download completes, so each completed call
     * adds one more image. A null bitmap leaves the text unchanged.
     */
    fun loadImage(url: String?, width: Int, height: Int) {
        ImageLoader.newRequester()
                .load(url)
                .size(Dp.viewToPixels(this, width), Dp.viewToPixels(this, height))
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        bitmap?.let {
                            // The bounds are set to the intrinsic size so the image span has a
                            // size to measure and draw.
                            BitmapDrawable(resources, it).apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }.also { drawable ->
                                label.text = SpannableStringBuilder("  ").append(label.text)
                                        .also { spannable -> spannable.setSpan(CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE) }
                            }
                        }
                    }
                })
    }

    fun setColor(color: Int) {
        // Only the label background and the bottom arrow are tinted.
        ViewCompat.setBackgroundTintList(label, ColorStateList.valueOf(color))
        ImageViewCompat.setImageTintList(bottomArrow, ColorStateList.valueOf(color))
    }

    fun setDescriptionSpannable(spannableList: List<TextAttributeVO>?) {
        // If SpannedUtil returns null, the label keeps its current text.
        SpannedUtil.buildSpannableList(context, spannableList)?.let { label.setText(it, TextView.BufferType.SPANNABLE) }
    }

    fun setDescriptions(descriptions: CharSequence?) {
        label.text = descriptions
    }

    fun setDescriptions(descriptions: List<TextAttributeVO>?) {
        // This works like setDescriptionSpannable but goes through setDescriptions(CharSequence)
        // instead of setting BufferType.SPANNABLE.
        SpannedUtil.buildSpannableList(context, descriptions)?.let { setDescriptions(it) }
    }
}
