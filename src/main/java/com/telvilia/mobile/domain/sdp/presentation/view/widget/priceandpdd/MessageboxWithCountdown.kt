/*
 * Shows a message row with an optional start icon, spanned text, end icon, click-through link and
 * countdown, all filled in by setData from a MessageboxWithTimer. setData hides the four child
 * views, then shows each one only when its part of the data is present, sends an exposure log and
 * recolors the container's state background. Last, it shifts the start icon vertically so its
 * center lines up with the center of the text's first line, measured by measureTextCenterY. If the
 * view is not laid out yet, that shift waits for the next layout pass.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.getSpans
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.MessageboxWithCountdownViewBinding
import com.telvilia.mobile.domain.sdp.dto.MessageboxWithTimer
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Px
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class MessageboxWithCountdown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * Reused by measureTextCenterY for text bounds, so no Rect is allocated per measurement; its
     * contents hold only until the next call.
     */
    private val tempRect = Rect()
    /**
     * Inflated on first access with this view as parent, so the layout's views are added the first
     * time any binding property is read.
     */
    private val binding: MessageboxWithCountdownViewBinding by lazy {
        MessageboxWithCountdownViewBinding.inflate(
            LayoutInflater.from(context), /*attachTo*/ this
        )
    }

    /**
     * Vertical center of the text bounds of the first visible line.
     * A [textSource] of 0 measures the sample measuring text, any other value the visible line itself.
     */
    private fun measureTextCenterY(textView: TextView, textSource: Int): Float {
        // End of the first line's visible text, taken from the TextView's layout. When no layout
        // exists yet it falls back to 1, so only the first character is examined.
        val measuredLineEndIndex =
            textView.layout?.getLineVisibleEnd(0)
                ?: 1

        // TODO slice sequence without creating object
        val singleLineTruncatedSequence =
            textView.text.subSequence(0, measuredLineEndIndex)

        val measuringText = if (textSource == 0) {
            textView.context.getString(R.string.rds_text_for_measuring)
        } else {
            singleLineTruncatedSequence.toString()
        }

        val textBounds = tempRect
        // Only spanned text gets the span-aware size handling; plain text is measured with the
        // paint's current size.
        val candidateSpanned = singleLineTruncatedSequence as? Spanned

        if (candidateSpanned != null) {
            val absoluteSizeSpans =
                candidateSpanned.getSpans<AbsoluteSizeSpan>(0, measuredLineEndIndex)

            // Save original previous size
            val previousTextSize = textView.paint.textSize

            // Marks each character index in the first line that any AbsoluteSizeSpan covers. For
            // example, a span from 0 to 4 in a 6-character line marks 0 to 3 and leaves 4 and 5
            // unmarked.
            val spanIndexed = SparseBooleanArray(measuredLineEndIndex)
            for (span in absoluteSizeSpans) {
                val start = candidateSpanned.getSpanStart(span)
                val end = candidateSpanned.getSpanEnd(span)
                var i = start
                while (i < end) {
                    spanIndexed.put(i, true)
                    i++
                }
            }
            // true when part of the line is not covered by any AbsoluteSizeSpan
            val hasSpanNotCoveredForeground = run {
                var i = 0
                while (i < measuredLineEndIndex) {
                    if (!spanIndexed.get(i)) {
                        return@run true
                    }
                    i++
                }
                false
            }

            // Largest span size in pixels, with dip sizes passed through dpToPxRounded first;
            // spans of 14px and 20px give 20. Null when the line has no AbsoluteSizeSpan, in which
            // case the paint's own size is used.
            val max: Int? = if (absoluteSizeSpans.isNotEmpty()) {
                var maxSpanSize = absoluteSizeSpans[0].run {
                    if (dip) {
                        textView.context.dpToPxRounded(size)
                    } else {
                        size
                    }
                }
                for (i in 1..absoluteSizeSpans.lastIndex) {
                    val absoluteSizeSpan = absoluteSizeSpans[i]
                    val currentSize = if (absoluteSizeSpan.dip) {
                        textView.context.dpToPxRounded(absoluteSizeSpan.size)
                    } else {
                        absoluteSizeSpan.size
                    }
                    if (maxSpanSize < currentSize) {
                        maxSpanSize = currentSize
                    }
                }
                maxSpanSize
            } else {
                null
            }

            val maxSize = max?.toFloat() ?: previousTextSize

            // because Spannable can has no AbsoluteSizeSpan with whole text,
            // without AbsoluteSizeSpan part string size should follow original textview text size
            val newTextSize = if (hasSpanNotCoveredForeground) {
                // previous textSize can be greater, just change using max value of changeTextSize and newTextSize
                maxOf(previousTextSize, maxSize)
            } else {
                maxSize
            }

            // Only a positive size replaces the paint's size; otherwise the bounds are measured at
            // the previous size.
            if (newTextSize > 0) {
                textView.paint.textSize = newTextSize
            }

            // Measures at the temporary size. The paint is set back afterwards because it is the
            // TextView's own drawing paint, and the temporary size would otherwise change how its
            // text draws.
            textView.paint.getTextBounds(
                measuringText,
                0,
                measuringText.length,
                textBounds
            )

            // rollback textSize
            textView.paint.textSize = previousTextSize
        } else {
            textView.paint.getTextBounds(
                measuringText,
                0,
                measuringText.length,
                textBounds
            )
        }

        val top = textBounds.top
        val bottom = textBounds.bottom
        // Midpoint of the bounds relative to the baseline, where top is negative above it. For
        // example, top -20 and bottom 4 give -8, which is 8px above the baseline.
        return ((bottom + top) / 2f)
    }

    /**
     * Sets both stroke and fill of the first two background children, index 0 and then index 1, to
     * the same color. It stops quietly if color is null, the background is not a
     * DrawableContainer, or a child is not a GradientDrawable.
     */
    private fun applyBackgroundColor(view: View, color: String?) {
        color ?: return

        val stateDrawable =
            view.background.constantState as? DrawableContainer.DrawableContainerState ?: return

        val normalBackground =
            stateDrawable.children.getOrNull(0) as? GradientDrawable ?: return
        normalBackground.setStroke(1.dpToPixels(context), WidgetUtil.parseColor(color))
        normalBackground.setColor(WidgetUtil.parseColor(color))

        val disableBackground =
            stateDrawable.children.getOrNull(1) as? GradientDrawable ?: return
        disableBackground.setStroke(1.dpToPixels(context), WidgetUtil.parseColor(color))
        disableBackground.setColor(WidgetUtil.parseColor(color))
    }

    /**
     * Aligns only when both the text and the start icon are visible. The shift needs measured
     * screen positions, so it runs now if layout is clean, and otherwise once after the next
     * layout.
     */
    private fun alignStartIconToText() {
        binding.textView?.let { textView ->
            if (textView.visibility != View.VISIBLE || binding.startIconView.visibility != View.VISIBLE) {
                return
            }

            // Returns the translationY that puts the icon's center on the first-line center. It
            // takes the icon's unshifted screen top as origin, adds the text's top, its baseline
            // and the glyph center offset, then subtracts half the icon height.
            fun MessageboxWithCountdownViewBinding.realignment(): Float {
                val iconSize = Px.identity(startIconView.measuredHeight)
                val textView = this.textView
                val iconCoordinates =
                    IntArray(2).apply(startIconView::getLocationOnScreen)

                // Subtracting the current translationY gives the icon's position without any
                // earlier shift, so repeated alignments do not add up.
                val iconTop =
                    iconCoordinates[/*y*/1] - startIconView.translationY
                val textCoordinates =
                    IntArray(2).apply(textView::getLocationOnScreen)

                // For example, text 10px below the icon top, baseline 30, center offset -8 and a
                // 24px icon give 10 + 30 - 8 - 12 = 20px of shift.
                var controlCenterY =
                    textCoordinates[/*y*/1] - iconTop
                controlCenterY += textView.baseline + measureTextCenterY(textView, 0)
                controlCenterY -= iconSize / 2f
                return controlCenterY
            }

            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val controlCenterY = binding.realignment()
                binding.startIconView.translationY = controlCenterY
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the listener fires only once for each alignment
                        // request.
                        v.removeOnLayoutChangeListener(this)
                        val controlCenterY = binding.realignment()
                        binding.startIconView.translationY = controlCenterY
                    }
                })
            }
        }
    }

    /**
     * Null input leaves the current views as they are. Otherwise every optional part is hidden
     * first, so parts missing from this data do not stay visible from a previous call.
     */
    fun setData(messageBoxWithTimer: MessageboxWithTimer?) {
        if (messageBoxWithTimer == null) return

        binding.startIconView.isVisible = false
        binding.textView.isVisible = false
        binding.endButton.isVisible = false
        binding.countdownView.isVisible = false

        // Exposure logs are sent on every setData call with non-null data.
        ComponentLogFacade.sendExposureLogs(messageBoxWithTimer.messageBox?.logging)

        messageBoxWithTimer.messageBox?.startIcon?.let { start ->
            ImageVO().apply {
                url = start.url
                width = start.width
                height = start.height
            }.let { imageVO ->
                binding.startIconView.loadImage(imageVO)
                binding.startIconView.constrainImageSize(imageVO)
                binding.startIconView.isVisible = true
            }
        }

        messageBoxWithTimer.messageBox?.text?.let { start ->
            binding.textView.text = SpannedUtil.buildSpannableList(context, start)
            binding.textView.isVisible = true
        }

        messageBoxWithTimer.messageBox?.endIcon?.let { start ->
            ImageVO().apply {
                url = start.url
                width = start.width
                height = start.height
                tintColor = start.tintColor
            }.let { imageVO ->
                binding.endButton.loadImage(imageVO)
                binding.endButton.constrainImageSize(imageVO)
                binding.endButton.isVisible = true
            }
        }

        // Clicking the container opens the link through the scheme handler looked up at click
        // time, then sends click logs.
        messageBoxWithTimer.messageBox?.link?.let { link ->

            ClickHookDispatcher.setOnClickListener(binding.messageContainer) {
                val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)
                schemeHandler.handleUrl(context, link)
                ComponentLogFacade.sendClickLogs(messageBoxWithTimer.messageBox?.logging)
            }
        }

        messageBoxWithTimer.countDown?.let { countDown ->
            binding.countdownView.setData(countDown)
            binding.countdownView.isVisible = true
        }

        messageBoxWithTimer.messageBox?.backgroundColor?.let { backgroundColor ->
            applyBackgroundColor(binding.messageContainer, backgroundColor)
        }

        // Runs last so that the icon and text visibility set above decides whether alignment
        // happens.
        alignStartIconToText()
    }
}
