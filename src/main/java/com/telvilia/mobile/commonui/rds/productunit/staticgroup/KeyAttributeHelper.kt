/*
 * Lays out a list of name/value key attributes in a TextView as one styled spannable, wrapping
 * them by measured pixel width. showKeyAttributes posts to the view so that a layout exists.
 * buildKeyAttributes then walks the attributes, measures each with measureAttributeWidth, inserts
 * separators or newlines, and stops at maxLines. An attribute wider than its line is cut with an
 * ellipsis by buildTruncatedPair and truncateAttributeText; otherwise buildAttributePair adds the
 * optional icon prefix. When requested, a see-more label with an arrow icon is appended, and room
 * for it is kept on the last allowed line.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.util.extension.drawable
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.dpToPxFloat
import com.telvilia.mobile.foundation.util.view.spToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import kotlin.math.ceil

object KeyAttributeHelper {
    /**
     * Used as the separator when an attribute supplies none, so neighbouring attributes are split
     * by a single space.
     */
    private val blankAttribute = TextAttributeVO().apply {
        text = " "
    }

    /**
     * isDip sizes are converted as dp and all others as sp, both returned in pixels.
     */
    private fun getAttributeTextSize(context: Context, attribute: TextAttributeVO): Float = when {
        attribute.isDip -> attribute.size.dpToPxFloat(context)
        else -> attribute.size.spToPx(context)
    }

    /**
     * Only the "STAR" type has an icon; any other or null type yields null, and buildAttributePair
     * then adds no prefix.
     */
    @DrawableRes
    private fun getKeyAttributeDrawableRes(type: String?): Int? = when (type) {
        "STAR" -> R.drawable.star_normal
        else -> null
    }

    @SuppressLint("ResourceType")
    private fun createDotSeparator(context: Context): TextAttributeVO {
        return TextAttributeVO().apply {
            text = context.getString(R.string.key_attribute_dot_separator)
            color = context.getString(R.color.rds_bluegray_600)
        }
    }

    @SuppressLint("ResourceType")
    private fun createSeeMoreAttribute(textView: TextView): TextAttributeVO {
        return TextAttributeVO().apply {
            text = textView.context.getString(R.string.key_attribute_see_more_label)
            isBold = true
            color = textView.context.getString(R.color.rds_blue_600)
        }
    }

    /**
     * Returns the pixel width of the text plus the left image's dp width converted to pixels. A
     * size of 0 means the attribute has no size of its own, so the view's text size is used; the
     * size is rounded up with ceil before measuring.
     */
    private fun measureAttributeWidth(textView: TextView, textAttribute: TextAttributeVO): Float {
        val textSize: Float = when {
            textAttribute.size != 0 -> getAttributeTextSize(context = textView.context, attribute = textAttribute)
            else -> textView.getTextSize()
        }

        val imageWidth: Int = when (val leftImage = textAttribute.leftImage) {
            null -> 0
            else -> leftImage.width.dpToPx(textView.context)
        }

        val paint: Paint = Paint().apply {
            setTextSize(ceil(textSize))
        }
        return paint.measureText(textAttribute.text) + imageWidth
    }

    /**
     * A maxKeyAttributesPerLine of -1, or any value below 1, puts no cap on attributes per line,
     * because buildKeyAttributes only tests the range 1..count. Posting defers the work until the
     * view is laid out, since wrapping needs layout.width.
     */
    fun showKeyAttributes(
        textView: TextView,
        attributes: List<KeyAttributeVO>,
        maxKeyAttributesPerLine: Int = -1, // default unlimited
        showSeeMore: Boolean = false,
    ) {
        textView.post {
            setTextWithAttributes(
                textView,
                attributes,
                maxKeyAttributesPerLine,
                showSeeMore
            )
        }
    }

    private fun setTextWithAttributes(
        textView: TextView,
        attributes: List<KeyAttributeVO>,
        maxKeyAttributesPerLine: Int,
        showSeeMore: Boolean,
    ) {
        textView.text =
            buildKeyAttributes(textView, attributes, maxKeyAttributesPerLine, showSeeMore)
    }

    private fun buildKeyAttributes(
        textView: TextView,
        attributes: List<KeyAttributeVO>,
        maxKeyAttributesPerLine: Int,
        showSeeMore: Boolean,
    ): SpannableStringBuilder? {
        // Without a layout there is no width to wrap against, so null is returned and
        // setTextWithAttributes sets the view's text to null.
        val layout = textView.layout ?: return null
        val context = textView.context
        val textContentWidth: Float = layout.width.toFloat()
        val seeMoreAttribute: TextAttributeVO? =
            if (showSeeMore) createSeeMoreAttribute(textView)
            else null
        val spannableBuilder = SpannableStringBuilder()

        var currentLineWidth = 0f
        var currentLine = 0
        var attributeCountOnLine = 0
        // True before the first attribute; afterwards holds whether the previous attribute overflowed its line
        var isWordNeedsToBreak = true
        val defaultSeparatorWidth =
            measureAttributeWidth(
                textView,
                createDotSeparator(textView.context)
            )
        // Room kept for the see-more part: its label, the arrow icon (a square of
        // textView.textSize, see buildSeeMoreSpan) and one dot separator; 0 when see-more is off.
        val seeMoreWidth =
            if (seeMoreAttribute == null) 0f
            else measureAttributeWidth(textView, seeMoreAttribute) + textView.textSize + defaultSeparatorWidth
        for ((index, attribute) in attributes.withIndex()) {
            // Stops once currentLine reaches maxLines; for example, maxLines 2 stops at
            // currentLine 2. A maxLines below 1 never stops the loop here.
            if (textView.maxLines in 1..currentLine) break
            // Entries without a value or a name are skipped and add nothing to the output.
            val valueAttribute = attribute.value ?: continue
            val nameAttribute = attribute.name?.copyTextVO()?.apply {
                // A non-blank name is put into a format string, with a separate string when it has
                // an icon; a blank name is kept as is.
                text = when {
                    text.isNotBlank() && leftImage != null -> context.getString(
                        R.string.key_attribute_name_with_icon_and_value_label,
                        text
                    )

                    text.isNotBlank() && leftImage == null -> context.getString(
                        R.string.key_attribute_name_with_value_label,
                        text
                    )
                    else -> text
                }
            } ?: continue

            // True while filling the final line that maxLines allows, for example maxLines 2 with
            // currentLine 1.
            val isLastAllowedLine = textView.maxLines == currentLine + 1
            val separatorAttribute = attribute.separator ?: blankAttribute
            val separatorWidth = measureAttributeWidth(textView, separatorAttribute)
            // On the last allowed line the usable width shrinks by the see-more width and one
            // separator, so see-more can still follow the final attribute.
            val maxTextWidth =
                textContentWidth - if (isLastAllowedLine) seeMoreWidth + separatorWidth else 0f
            val attributeWidth =
                measureAttributeWidth(textView, nameAttribute) + measureAttributeWidth(
                    textView,
                    valueAttribute
                )

            // Width of the current line if this attribute is added
            val newLineWidth = currentLineWidth + attributeWidth + if (isWordNeedsToBreak) 0f else separatorWidth

            // Now records whether this attribute overflows on its own. It is the truncation flag
            // passed to buildAttributePair, and on the next pass it decides whether that
            // attribute's separator width is left out of newLineWidth.
            isWordNeedsToBreak = attributeWidth > maxTextWidth

            // Determine if we need to break the line
            val shouldLineBreak = index > 0 && (newLineWidth > maxTextWidth ||
                    (maxKeyAttributesPerLine in 1..attributeCountOnLine) ||
                    (attribute.linebreak == true && currentLine == 0))

            if (shouldLineBreak) {
                // No further line is allowed
                if (isLastAllowedLine) {
                    // The remaining attributes are dropped rather than placed on a line beyond
                    // maxLines.
                    break
                }
                spannableBuilder.append("\n")
                currentLineWidth = 0f
                attributeCountOnLine = 0
                currentLine++
            }
            val isFirstAttrInLine = shouldLineBreak || index == 0
            // No separator is written at the start of a line, which matches the width accounting
            // below.
            val separator = if (isFirstAttrInLine) "" else SpannedUtil.makeSpannableString(separatorAttribute)

            // Truncated when the attribute alone is wider than the line
            val pair = buildAttributePair(
                textView,
                nameAttribute,
                valueAttribute,
                maxTextWidth,
                isWordNeedsToBreak
            )

            spannableBuilder.append(separator)
                .append(pair)

            // The full attribute width is added even when the pair was shortened, so the line
            // counts as full for later checks.
            currentLineWidth += if (isFirstAttrInLine) attributeWidth else attributeWidth + separatorWidth
            attributeCountOnLine++
        }

        // add See more button
        if (seeMoreAttribute != null) {
            // See-more moves to its own line when it no longer fits. For example, with width 300,
            // a line at 250 and seeMoreWidth 80, 330 > 300, so a newline is used in place of the
            // dot separator.
            val isNextLine = currentLineWidth + seeMoreWidth > textContentWidth
            spannableBuilder.append(
                buildSeeMoreSpan(
                    textView,
                    seeMoreAttribute,
                    createDotSeparator(textView.context),
                    isNextLine
                )
            )
        }

        return spannableBuilder
    }

    /**
     * The truncated path returns before the icon prefix is built, so a truncated name shows no
     * icon.
     */
    private fun buildAttributePair(
        textView: TextView,
        nameAttribute: TextAttributeVO,
        valueAttribute: TextAttributeVO,
        maxLineWidth: Float,
        tryTruncate: Boolean
    ): SpannableStringBuilder {
        // Truncate when the attribute does not fit in the line
        if (tryTruncate) {
            return buildTruncatedPair(textView, nameAttribute, valueAttribute, maxLineWidth)
        }
        val result = SpannableStringBuilder()
        val nameText = SpannedUtil.makeSpannableString(nameAttribute)
        val valueText = SpannedUtil.makeSpannableString(valueAttribute)

        // The drawable is mutated before bounds and tint are set, so the changes apply to this
        // instance only. Its size comes from the image's dp width and height, and a tint is
        // applied only when tintColor is present.
        val prefix = nameAttribute.leftImage?.let {
            getKeyAttributeDrawableRes(it.type)?.let { drawRes ->
                val drawable = textView.context.drawable(drawRes)?.mutate()?.apply {
                    setBounds(
                        0,
                        0,
                        it.width.dpToPx(textView.context),
                        it.height.dpToPx(textView.context)
                    )
                    it.tintColor?.let { colorStr ->
                        setTint(WidgetUtil.parseColorSafely(colorStr))
                    }
                }
                SpannedUtil.SpannableBuilder().makeSpannableImage(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
                    .makeString()
            }
        } ?: ""

        return result
            .append(prefix)
            .append(nameText)
            .append(valueText)
    }

    /**
     * When the name alone is wider than the width, only the truncated name is returned and the
     * value is dropped. Otherwise the name stays whole and the value is cut to the remaining
     * width; for example, width 200 and a name of 120 leave 80 for the value.
     */
    private fun buildTruncatedPair(
        textView: TextView,
        nameAttribute: TextAttributeVO,
        valueAttribute: TextAttributeVO,
        textContentWidth: Float,
    ): SpannableStringBuilder {
        val nameText = SpannedUtil.makeSpannableString(nameAttribute)
        val nameWidth = measureAttributeWidth(textView, nameAttribute)

        return when {
            nameWidth > textContentWidth -> {
                val textNameTruncated =
                    truncateAttributeText(textView, nameAttribute, textContentWidth)
                SpannableStringBuilder(textNameTruncated)
            }

            else -> {
                // Value attribute should be truncated
                val valueTruncated = truncateAttributeText(
                    textView,
                    valueAttribute,
                    textContentWidth - nameWidth
                )
                val valueText = SpannableStringBuilder(valueTruncated)
                SpannableStringBuilder()
                    .append(nameText)
                    .append(valueText)
            }
        }
    }

    private fun buildSeeMoreSpan(
        textView: TextView,
        seeMoreAttribute: TextAttributeVO,
        separatorAttribute: TextAttributeVO,
        putInNewLine: Boolean
    ): SpannableStringBuilder {
        val separator = if (putInNewLine) "\n" else SpannedUtil.makeSpannableString(separatorAttribute)
        val seeMoreText = SpannedUtil.makeSpannableString(seeMoreAttribute)
        // The arrow is a square as large as the view's text size, which is the textSize term added
        // into seeMoreWidth.
        val icon = textView.context.getDrawableCompat(R.drawable.rds_ic_arrow_down_outline)?.mutate()?.apply {
            setBounds(0, 0, textView.textSize.toInt(), textView.textSize.toInt())
            setTint(ContextCompat.getColor(textView.context, R.color.rds_blue_600))
        }

        val imageSpan = SpannedUtil.SpannableBuilder().makeSpannableImage(icon, DynamicDrawableSpan.ALIGN_BASELINE)
            .makeString()
        return SpannableStringBuilder()
            .append(separator)
            .append(seeMoreText)
            .append(imageSpan)
    }

    /**
     * Fits the text into availableWidth with a trailing ellipsis copied from the attribute's
     * style. The ellipsis width is measured first, and breakText then counts how many leading
     * characters fit in the width that remains.
     */
    private fun truncateAttributeText(
        textView: TextView,
        textAttribute: TextAttributeVO,
        availableWidth: Float
    ): SpannableString {
        val values = textAttribute.copyTextVO()?.apply {
            text = "…"
        }

        val ellipsisWidth = measureAttributeWidth(textView, values!!)
        val textSize: Float = when {
            textAttribute.size != 0 -> getAttributeTextSize(context = textView.context, attribute = textAttribute)
            else -> textView.textSize
        }

        val paint = Paint().apply {
            setTextSize(textSize)
        }

        // Measure how many characters can fit in the available width
        val charCount = paint.breakText(
            textAttribute.text,
            0, textAttribute.text.length, true, availableWidth - ellipsisWidth, null
        )

        // Return the truncated text with ellipsis
        val truncatedText = textAttribute.copyTextVO()?.apply {
            text = textAttribute.text.substring(0, charCount) + "…"
        }
        return SpannedUtil.makeSpannableString(truncatedText)
    }
}
