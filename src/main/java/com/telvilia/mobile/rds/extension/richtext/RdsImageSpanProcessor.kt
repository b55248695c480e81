/*
 * Inserts an inline image into rich text by appending one placeholder character and covering it
 * with an image span and a click span. The image size comes from the item's dp width and height,
 * optionally scaled by the system font scale. The span starts with an empty drawable of that size.
 * The image loader service fetches the bitmap with the same size, and the companion helper swaps
 * it into the span and asks the container adapter to redraw.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsImageItemSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.rds.extension.util.getAlphaInt
import com.telvilia.mobile.rds.extension.util.getFontScaleIfEnabled
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.tint
import kotlin.math.roundToInt

class RdsImageSpanProcessor : SpanProcessor<RdsImageRichTextItemVO>(RdsImageRichTextItemVO::class.java) {
    companion object {
        /**
         * Called from the loader callback; a null bitmap leaves the empty placeholder. A null
         * width or height falls back to the bitmap's own dimension. Alpha is applied before the
         * tint, and the tinted result is what the span keeps.
         */
        private fun applyLoadedImageBitmap(
            context: Context,
            vo: ImageVO,
            span: RdsImageItemSpan,
            adapter: RichTextContainerAdapter?,
            builder: SpannableStringBuilder,
            width: Int?,
            height: Int?,
            bitmap: Bitmap?,
        ) {
            if (bitmap != null) {
                var drawable: Drawable = BitmapDrawable(context.resources, bitmap)
                drawable.setBounds(0, 0, width ?: bitmap.width, height ?: bitmap.height)

                vo.getAlphaInt()?.let { drawable.alpha = it }
                vo.tintColor?.parseColorOrNull()?.let { color ->
                    drawable = drawable.tint(color)
                }

                span.drawable = drawable
                adapter?.onSpannableRefreshed(builder)
            }
        }

        /**
         * Matches the exact string APPLY, case-sensitive; any other value or null leaves the image
         * unscaled by font settings.
         */
        private fun ImageVO.isSystemFontSizeApplied(): Boolean {
            return this.applySystemFontSize == "APPLY"
        }
    }

    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: RdsImageRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        trackingCode: String?,
    ) {
        vo?.data?.let { data ->
            val from = builder.length
            // Span ranges are taken before appending, so [from, to) covers exactly the one
            // placeholder character.
            val to = from + 1
            // Placeholder character covered by the image span.
            builder.append("-")

            // Non-positive dp sizes become null rather than 0, which later lets the loaded bitmap
            // supply that dimension.
            var width = data.width.takeIf { it > 0 }?.let {
                dpToPx(context = context, dp = it).roundToInt()
            }
            var height = data.height.takeIf { it > 0 }?.let {
                dpToPx(context = context, dp = it).roundToInt()
            }
            val fontScale = getFontScaleIfEnabled(
                context = context,
                hasEnableFontScale = { data.isSystemFontSizeApplied() },
            )

            // Scaling truncates toward zero. For example, 20dp at density 2 is 40px, and with a
            // font scale of 1.3 this becomes 52px.
            width = width?.let { (it * fontScale).toInt() }
            height = height?.let { (fontScale * it).toInt() }

            // Null sizes give the placeholder 0×0 bounds until a bitmap arrives.
            val drawable = EmptyDrawable()
            drawable.setBounds(0, 0, width ?: 0, height ?: 0)

            // Alignment and baseline offset are read from the rich-text item itself, while size,
            // url and tint come from its data.
            val alignment = SpanAlignment.fromText(vo.alignment)
            val imageSpan =
                RdsImageItemSpan(
                    drawable = drawable,
                    alignment = alignment,
                    offset = dpToPxRounded(context = context, dp = vo.baselineOffset),
                )
            builder.setSpan(imageSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The scaled pixel size is passed both to the loader and to the callback, so the
            // requested size matches the drawable bounds set later.
            extensionServiceProvider.get<RdsImageLoaderService>(RDS_SERVICE_IMAGE_LOADER)
                .loadBitmap(data.url, width, height) { bitmap ->
                    applyLoadedImageBitmap(context, data, imageSpan, adapter, builder, width, height, bitmap)
                }

            val action = vo.data?.action
            // The click span covers the same single character as the image, so tapping the image
            // triggers the item's action and logging.
            builder.appendClickableSpan(
                context = context,
                start = from,
                end = to,
                richTextItemVO = vo,
                action = action,
                logging = vo.data?.logging,
                adapter = adapter,
                listener = listener,
                extensionServiceProvider = extensionServiceProvider,
                idPrefix = trackingCode,
            )
        }
    }
}
