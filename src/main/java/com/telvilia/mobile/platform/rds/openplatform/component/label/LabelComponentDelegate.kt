/*
 * Renders a LabelState into an AppCompatTextView and keeps it in step with each state diff.
 * onInflate reuses a view that is already an AppCompatTextView or builds one with base spacing and
 * colour, and onRender then applies only what the diff reports. Text is applied first, then each
 * changed style in turn, then font weight, font style and line height are read from the full new
 * state whenever any style changed. A style whose status is not Added or Updated is reset to its
 * default rather than left as it was. Click is the only action bound and unbound through the
 * shared defaults.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.toPx
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.hasChanged
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindActionWithDefaults
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindActionWithDefaults
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.watch
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Px
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.SizeUnit
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Sp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.internal.util.setFontStyle
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

class LabelComponentDelegate(stub: ComponentView<LabelState>) : ComponentDelegate<LabelState>(stub) {
    /**
     * Only click is offered, so setupAction and teardownAction ignore every other action type.
     */
    override val actionTypes: Set<ActionType> get() = setOf(ViewAction.Click.INSTANCE)

    override fun onInflate(view: View?, diff: Diff<LabelState>): View {
        // An incoming view of another type is discarded and replaced, so a view built by another
        // delegate is never reused here.
        return (view as? AppCompatTextView) ?: AppCompatTextView(componentView.context).apply {
            // Adds 2sp of extra spacing between lines. applyLineSpacingPadding can later reset
            // this to zero when no line height is set.
            setLineSpacing(Sp(2f).toPx(componentView.density).value, 1f)
            disableFontPadding()
            applySamsungKoreanLocaleFix()
            setTextColor(LabelStyle.FontColor.getDefaultColor(context))
        }
    }

    override fun onRender(view: View, diff: Diff<LabelState>) {
        // A view that is not an AppCompatTextView is skipped silently and nothing is rendered.
        val textView = (view as? AppCompatTextView) ?: return

        if (diff.hasChanged { text }) {
            val newText = diff.newValue { text }
            // Asks the new text to call back on change, and the callback invalidates the view so
            // the label redraws without a new diff.
            newText.watch {
                textView.invalidate()
            }
            textView.text = newText

            try {
                // Counts ClickableSpans across the whole text. Plain text that is not Spanned
                // counts as 0, so no movement method is added for it.
                val clickableSpanCount = (newText as? Spanned)
                    ?.let { it.getSpans(0, it.length, ClickableSpan::class.java) }
                    ?.size ?: 0
                // A movement method that is already set is kept, so a custom one is not replaced
                // by LinkMovementMethod.
                if (clickableSpanCount > 0 && textView.movementMethod == null) {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            } catch (e: Exception) {
                // ignore
            }
        }

        // Each entry pairs a style with its diff status. The branches below use the new value only
        // for Added or Updated and take the default in any other case.
        val changes = diff.computeChanges { styles }

        changes.forEach { (style, status) ->
            when (style) {
                is LabelStyle.FontColor -> {
                    // The fallback colour comes from the context through fromContext rather than
                    // from a static default instance, unlike the other styles.
                    textView.setTextColor(
                        StateList.toColorStateList(
                            style.value
                                ?.takeIf {
                                    status is Diff.Status.Added || status is Diff.Status.Updated
                                } ?: LabelStyle.FontColor.fromContext(componentView.context).value
                        )
                    )
                }

                is LabelStyle.FontSize -> {
                    // Picks the TypedValue unit from the SizeUnit subtype, so an Sp(14f) is passed
                    // as 14 in COMPLEX_UNIT_SP and is scaled by the text view.
                    when (val size = style.value
                        ?.takeIf {
                            status is Diff.Status.Added || status is Diff.Status.Updated
                        } ?: LabelStyle.FontSize.defaultInstance.value) {
                        is Dp -> textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.value)
                        is Sp -> textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.value)
                        is Px -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.value)
                    }
                }

                is LabelStyle.MaxLines -> {
                    // A non-positive count is treated as unset. For example, MaxLines(0) gives the
                    // default line count rather than zero lines.
                    textView.maxLines = style.value?.takeIf { it > 0 }
                        ?.takeIf {
                            status is Diff.Status.Added || status is Diff.Status.Updated
                        } ?: LabelStyle.MaxLines.defaultInstance.value
                }

                is LabelStyle.TextEllipsis -> {
                    textView.ellipsize = (style.value
                        ?.takeIf {
                            status is Diff.Status.Added || status is Diff.Status.Updated
                        } ?: LabelStyle.TextEllipsis.defaultInstance.value).value
                }

                is LabelStyle.TextAlignment -> {
                    val alignment = style.value
                        ?.takeIf {
                            status is Diff.Status.Added || status is Diff.Status.Updated
                        } ?: LabelStyle.TextAlignment.defaultInstance.value
                    // Gravity and textAlignment are both set from the same alignment, so the label
                    // aligns whether the view resolves layout through gravity or through text
                    // alignment.
                    when (alignment) {
                        Typography.TextAlignment.START -> textView.gravity = Gravity.START
                        Typography.TextAlignment.END -> textView.gravity = Gravity.END
                        Typography.TextAlignment.CENTER -> textView.gravity = Gravity.CENTER
                    }
                    textView.textAlignment = alignment.value
                }

                is LabelStyle.RichTextClickable -> {
                    // When this is true and a method is already present, that method is left
                    // alone. When false, any movement method is cleared, including one set above
                    // for clickable spans, because text is handled before styles in the same
                    // render.
                    if (style.value
                            ?.takeIf {
                                status is Diff.Status.Added || status is Diff.Status.Updated
                            } ?: LabelStyle.RichTextClickable.defaultInstance.value
                    ) {
                        if (textView.movementMethod == null) {
                            textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } else {
                        textView.movementMethod = null
                    }
                }

                is LabelStyle.LetterSpacing -> {
                    textView.letterSpacing = style.value
                        ?.takeIf {
                            status is Diff.Status.Added || status is Diff.Status.Updated
                        }
                        ?: LabelStyle.LetterSpacing.defaultInstance.value
                }

                is ComponentStyle.MinHeight -> {
                    // The default is used when the style is removed, and the size is rounded to
                    // whole pixels, so 47.5 becomes 48.
                    textView.minHeight = (style.value
                        ?.takeIf {
                            status is Diff.Status.Added || status is Diff.Status.Updated
                        }
                        ?: ComponentStyle.MinHeight.default.value).value.roundToInt()
                }

                is ComponentStyle.MaxHeight -> {
                    // Same rounding and fallback as MinHeight, applied to the maximum height.
                    textView.maxHeight = (style.value
                        ?.takeIf {
                            status is Diff.Status.Added || status is Diff.Status.Updated
                        }
                        ?: ComponentStyle.MaxHeight.default.value).value.roundToInt()
                }

                is LabelStyle.StrikeThrough -> {
                    val enabled = style.value?.takeIf {
                        status is Diff.Status.Added || status is Diff.Status.Updated
                    } ?: LabelStyle.StrikeThrough.defaultInstance.value
                    // The paint flag is changed only when it differs from the wanted state, so
                    // repeated renders with the same value leave the paint as it is. Anti-aliasing
                    // is switched on and off together with the strike-through flag.
                    when {
                        enabled && !textView.paint.hasPaintFlag(Paint.STRIKE_THRU_TEXT_FLAG) -> {
                            textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                            textView.paint.isAntiAlias = true
                        }

                        !enabled && textView.paint.hasPaintFlag(Paint.STRIKE_THRU_TEXT_FLAG) -> {
                            textView.paint.flags = textView.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            textView.paint.isAntiAlias = false
                        }
                    }
                }

                is LabelStyle.UnderLine -> {
                    val enabled = style.value?.takeIf {
                        status is Diff.Status.Added || status is Diff.Status.Updated
                    } ?: LabelStyle.StrikeThrough.defaultInstance.value
                    // Sets or clears only the underline bit and leaves the other paint flags and
                    // anti-aliasing untouched.
                    when {
                        enabled && !textView.paint.hasPaintFlag(Paint.UNDERLINE_TEXT_FLAG) -> {
                            textView.paint.flags = textView.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                        }

                        !enabled && textView.paint.hasPaintFlag(Paint.UNDERLINE_TEXT_FLAG) -> {
                            textView.paint.flags = textView.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        }
                    }
                }
            }
        }

        // Runs only when at least one style changed, so a render that changes only the text skips
        // font and line-height handling for that new text.
        if (changes.isNotEmpty()) {
            // A missing new state ends the render here, after the text and per-style changes have
            // already been applied.
            val newState = diff.newValue { this } ?: return
            val fontWeight = (newState.getStyle(LabelStyle.FontWeight::class.java) as? LabelStyle.FontWeight)?.value
                ?: LabelStyle.FontWeight.defaultInstance.value
            val fontStyle = (newState.getStyle(LabelStyle.FontStyle::class.java) as? LabelStyle.FontStyle)?.value
                ?: LabelStyle.FontStyle.defaultInstance.value
            // Unlike weight and style, line height has no default. A null value makes the span
            // routine do nothing and makes the padding routine reset line spacing.
            val lineHeight = (newState.getStyle(LabelStyle.LineHeight::class.java) as? LabelStyle.LineHeight)?.value
            textView.apply {
                setFontStyle(fontWeight, fontStyle)
                // Passes the span-based and padding-based line-height routines as the two blocks
                // of the feature control's run call under this key.
                RdsLibraryFeatureControlProvider.getFeatureControl().run(
                    "RDS-4961",
                    {
                        applyLineHeightSpan(lineHeight)
                    },
                    {
                        applyLineSpacingPadding(lineHeight, newState)
                    }
                )
            }
        }
    }

    override fun setupAction(view: View?, actionType: ActionType) {
        when (actionType) {
            ViewAction.Click.INSTANCE -> {
                bindActionWithDefaults(view, actionType)
            }

            else -> {}
        }
    }

    override fun teardownAction(view: View?, actionType: ActionType) {
        when (actionType) {
            ViewAction.Click.INSTANCE -> {
                unbindActionWithDefaults(view, actionType)
            }

            else -> {}
        }
    }

    /**
     * Wraps the current text, including any text set earlier in this render, in a builder with one
     * LabelLineHeightSpan over its full length. Because the span is exclusive at both ends, text
     * later inserted at either edge is not covered by it.
     */
    private fun AppCompatTextView.applyLineHeightSpan(lineHeight: SizeUnit?) {
        if (lineHeight != null) {
            val lineHeightPx = lineHeight.toPx(componentView.density).round()
            val spannable = SpannableStringBuilder(text).apply {
                setSpan(
                    /*what = */ LabelLineHeightSpan(lineHeightPx),
                    /*start =*/ 0,
                    /*end = */ length,
                    /*flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text = spannable
        }
    }

    /**
     * Converts the line height to rounded pixels, lets setLineHeight turn it into extra line
     * spacing, then spreads that extra spacing as top and bottom padding added to the configured
     * vertical padding.
     */
    private fun AppCompatTextView.applyLineSpacingPadding(
        lineHeight: SizeUnit?,
        state: LabelState
    ) {
        if (lineHeight != null) {
            val lineHeightPx = lineHeight.toPx(componentView.density).round()
            // setLineHeight stores the gap between the requested height and the font's own line
            // height in lineSpacingExtra, which the padding below is derived from.
            setLineHeight(lineHeightPx)
            // 강제 padding 설정
            val topPadding = lineSpacingExtra
                .div(2)
                .roundToInt()
                .coerceAtLeast(0)
            // The bottom padding gets the rest of the extra after the rounded top share. For extra
            // 5.0, top is 3 and bottom is 2. For extra -4.0, both clamp to 0 and no padding is
            // set.
            val bottomPadding = lineSpacingExtra
                .roundToInt()
                .minus(topPadding)
                .coerceAtLeast(0)
            // Only configured padding above zero counts; any other or missing value gives 0
            // pixels.
            if (topPadding > 0 || bottomPadding > 0) {
                val paddingTop = ((state.getStyle(ComponentStyle.PaddingTop::class.java) as? ComponentStyle.PaddingTop)?.value
                    ?.takeIf { it.compareTo(0) > 0 }
                    ?.let { it.toPx(componentView.density).round() }
                    ?: 0)
                val paddingBottom =
                    ((state.getStyle(ComponentStyle.PaddingBottom::class.java) as? ComponentStyle.PaddingBottom)?.value
                        ?.takeIf { it.compareTo(0) > 0 }
                        ?.let { it.toPx(componentView.density).round() }
                        ?: 0)
                // Overwrites the current top and bottom padding with configured plus spread values
                // and keeps start and end. With PaddingTop 8px and extra 5.0, the top becomes 11.
                setPaddingRelative(
                    paddingStart,
                    paddingTop + topPadding,
                    paddingEnd,
                    paddingBottom + bottomPadding
                )
            }
        } else {
            // With no line height, extra spacing is cleared, which also drops the 2sp set in
            // onInflate.
            setLineSpacing(0f, 1f)
        }
    }
}

/**
 * Bitmask test that is true when any bit of flag is set in the paint's flags.
 */
private fun Paint.hasPaintFlag(flag: Int): Boolean = (flags and flag) != 0
