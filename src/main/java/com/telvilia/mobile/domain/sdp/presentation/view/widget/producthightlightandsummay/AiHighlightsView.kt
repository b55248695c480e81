/*
 * Renders a product-detail list item that shows a styled divider, a header and a rounded body of
 * bullet-point highlights that can collapse to a set number of lines behind an expand button.
 * setData styles the divider and body, then works out the text width as screen width minus the
 * body's padding and margins, and hands it to bindBody. The bullets are built as spannables with
 * hanging indents and measured by laying out the real TextView at that width. If they run too
 * long, the text is cut at a line end and its last line is ellipsized. Measuring overwrites the
 * TextView's text, so the final text is always assigned after the last measurement. The expanded
 * flag is shared between the text logic and the expand click.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.producthightlightandsummay

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewProductHighlightAndSummaryBinding
import com.telvilia.mobile.domain.sdp.dto.AiHighlightsEntity
import com.telvilia.mobile.domain.sdp.dto.BulletListStyleVO
import com.telvilia.mobile.domain.sdp.dto.HighlightsBodyVO
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.Divider

import unnamed.BulletListVO

@CommonViewTypeInList(type = "PRODUCT_DETAIL_AI_HIGHLIGHTS")
class AiHighlightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<AiHighlightsEntity>, ContextEventHelper,
    ExpandStatus {

    /**
     * Only onExpandClicked writes this, setting it to true; once true, applyHighlightText shows
     * the full text and reports no expand button.
     */
    override var expanded: Boolean = false

    private val binding: ProductDetailViewProductHighlightAndSummaryBinding

    init {
        // Inflating with this as parent attaches the layout directly inside the FrameLayout.
        binding =
            ProductDetailViewProductHighlightAndSummaryBinding.inflate(LayoutInflater.from(context), this)
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null dividerVO leaves the divider untouched. SMALL on top or bottom beats MEDIUM, so
     * top=MEDIUM, bottom=SMALL gives HORIZONTAL_SMALL. A left or right type only counts when
     * neither top nor bottom is SMALL or MEDIUM.
     */
    private fun applyDivider(divider: Divider, dividerVO: DividerVO?) {
        dividerVO?.let {
            divider.applyStyle(
                when {
                    it.top == DividerType.SMALL || it.bottom == DividerType.SMALL -> Divider.Style.HORIZONTAL_SMALL
                    it.top == DividerType.MEDIUM || it.bottom == DividerType.MEDIUM -> Divider.Style.HORIZONTAL_MEDIUM
                    it.left != DividerType.NONE || it.right != DividerType.NONE -> Divider.Style.VERTICAL_SMALL
                    else -> Divider.Style.HORIZONTAL_MEDIUM
                }
            )
            divider.dividerColor = WidgetUtil.parseColor(it.backgroundColor)
            divider.layoutParams = (divider.layoutParams as? MarginLayoutParams?)?.apply {
                // Each missing margin side becomes 0 px rather than keeping the old value; present
                // values go through toInt before the dp conversion.
                marginStart = it.margin?.left?.let { Dp.toPixels(it.toInt(), divider.context) } ?: 0
                topMargin = it.margin?.top?.let { Dp.toPixels(it.toInt(), divider.context) } ?: 0
                marginEnd = it.margin?.right?.let { Dp.toPixels(it.toInt(), divider.context) } ?: 0
                bottomMargin = it.margin?.bottom?.let { Dp.toPixels(it.toInt(), divider.context) }
                    ?: 0
            }
        }
    }

    private fun bindBody(
        context: Context,
        body: HighlightsBodyVO?,
        textView: TextView,
        availableWidth: Int,
        expand: ButtonComponentView
    ) {
        val bullets = body?.bulletListText
        val textStyle = body?.bulletListStyle
        val expandButton = body?.expand

        // Uses the style's line height in dp converted to px, or else keeps the TextView's current
        // line height.
        TextViewCompat.setLineHeight(
            textView, textStyle?.lineHeight?.let { Dp.toPixels(it, context) }
                ?: textView.lineHeight
        )

        // Passing this as the ExpandStatus makes the result depend on the view's own expanded
        // flag.
        val showExpand = applyHighlightText(context, this, bullets, textView, availableWidth, textStyle)

        // The click lambda captures the bullets and width from this bind, so expanding rebuilds
        // exactly the text that was measured here.
        ButtonUtil.applyButtonConfig(
            expand,
            expandButton,
            null,
            { _, _ ->
                onExpandClicked(this, expand, textView, bullets, availableWidth)
            }
        )

        setVisible(expand, showExpand)
    }

    /**
     * Marks the view expanded, hides the button and puts back the full, untruncated text without
     * measuring it again.
     */
    private fun onExpandClicked(
        status: ExpandStatus,
        expand: ButtonComponentView,
        textView: TextView,
        bullets: List<BulletListVO>?,
        availableWidth: Int
    ): Boolean {
        status.expanded = true
        setVisible(expand, false)
        textView.text = buildHighlightsText(bullets, textView, availableWidth)
        textView.invalidate()
        return false
    }

    /**
     * Returns whether an expand button is needed. Without a lines limit, visibleLines equals the
     * line count, so the check below is false and the full text is shown.
     */
    private fun applyHighlightText(
        context: Context,
        status: ExpandStatus,
        bullets: List<BulletListVO>?,
        textView: TextView,
        width: Int,
        textStyle: BulletListStyleVO?
    ): Boolean {
        TextViewCompat.setLineHeight(
            textView, textStyle?.lineHeight?.let { Dp.toPixels(it, context) }
                ?: textView.lineHeight
        )
        val text = buildHighlightsText(bullets, textView, width)
        // After this call the TextView holds the full text; the assignment below replaces it with
        // the final text.
        val layout = measureLayout(textView, width, text)
        val visibleLines = textStyle?.lines ?: layout.lineCount
        // Truncation needs at least two lines beyond the limit. With lines=3, a 4-line text is
        // shown whole, while a 5-line text is cut.
        val hasExpand = !status.expanded && (visibleLines + 1) < layout.lineCount

        textView.text = when {
            status.expanded || !hasExpand -> text
            else -> ellipsizeText(
                textView, width,
                text?.subSequence(
                    0,
                    layout.getLineEnd((visibleLines - 1).coerceAtLeast(1))
                )?.trim() ?: ""
            )
        }
        return hasExpand
    }

    /**
     * Builds one bullet paragraph: a coloured bullet glyph sized like the first text segment,
     * followed by the bullet's text. It uses a hanging indent so wrapped lines line up with the
     * text, not the glyph.
     */
    private fun buildBulletText(textView: TextView, width: Int, bullet: BulletListVO): Spannable {
        val context = textView.context
        val doubleFirstPadding = SpannableStringBuilder()

        val bulletPadding = " "
        val bulletStyle = bullet.bulletStyle
        val bulletChar = bulletStyle?.point ?: ""
        val font = bullet.text?.firstOrNull()?.size ?: 0
        val bulletGap = Dp.toPixels(bulletStyle?.gapWidth ?: 0, context)

        val spannedBullet = SpannedUtil.createSizedTextSpannable(
            context,
            bulletChar,
            bulletStyle?.bulletColor,
            true,
            font
        )

        // LetterSpacingSpan on the first character adds bulletGap after the glyph, so the gap is
        // part of the measured bullet width.
        spannedBullet.setSpan(
            LetterSpacingSpan(bulletGap),
            0,
            bulletPadding.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        doubleFirstPadding.append(spannedBullet)

        val textSpannable = SpannedUtil.buildSpannableList(context, bullet.text)
        doubleFirstPadding.append(textSpannable)

        // Measures the glyph plus its spacing; this call also overwrites the TextView's text.
        val bulletWidth = measureFirstLineWidth(textView, width, spannedBullet)
        // The first line is indented by bulletGap and later lines by bulletGap + bulletWidth. With
        // a gap of 8 px and a measured bullet of 20 px, wrapped lines start at 28 px, where the
        // first line's text begins.
        doubleFirstPadding.setSpan(
            LeadingMarginSpan.Standard(bulletGap, bulletGap + bulletWidth),
            0,
            doubleFirstPadding.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return SpannableString.valueOf(doubleFirstPadding)
    }

    /**
     * Null entries are dropped and the bullets are joined with "\n", so each one is its own
     * paragraph for its LeadingMarginSpan. A null or empty list gives null.
     */
    private fun buildHighlightsText(
        bullets: List<BulletListVO>?,
        textView: TextView,
        displayWidth: Int
    ): Spannable? {
        val spans = (bullets ?: mutableListOf()).filterNotNull().map {
            buildBulletText(textView, displayWidth, it)
        }.map {
            SpannableStringBuilder(it)
        }.reduceOrNull { acc, spannableStringBuilder ->
            acc.append("\n").append(spannableStringBuilder)
        }
        return spans
    }

    private fun countLines(textView: TextView, displayWidth: Int, text: CharSequence?) =
        measureLayout(textView, displayWidth, text).lineCount

    private fun measureFirstLineWidth(textView: TextView, displayWidth: Int, text: CharSequence?) =
        measureLayout(textView, displayWidth, text).getLineWidth(0).toInt()

    /**
     * Takes the last line of the measured text and drops one character at a time from its end. It
     * stops when that line plus "..." fits on one line, then returns everything up to that point
     * with "..." appended. For example, "long battery life" might end up as "long batt...".
     */
    private fun ellipsizeText(
        textView: TextView,
        displayWidth: Int,
        text: CharSequence
    ): SpannableStringBuilder {
        val charArray = text
        val layout = measureLayout(textView, displayWidth, text)

        val lineStart = layout.getLineStart((layout.lineCount - 1))
        var lineEnd = layout.getLineEnd((layout.lineCount - 1))

        // Shorten the last line until it fits on one line together with the ellipsis
        while (true) {
            val bulletSpan: Array<LeadingMarginSpan.Standard>?
            val letterSpacingSpan: Array<LetterSpacingSpan>?
            val ellipsisPart = SpannableStringBuilder().let {
                val textPart = charArray.subSequence(lineStart, lineEnd)
                // The probe line copies the original indent. If it holds a LetterSpacingSpan, it
                // is a bullet's first line and gets the first-line margin; otherwise it gets the
                // wrapped-line margin.
                bulletSpan = (text as? Spannable)?.getSpans(
                    lineStart, lineEnd, LeadingMarginSpan.Standard::class.java
                )
                letterSpacingSpan = (text as? Spannable)?.getSpans(
                    lineStart, lineEnd, LetterSpacingSpan::class.java
                )
                it.append(textPart).append("...")
                it
            }.apply {
                setSpan(
                    LeadingMarginSpan.Standard(
                        if (!letterSpacingSpan.isNullOrEmpty()) {
                            bulletSpan?.firstOrNull()?.getLeadingMargin(true) ?: 0
                        } else bulletSpan?.firstOrNull()?.getLeadingMargin(false) ?: 0
                    ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Each check is a full measureLayout pass, so the loop costs one layout per character
            // removed.
            if (countLines(textView, displayWidth, ellipsisPart) == 1) {
                return SpannableStringBuilder().run {
                    append(charArray.subSequence(0, lineEnd))
                    .append("...")
                }
            }

            lineEnd--
        }
    }

    /**
     * Lays out text at exactly displayWidth with unbounded height and returns the TextView's
     * layout. As a side effect it leaves text set on the TextView.
     */
    private fun measureLayout(textView: TextView, displayWidth: Int, text: CharSequence?): Layout {
        textView.text = text
        textView.measure(
            MeasureSpec.makeMeasureSpec(displayWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return textView.layout
    }

    /**
     * Reports the exception message as a TRACK_EXCEPTION feature-tracking log.
     */
    private fun trackException(e: Exception) {
        val tracking = FeatureTracking.Builder()
            .logCategory("feature_tracking")
            .trackingType("TRACK_EXCEPTION")
            .message(e.message)
            .build()
        FluentLogger.getLogger().add(tracking).send()
    }

    /**
     * These members explicitly take ContextEventHelper's implementations.
     */
    override val contextHash: Int
        get() = super<ContextEventHelper>.contextHash
    override val contextInfo: String?
        get() = super<ContextEventHelper>.contextInfo
    override val lifecycleOwner: LifecycleOwner?
        get() = super<ContextEventHelper>.lifecycleOwner

    override fun provideContext(): Context {
        return super<ContextEventHelper>.provideContext()

    }

    /**
     * AiHighlightsView에 데이터를 설정합니다.
     */
    override fun setData(entity: AiHighlightsEntity?) {
        val topDivider = binding.topDivider
        val header = binding.header
        val body = binding.body
        val highlights = binding.highlights
        val expand = binding.expand

        val container = entity?.entity
        // When the divider has no margin, it gets a 16 dp top margin; this change is written into
        // the entity's own divider object.
        val dividerData = container?.divider?.apply {
            if (margin == null) {
                margin = MarginVO(0, 16, 0, 0)
            }
        }
        applyDivider(topDivider, dividerData)
        HeaderUtil.bindHeader(
            header,
            container?.header
        )

        val bodyData = container?.body
        with(bodyData?.bulletListStyle) {
            // All eight corner radii use the style's radius in dp, or 0 without a style, giving
            // uniformly rounded corners.
            val drawable = ShapeDrawable(
                RoundRectShape(
                    (this?.radius?.let { Dp.toPixels(it, context) }?.toFloat() ?: 0f)
                        .let { floatArrayOf(it, it, it, it, it, it, it, it) }, null, null
                )
            ).apply {
                paint.color = WidgetUtil.parseColor(this@with?.background)
            }
            body.background = drawable
            val margin = this?.margin
            // Margins from the style replace the current ones; without a style margin, the
            // existing values are kept. Padding below follows the same rule.
            body.layoutParams = (body.layoutParams as? MarginLayoutParams)?.apply {
                marginStart = margin?.let {
                    Dp.toPixels(it.start, context)
                } ?: marginStart
                topMargin = margin?.let {
                    Dp.toPixels(it.top, context)
                } ?: topMargin
                marginEnd = margin?.let {
                    Dp.toPixels(it.end, context)
                } ?: marginEnd
                bottomMargin = margin?.let {
                    Dp.toPixels(it.bottom, context)
                } ?: bottomMargin
            }
            val padding = this?.padding
            body.setPadding(
                padding?.let {
                    Dp.toPixels(it.start, context)
                } ?: body.paddingStart,
                padding?.let {
                    Dp.toPixels(it.top, context)
                } ?: body.paddingTop,
                padding?.let {
                    Dp.toPixels(it.end, context)
                } ?: body.paddingEnd,
                padding?.let {
                    Dp.toPixels(it.bottom, context)
                } ?: body.paddingBottom
            )

            val totalHorizontalPadding = body.paddingStart + body.paddingEnd

            // OutBound Margin 계산
            val outerMarginSum =
                ((body.layoutParams as? MarginLayoutParams)?.marginStart ?: 0) +
                        ((body.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0)
            // For example, a 1080 px screen with 48 px padding and 36 px margin on each side
            // leaves 1080 - 96 - 72 = 912 px for the text.
            val availableWidth =
                DeviceInfoUtil.getScreenWidth(context) - totalHorizontalPadding - outerMarginSum
            // An exception thrown while measuring or ellipsizing is logged instead of propagating,
            // which can leave the body partly bound.
            try {
                bindBody(
                    context,
                    bodyData,
                    highlights,
                    availableWidth,
                    expand
                )
            } catch (e: Exception) {
                trackException(e)
            }
        }
        // Exposure logs are sent even when the container is null or binding failed.
        ComponentLogFacade.sendExposureLogs(container?.logging)
    }

    /**
     * Does nothing; all styling happens in setData.
     */
    override fun adjustStyle(entity: AiHighlightsEntity?) {

    }
}
