/*
 * Renders a vertical stack of rows, each a styled text line that may carry a leading and a
 * trailing downloaded image, with optional divider views between them. setData walks the item list
 * and reuses TextView and Divider children by position. It creates new ones only when the pools
 * run short, then hides any leftovers with GONE. bindText builds the spannable text and passes
 * each image to setImage. setImage downloads the bitmap asynchronously and later inserts it as an
 * image span into that same builder, then sets the TextView text again.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.TextAttributeWithImagesVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsDividerVO
import com.telvilia.mobile.commonui.rds.RdsImageSpan
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Divider

/**
 * "문자열 + Icon" 데이터를 보여주는 View
 */
class TextAttributeWithImagesViewV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pools kept across setData calls; each view stays at the layout position where it was first
     * added, so reused views keep their original order among the children.
     */
    private val textViews: MutableList<TextView> = mutableListOf()
    private val dividers: MutableList<Divider> = mutableListOf()

    init {
        orientation = VERTICAL
    }

    /**
     * The style comes from the item's RDS component only when a divider is first created; reused
     * dividers keep that style and only get their margins updated.
     */
    private fun createDivider(divider: RdsDividerVO?): Divider {
        return Divider.from(context, RdsStyleUtil.getDividerStyle(divider?.rdsComponent))
    }

    private fun bindText(textView: TextView, data: TextAttributeWithImagesVO) {
        // A previous setData may have hidden this view with GONE.
        textView.visibility = View.VISIBLE

        val spannable = SpannedUtil.toSpannableString(data.textAttr)
        val textAttributePrefix = SpannableStringBuilder()

        textAttributePrefix.append(spannable)
        // Insert point for the post image is the summed length of all text pieces, e.g. pieces
        // "ab" and "cde" give 5.
        var index = data.textAttr?.sumBy { it.text.length } ?: 0

        data.preImage?.let { imageVO ->
            setImage(textView, textAttributePrefix, imageVO, 0)
            // The pre image takes one placeholder character at the front, so the post position
            // shifts by one: 5 becomes 6 in the example above.
            index++
        }

        data.postImage?.let { imageVO ->
            setImage(textView, textAttributePrefix, imageVO, index)
        }

        // Shows the text at once without images; the download callbacks update it later from the
        // same builder.
        textView.text = SpannableString.valueOf(textAttributePrefix)
    }

    private fun applyDividerStyle(view: Divider, data: RdsDividerVO?) {
        view.visibility = View.VISIBLE
        // Keeps the existing size, falling back to WRAP_CONTENT when the view has no layout params
        // yet.
        val viewWidth = view.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val viewHeight = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // Without a style the layout params are left untouched, so margins from an earlier bind
        // remain.
        data?.style?.let { dividerStyleVO ->
            val lp = LinearLayout.LayoutParams(viewWidth, viewHeight)
            lp.marginStart = dpToPx(dividerStyleVO.leftSpace, view.context)
            lp.topMargin = dpToPx(dividerStyleVO.topSpace, view.context)
            lp.marginEnd = dpToPx(dividerStyleVO.rightSpace, view.context)
            lp.bottomMargin = dpToPx(dividerStyleVO.bottomSpace, view.context)
            view.layoutParams = lp
        }
    }

    private fun setImage(
            view: TextView,
            textAttributeSb: SpannableStringBuilder,
            imageVO: ImageVO,
            index: Int
    ) {
        // Without a URL nothing is downloaded and no span is inserted.
        val imageUrl = imageVO.url ?: return
        val imageWidth = dpToPx(imageVO.width, view.context)
        val imageHeight = dpToPx(imageVO.height, view.context)
        val leftMargin = imageVO.imageMargin?.left?.let { dpToPx(it, view.context) } ?: 0
        val rightMargin = imageVO.imageMargin?.right?.let { dpToPx(it, view.context) } ?: 0
        // Alpha in (0, 1] is scaled to 0..255 with truncation, e.g. 0.5 gives 127; zero, negative
        // or values above 1 fall back to fully opaque 255.
        val alpha = when {
            imageVO.alpha <= 1f && imageVO.alpha > 0f -> (imageVO.alpha * 255).toInt()
            else -> 255
        }
        ImageLoader.with(view.context)
                .load(imageUrl)
                .asBitmap()
                .noPlaceholder()
                .downloadBitmap(object : ImageDownLoadBitmapListener {
                    // Runs after the download finishes, so it changes the builder that bindText
                    // has already displayed.
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        bitmap?.let {
                            val logoDrawable = BitmapDrawable(view.context.resources, bitmap)
                            logoDrawable.alpha = alpha
                            logoDrawable.setBounds(0, 0, imageWidth, imageHeight)
                            val imageSpan = RdsImageSpan(
                                    logoDrawable,
                                    RdsImageSpan.Position.TEXT_BOUND_CENTER,
                                    leftMargin,
                                    rightMargin)
                            // A space is inserted as the character the image span draws over; the
                            // span covers exactly that one character.
                            textAttributeSb.insert(index, " ")
                            textAttributeSb.setSpan(imageSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // The text is refreshed even when the bitmap is null.
                        view.text = SpannableString.valueOf(textAttributeSb)
                    }
                })
    }

    fun setData(textAttributeWithImages: List<TextAttributeWithImagesVO>) {
        var textViewIdx = 0
        var dividerIdx = 0
        // Pool sizes before this call; only views that already existed can need hiding.
        val lastTextViewIdx = textViews.size
        val lastDividerIdx = dividers.size

        textAttributeWithImages
                .forEach { item ->
                    item.textAttr?.let {
                        // Items without text use no TextView; the index advances only when one is
                        // needed, and a new view is appended when the pool is exhausted.
                        val textView = textViews.getOrElse(textViewIdx++) {
                            val textView = TextView(context)
                            addView(textView)
                            textViews.add(textView)
                            textView
                        }

                        bindText(textView, item)
                    }

                    item.divider?.let {
                        val divider = dividers.getOrElse(dividerIdx++) {
                            val divider = createDivider(item.divider)
                            addView(divider)
                            dividers.add(divider)
                            divider
                        }
                        applyDividerStyle(divider, item.divider)
                    }
                }

        // Views beyond those used this time are hidden rather than removed, so later calls can
        // reuse them.
        var i = textViewIdx
        while (i < lastTextViewIdx) {
            textViews[i].visibility = View.GONE
            i++
        }

        i = dividerIdx
        while (i < lastDividerIdx) {
            dividers[i].visibility = View.GONE
            i++
        }
    }
}
