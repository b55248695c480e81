@file:JvmName("ImageKt")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Trace
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.span.RdsImageItemSpan
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * Exposes the platform alignment constants so callers need not import DynamicDrawableSpan.
 */
public const val ALIGN_BASELINE: Int = DynamicDrawableSpan.ALIGN_BASELINE
public const val ALIGN_CENTER: Int = DynamicDrawableSpan.ALIGN_CENTER

/**
 * Creates a new [Drawable] from this [Image] object.
 *
 * @param context The [Context] object used to load the image.
 * @param width The width of the resulting [Drawable] in `dp`.
 * @param height The height of the resulting [Drawable] in `dp`.
 * @param onReady An optional callback to be invoked when the [Drawable] is ready.
 *
 * @return A new [Drawable] created from this [Image] object.
 */
public fun Image.toDrawable(
  context: Context,
  width: Dp,
  height: Dp,
  onReady: ((Drawable) -> Unit)?
): Drawable {
  return ImageDrawable(context, image = this, width, height, onReady)
}

/**
 * Converts this [Image] object to a [ReplacementSpan].
 *
 * @param context The [Context] object used to load the image.
 * @param verticalAlignment The vertical alignment of the image
 *    relative to the text. Can be one of [ALIGN_BOTTOM], [ALIGN_BASELINE], or [ALIGN_CENTER].
 * @param width The width of the image.
 * @param height The height of the image.
 * @param onReady An optional callback to be invoked when the [Drawable] is ready.
 *
 * @return A [ReplacementSpan] that represents the image.
 */
public fun Image.toReplacementSpan(
  context: Context,
  verticalAlignment: Int,
  width: Dp,
  height: Dp,
  onReady: ((Drawable) -> Unit)?
): ReplacementSpan {
  // An offset of 0 is passed because this entry point takes no vertical offset.
  return RdsImageItemSpan(
    context,
    this,
    verticalAlignment,
    0,
    width,
    height,
    onReady
  )
}

/**
 * Converts this [Image] object to a [Spannable] object.
 *
 * @param context The [Context] object used to load the image.
 * @param verticalAlignment The vertical alignment of the image
 *    relative to the text. Can be one of [ALIGN_BOTTOM], [ALIGN_BASELINE], or [ALIGN_CENTER].
 * @param width The width of the image.
 * @param height The height of the image.
 *
 * @return A [Spannable] object that represents the image.
 */
public fun Image.toSpannable(
  context: Context,
  verticalAlignment: Int = ALIGN_CENTER,
  width: Dp = Dp(0f),
  height: Dp = Dp(0f)
): Spannable {
  return try {
    if (isTracingEnabled()) {
      Trace.beginSection("Image#toSpannable")
    }
    // A single space is the placeholder character that the span covers, at range 0..1.
    SpannableStringBuilder(" ").apply {
      // Once the drawable is ready, an ImageSpan is set over the same character.
      val span = toReplacementSpan(context, verticalAlignment, width, height) { drawable ->
        insertImageSpan(this, drawable)
      }
      // INCLUSIVE_EXCLUSIVE makes text inserted at position 0 join the span.
      setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
  } finally {
    if (isTracingEnabled()) {
      Trace.endSection()
    }
  }
}

private fun insertImageSpan(builder: SpannableStringBuilder, drawable: Drawable) {
  // Watchers are collected before the span is set and then told directly that the single character
  // at 0 changed. This lets views showing this text pick up the loaded image.
  val watchers = builder.getSpans(0, builder.length, TextWatcher::class.java).toList()
  builder.setSpan(ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  watchers.forEach { it.onTextChanged(builder, 0, 0, 1) }
}
