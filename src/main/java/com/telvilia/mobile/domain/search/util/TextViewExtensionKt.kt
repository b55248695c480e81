/*
 * Builds text with one inline image attached to one end of styled text, and loads that image into
 * a TextView. Both loader functions fetch a bitmap asynchronously through ImageLoader, size it
 * into a BitmapDrawable and pass it to createImageTextSpan. That function turns the item list into
 * spanned text with SpannedUtil and places an RdsImageSpan over one extra space character. In the
 * image paths, the TextView's text is replaced only when the bitmap callback runs.
 */
package com.telvilia.mobile.domain.search.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.RdsImageSpan
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

fun createImageTextSpan(
    context: Context,
    drawable: Drawable,
    spannedItemList: List<Any>?,
    reversed: Boolean = false
): CharSequence {
    val spanned = SpannedUtil.buildSpannableList(context, spannedItemList)

    // Exactly one of the two dimension arguments gets 4dp, and reversed decides which one,
    // matching whether the image comes after or before the text.
    val span1 = RdsImageSpan(
        drawable,
        RdsImageSpan.Position.TEXT_BOUND_CENTER,
        if (reversed) dpToPxRounded(context, 4) else 0,
        if (reversed) 0 else dpToPxRounded(context, 4)
    )
    // The span covers exactly the one space appended for it, so the image replaces that space and
    // never a character of the text. For example, with text "Sale" (length 4), reversed gives
    // "Sale " with the span at 4..5, and otherwise " Sale" with the span at 0..1.
    return SpannableStringBuilder().apply {
        if (reversed) {
            append(spanned).append(" ").setSpan(
                span1,
                spanned?.length ?: 0,
                (spanned?.length ?: 0) + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            append(" ").append(spanned).setSpan(
                span1,
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * The image is requested only when there is text and the URL is non-empty. Otherwise the top
 * margin is zeroed and the current text is left unchanged. A null bitmap also leaves the text
 * untouched.
 */
fun TextView.loadLeadingImage(context: Context, imageVO: ImageVO?, textAttributeList: List<Any>) {
    if (textAttributeList.isNotEmpty() && !imageVO?.url.isNullOrEmpty()) {
        ImageLoader.newRequester().load(imageVO?.url).allowOriginalSize(true).asBitmap().centerCrop()
            .into { bitmap: Bitmap? ->
                if (bitmap != null) {

                    // A positive declared size in dp takes priority, and 0 or less falls back to
                    // the bitmap's own pixels. Width and height are decided separately, so one
                    // declared side can be paired with one native side.
                    val imgWidth =
                        if ((imageVO?.width ?: 0) > 0) {
                            dpToPxRounded(context, imageVO?.width ?: 0)
                        } else {
                            bitmap.width
                        }

                    val imgHeight =
                        if ((imageVO?.height ?: 0) > 0) {
                            dpToPxRounded(context, imageVO?.height ?: 0)
                        } else {
                            bitmap.height
                        }

                    val bitmapDrawable = BitmapDrawable(resources, bitmap).apply {
                        setBounds(0, 0, imgWidth, imgHeight)
                    }

                    text = createImageTextSpan(context, bitmapDrawable, textAttributeList, false)
                }
            }
    } else {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
    }
}

fun TextView.loadTrailingImage(
    context: Context,
    imageVO: ImageVO?,
    textSpan: List<Any>?,
    reversed: Boolean = false
) {
    // This is an unchecked cast, so the view's layout params must be MarginLayoutParams or a
    // ClassCastException is thrown.
    val layoutParam = layoutParams as ViewGroup.MarginLayoutParams

    if (!imageVO?.url.isNullOrEmpty()) {
        val imageRequester = ImageLoader.newRequester().load(imageVO?.url)
        // A size is passed to the requester only when both width and height are positive.
        imageVO?.run {
            if (width > 0 && height > 0) {
                imageRequester.size(
                    viewToPixels(this@loadTrailingImage, width),
                    viewToPixels(this@loadTrailingImage, height),
                )
            }
        }
        imageRequester.asBitmap().into { bitmap: Bitmap? ->
            if (bitmap != null) {
                val bitmapDrawable = BitmapDrawable(context.resources, bitmap).apply {
                    // The bounds use the decoded bitmap's own dimensions, so any requested size
                    // above shapes the result only through what the loader returns.
                    setBounds(0, 0, bitmap.width, bitmap.height)
                    // An alpha in (0, 1] is scaled to 0..255, so 0.5 gives 127. Null, 0, negative
                    // values and values above 1 all give fully opaque 255.
                    alpha = if ((imageVO?.alpha ?: 0f) <= 1f && (imageVO?.alpha ?: 0f) > 0f) {
                        ((imageVO?.alpha ?: 0f) * 255).toInt()
                    } else {
                        255
                    }
                }

                text = createImageTextSpan(context, bitmapDrawable, textSpan, reversed)
            } else {
                // If the load fails, the text still appears, just without the image.
                text = SpannedUtil.buildSpannableList(context, textSpan)
            }

            // This runs for both success and failure, so any image request ends with a 1dp bottom
            // margin.
            layoutParam.bottomMargin = dpToPxRounded(context, 1)
        }
    } else {
        layoutParam.bottomMargin = 0
        text = SpannedUtil.buildSpannableList(context, textSpan)
    }
}
