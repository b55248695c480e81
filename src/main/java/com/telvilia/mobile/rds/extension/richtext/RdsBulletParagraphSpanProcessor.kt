/*
 * Turns a bullet-paragraph rich-text item into styled text with a leading bullet. processItem
 * appends the item's paragraph text to the shared builder and covers it with one of three bullet
 * spans: a drawn dot, an image loaded later, or a bullet drawn from nested rich text. Bullet
 * colour, radius and paddings come from the item data when set. Otherwise they fall back to the
 * colour and font size found on the paragraph's first character, and then to fixed dp constants.
 * The font size is cached per item, and afterProcess appends a line break after the paragraph when
 * the neighbouring item is not a bullet.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphDataVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsBulletSpan
import com.telvilia.mobile.rds.extension.richtext.span.RdsImageBulletSpan
import com.telvilia.mobile.rds.extension.richtext.span.RdsRichTextBulletSpan
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.rds.extension.util.getAlphaInt
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.tint
import kotlin.math.roundToInt

class RdsBulletParagraphSpanProcessor :
    SpanProcessor<BulletParagraphRichTextItemVO>(BulletParagraphRichTextItemVO::class.java) {

    companion object {
        const val STANDARD_GAP_WIDTH = 9
        const val STANDARD_BULLET_RADIUS = 1.5f
        const val STANDARD_COLOR = 0
        const val TYPE_DOT = "DOT"
        const val TYPE_RICHTEXT = "RICHTEXT"
        const val LINE_BREAK_CHARACTER = "\n"
        /**
         * Both ratios multiply the pixel font size read from the paragraph's first character. For
         * a 14px font the radius is 14 × 0.10714286 = 1.5px, and the gap is 14 × 0.64285713 = 9.0,
         * which rounds to 9px.
         */
        const val BULLET_RADIUS_FONT_SIZE_RATIO = 0.10714286f
        const val BULLET_SPACING_FONT_SIZE_RATIO = 0.64285713f

        private fun applyBulletBitmap(
            context: Context,
            vo: ImageVO,
            span: RdsImageBulletSpan,
            adapter: RichTextContainerAdapter?,
            builder: SpannableStringBuilder,
            targetWidthPx: Int,
            targetHeightPx: Int,
            bitmap: Bitmap?,
        ) {
            // Runs in the image loader's callback. A null bitmap leaves the EmptyDrawable
            // placeholder in place. A target size of 0 (an image width or height of 0dp) falls
            // back to the bitmap's own size.
            if (bitmap != null) {
                var drawable: Drawable = BitmapDrawable(context.resources, bitmap)
                val finalWidth = if (targetWidthPx > 0) targetWidthPx else bitmap.width
                val finalHeight = if (targetHeightPx > 0) targetHeightPx else bitmap.height
                drawable.setBounds(0, 0, finalWidth, finalHeight)

                vo.getAlphaInt()?.let { drawable.alpha = it }
                // tint can return a different Drawable, so the result is reassigned before it is
                // stored on the span.
                vo.tintColor?.parseColorOrNull()?.let { color ->
                    drawable = drawable.tint(color)
                }

                span.drawable = drawable
                // The span already sits in the builder, so the container is told to redraw the
                // same spannable rather than given new text.
                adapter?.onSpannableRefreshed(builder)

                // Watcher notification runs only when the feature control service enables this
                // switch; the drawable swap and adapter refresh above happen either way.
                RdsExtensionServiceProvider.getInstance().get<RdsFeatureControlService>(
                    RDS_SERVICE_FEATURE_CONTROL,
                ).run("RDS-5171-BULLET_FIX_WITH_OPEN_PLATFORM") {
                    span.notifyWatchers(builder)
                }
            }
        }

        /**
         * Reports the whole builder as changed, from 0 to its length, to every watcher registered
         * on the span.
         */
        private fun RdsImageBulletSpan.notifyWatchers(builder: SpannableStringBuilder) {
            watchers.forEach { watcher ->
                watcher.onTextChanged(builder, 0, 0, builder.length)
            }
        }
    }

    /**
     * Holds the first positive AbsoluteSizeSpan size found for the current item. It is reset at
     * the start of each processItem call, so radius and both padding lookups reuse one span scan
     * per item.
     */
    private var cachedFontSizePx: Int? = null

    override fun afterProcess(
        context: Context,
        builder: SpannableStringBuilder,
        previous: RichTextItemVO<*>?,
    ) {
        // Base post-processing runs before the optional trailing line break.
        super.afterProcess(context, builder, previous)

        // A following non-bullet item starts on its own line.
        if (previous != null && previous !is BulletParagraphRichTextItemVO) {
            builder.append(LINE_BREAK_CHARACTER)
        }
    }

    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: BulletParagraphRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        trackingCode: String?,
    ) {
        // Separates this paragraph from earlier content. The newline gets a 1dp absolute size, so
        // its line contributes almost no extra height.
        if (builder.isNotEmpty()) {
            builder.append(LINE_BREAK_CHARACTER)
            val length = builder.length
            builder.setAbsoluteSize(
                context = context,
                size = 1,
                useDp = true,
                start = length - 1,
                end = length,
            )
        }

        // Clears the cache first, so a font size from the previous bullet item is never reused for
        // this one.
        clearCachedFontSize()
        val bulletParagraphDataVO = vo?.data
        val richText =
            bulletParagraphDataVO?.paragraphData?.buildRichTextWithProcessors(context = context, adapter = adapter)
        // from and to bound only the paragraph text. If richText is null or empty they are equal
        // and the bullet span has zero length.
        val from = builder.length
        richText?.let { builder.append(it) }
        val to = builder.length
        // Colour, paddings and radius are all resolved before the bullet type is checked, even
        // though only the dot span uses colour and radius.
        val bulletColor = resolveBulletColor(bulletParagraphDataVO, richText)
        val bulletStartPaddingPx =
            resolveBulletPadding(
                context = context,
                paddingDp = bulletParagraphDataVO?.bulletStartPadding,
                richText = richText,
                extensionServiceProvider = extensionServiceProvider,
            )
        val bulletEndPaddingPx =
            resolveBulletPadding(
                context = context,
                paddingDp = bulletParagraphDataVO?.bulletEndPadding,
                richText = richText,
                extensionServiceProvider = extensionServiceProvider,
            )
        val bulletRadiusPx =
            resolveBulletRadius(
                context = context,
                bulletParagraphDataVO = bulletParagraphDataVO,
                richText = richText,
            )

        val bulletType = bulletParagraphDataVO?.bulletType
        // Only the bullet type RICHTEXT selects a custom bullet. Any other value, including DOT,
        // null or unknown strings, and a null data object, gets the drawn dot span.
        val bulletSpan =
            if (bulletParagraphDataVO != null && bulletType == TYPE_RICHTEXT) {
                // An image bullet is used only when the expression has exactly one item and its
                // data is an ImageVO. Two items, or a single non-image item, go to the rich-text
                // bullet instead.
                val singleBulletExpressionItem =
                    bulletParagraphDataVO.bulletExpression
                        ?.takeIf { it.size == 1 }
                        ?.getOrNull(0)
                        ?.data as? ImageVO
                if (singleBulletExpressionItem != null) {
                    val targetWidthPx = dpToPx(context, singleBulletExpressionItem.width).roundToInt()
                    val targetHeightPx = dpToPx(context, singleBulletExpressionItem.height).roundToInt()
                    // The span is built with an empty drawable at the target size so layout can
                    // proceed. The loaded bitmap replaces the drawable in applyBulletBitmap.
                    RdsImageBulletSpan(
                        context = context,
                        drawable = EmptyDrawable(),
                        width = targetWidthPx,
                        height = targetHeightPx,
                        indent = bulletStartPaddingPx,
                        gap = bulletEndPaddingPx,
                    ).also { span ->
                        extensionServiceProvider.get<RdsImageLoaderService>(RDS_SERVICE_IMAGE_LOADER)
                            .loadBitmap(url = singleBulletExpressionItem.url) { bitmap ->
                                applyBulletBitmap(
                                    context,
                                    singleBulletExpressionItem,
                                    span,
                                    adapter,
                                    builder,
                                    targetWidthPx,
                                    targetHeightPx,
                                    bitmap,
                                )
                            }
                    }
                } else {
                    createRichTextBulletSpan(
                        context = context,
                        vo = bulletParagraphDataVO,
                        startPaddingPx = bulletStartPaddingPx,
                        endPaddingPx = bulletEndPaddingPx,
                        extensionServiceProvider = extensionServiceProvider,
                        adapter = adapter,
                        builder = builder,
                    )
                }
            } else {
                RdsBulletSpan(
                    color = bulletColor,
                    radius = bulletRadiusPx,
                    indent = bulletStartPaddingPx,
                    gapWidth = bulletEndPaddingPx,
                )
            }

        // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge outside this paragraph's
        // bullet span.
        builder.setSpan(bulletSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun clearCachedFontSize() {
        cachedFontSizePx = null
    }

    /**
     * The bullet text is built with a BulletRichTextAdapter that wraps the span, the outer adapter
     * and the builder. Refreshes from the nested bullet text can then reach the outer container.
     */
    private fun createRichTextBulletSpan(
        context: Context,
        vo: BulletParagraphDataVO,
        startPaddingPx: Int,
        endPaddingPx: Int,
        extensionServiceProvider: RdsExtensionServiceProvider,
        adapter: RichTextContainerAdapter?,
        builder: SpannableStringBuilder,
    ): RdsRichTextBulletSpan {
        return RdsRichTextBulletSpan(
            context = context,
            indent = startPaddingPx,
            gap = endPaddingPx,
            extensionServiceProvider = extensionServiceProvider,
        ).also { span ->
            span.setText(
                vo.bulletExpression?.buildRichTextWithProcessors(
                    context = context,
                    adapter = BulletRichTextAdapter(span, adapter, builder),
                ),
            )
        }
    }

    /**
     * Reads only spans on the first character. A richText that is not a SpannableStringBuilder,
     * has no AbsoluteSizeSpan there, or whose size is 0 or less yields null and leaves the cache
     * empty.
     */
    private fun findFontSizeFromSpans(richText: CharSequence?): Int? {
        cachedFontSizePx?.let { return it }

        (richText as? SpannableStringBuilder)?.let { spannable ->
            spannable.getSpans(0, 1, AbsoluteSizeSpan::class.java)
                .firstOrNull()
                ?.let { span ->
                    span.size.takeIf { size -> size > 0 }?.let { size ->
                        cachedFontSizePx = size
                        return size
                    }
                }
        }
        return null
    }

    /**
     * Precedence is an explicit bulletColor that parses, then the foreground colour on the
     * paragraph's first character, then STANDARD_COLOR (0). An unparsable bulletColor string falls
     * through as if absent.
     */
    private fun resolveBulletColor(
        vo: BulletParagraphDataVO?,
        richText: CharSequence?,
    ): Int {
        vo?.bulletColor?.parseColorOrNull()?.let { color ->
            return color
        }

        (richText?.takeIf { it.isNotEmpty() } as? SpannableStringBuilder)?.let { spannable ->
            spannable.getSpans(0, 1, ForegroundColorSpan::class.java)
                .firstOrNull()?.foregroundColor?.let { color ->
                    return color
                }
        }

        return STANDARD_COLOR
    }

    /**
     * Null or any value at or below -1 means use the default gap. Every value above -1, including
     * 0, is converted from dp as given. For example, 4dp at density 2 gives 8px.
     */
    private fun resolveBulletPadding(
        context: Context,
        paddingDp: Float?,
        richText: CharSequence?,
        extensionServiceProvider: RdsExtensionServiceProvider,
    ): Int {
        return if (paddingDp == null || paddingDp <= -1f) {
            defaultBulletGapWidth(richText, context)
        } else {
            dpToPx(context, paddingDp).roundToInt()
        }
    }

    /**
     * Only a strictly positive bulletRadius is used as given. Null, 0 or a negative value all fall
     * back to the font-derived or standard radius.
     */
    private fun resolveBulletRadius(
        context: Context,
        bulletParagraphDataVO: BulletParagraphDataVO?,
        richText: CharSequence?,
    ): Float {
        return bulletParagraphDataVO?.bulletRadius?.let { bulletRadius ->
            if (bulletRadius > 0f) {
                dpToPx(context, bulletRadius)
            } else {
                defaultBulletRadius(richText, context)
            }
        } ?: defaultBulletRadius(richText, context)
    }

    private fun defaultBulletRadius(
        richText: CharSequence?,
        context: Context,
    ): Float {
        val fontSize = findFontSizeFromSpans(richText)
        return if (fontSize != null) {
            fontSize * BULLET_RADIUS_FONT_SIZE_RATIO
        } else {
            dpToPx(context, STANDARD_BULLET_RADIUS)
        }
    }

    /**
     * Font size 20px gives 20 × 0.64285713 = 12.86, which rounds to 13px. With no usable size
     * span, the gap is STANDARD_GAP_WIDTH (9dp) converted and rounded.
     */
    private fun defaultBulletGapWidth(
        richText: CharSequence?,
        context: Context,
    ): Int {
        if (richText != null) {
            val fontSize = findFontSizeFromSpans(richText)
            if (fontSize != null) {
                return (fontSize * BULLET_SPACING_FONT_SIZE_RATIO).roundToInt()
            }
        }

        return dpToPxRounded(context, STANDARD_GAP_WIDTH)
    }
}
