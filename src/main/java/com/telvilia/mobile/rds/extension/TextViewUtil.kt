/*
 * Binds server-driven text data onto Android TextViews. bindTextView renders the plain or rich
 * text first, then applies these in order: font padding, max lines and ellipsis, alignment, an
 * optional locale swap, line spacing and an optional gradient text colour. bindClickableText runs
 * that binding and then attaches the click action and tracking data. Gradient text works by
 * setting a LinearGradient shader on the paint, and it waits until the view has a size. Smaller
 * helpers convert sp to pixels, tint compound drawables and build a component style from a text
 * VO's border and background fields.
 */
package com.telvilia.mobile.rds.extension

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyComponentStyle
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import java.util.Locale

/**
 * Returns without styling when the item has no data; otherwise its border and background fields
 * become a component style whose alpha comes from the item's style, defaulting to 1 (fully
 * opaque).
 */
fun TextView.applyTextStyle(text: RdsTextViewDynamicViewItemVO) {
    val item = text.data ?: return
    item.toComponentStyle()?.also {
        it.alpha = text.style?.alpha ?: 1f
    }.also { applyComponentStyle(it) }
}

fun TextView?.bindText(vo: RdsTextViewVO?) = bindTextView(vo)

fun TextView?.bindTextView(
    vo: RdsTextViewVO?,
    hideWhenTextIsNull: Boolean = true,
    disableFontPaddingResolved: Boolean = false,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    serviceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    itemClickListener: RichTextItemClickListener? = null,
    applyLineSpacingResolved: Boolean? = null,
) {
    val textView = this ?: return
    // Always set includeFontPadding as false
    textView.includeFontPadding = false

    // This runs before the null check on vo, so the flag alone still strips font padding when
    // there is nothing to bind.
    if (disableFontPaddingResolved || (vo?.isRemoveFontPadding == true)) {
        textView.disableFontPadding()
    }

    // With no data, the text, line limits, alignment and spacing from a previous bind stay on the
    // view.
    if (vo == null) return
    textView.renderRichTextWithFlag(
        text = vo.text,
        richTextItems = vo.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        extensionServiceProvider = serviceProvider,
        richTextItemClickListener = itemClickListener,
    )

    // Only positive maxLines are applied
    (vo.maxLines?.takeIf { it > 0 })?.let {
        textView.maxLines = it
        if (vo.showEllipsis == true) {
            textView.ellipsize = TextUtils.TruncateAt.END
        } else {
            textView.ellipsize = null
        }
    } ?: run {
        // When no positive limit is given, a view that previously had one is reset to unlimited
        // lines, but only if hideWhenTextIsNull is true; otherwise the earlier limit and ellipsis
        // stay in place.
        if (hideWhenTextIsNull) {
            textView.maxLines = Integer.MAX_VALUE
        }
    }

    textView.applyTextAlignment(vo.textAlignment, disableFontPaddingResolved)

    // Replace a Korean text locale with English when the feature is enabled
    serviceProvider.get(RDS_SERVICE_FEATURE_CONTROL).run("PEQA-44331") {
        useEnglishLocaleForKorean(textView)
    }

    // lineSpacing must be greater than 0
    if (applyLineSpacingResolved == true) {
        (vo.lineSpacing?.takeIf { it > 0 }?.let {
            textView.setLineSpacing(textView.context.spToPx(it), 1f)
        } ?: run {
            textView.setLineSpacing(0f, 1f)
        })
    } else {
        // Without the flag, the value is used directly as pixels, and negatives are clamped to 0.
        textView.setLineSpacing(if (vo.lineSpacing < 0) 0f else vo.lineSpacing, 1f)
    }

    // This runs last, after the text is set, so the shader spans the final text layout.
    vo.linearGradientTextColor?.let { textView.applyLinearGradient(it) }
}

/**
 * Both the language-only and the language-plus-country Korean locales are checked, because Locale
 * equality also compares the country; any other locale is left as it is.
 */
private fun useEnglishLocaleForKorean(textView: TextView) {
    if (textView.textLocale == Locale.KOREA ||
        textView.textLocale == Locale.KOREAN
    ) {
        textView.textLocale = Locale.ENGLISH
    }
}

/**
 * Delegates to bindClickableText with every option at its default.
 */
fun TextView?.bindTextWithoutActions(vo: RdsTextViewVO?) = bindClickableText(vo)

fun TextView?.bindClickableText(
    vo: RdsTextViewVO?,
    hideWhenTextIsNull: Boolean = true,
    disableFontPaddingResolved: Boolean = false,
    itemActionCallback: OnClickListener? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    serviceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    itemClickListener: RichTextItemClickListener? = null,
    gaView: String? = null,
    requireExceptionHandling: Boolean = true,
    applyLineSpacingResolved: Boolean? = null,
) {
    // The text is bound before the click action, and both take the same service provider.
    this.bindTextView(
        vo,
        hideWhenTextIsNull,
        disableFontPaddingResolved,
        customRichTextItemProcessorManager,
        serviceProvider,
        itemClickListener,
        applyLineSpacingResolved,
    )
    // A null vo still reaches bindClickAction, with a null action and null tracking data.
    val textView = this ?: return

    textView.bindClickAction(
        vo = vo?.action,
        trackingData = vo?.logging,
        listener = itemActionCallback,
        extensionServiceProvider = serviceProvider,
        componentName = gaView,
    )
}

fun TextView?.disableFontPadding() {
    val textView = this ?: return
    textView.includeFontPadding = false
    // Fallback line spacing exists only from API 28; turning it off keeps glyphs from fallback
    // fonts from enlarging the line height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        textView.setFallbackLineSpacing(false)
    }
}

fun TextView.applyLinearGradient(linearGradient: LinearGradientBackgroundVO) {
    val textView = this
    // A gradient needs at least two colours; with fewer, nothing is applied. Null or unparseable
    // entries become transparent rather than being dropped, so positions still line up with
    // offsets.
    linearGradient.colors?.let {
        if (it.count() > 1) it else null
    }?.map {
        it?.parseColorOrNull() ?: Color.TRANSPARENT
    }?.toIntArray()?.let { colors ->
        val offsets = linearGradient.offsets?.let { list ->
            if (list.count() == colors.count()) list else null
        }?.toFloatArray()

        val orientation = linearGradient.orientation

        // Function to compute and apply the gradient
        fun applyGradient() {
            val width = textView.width.toFloat()
            val height = textView.height.toFloat()

            // Maps the orientation to start and end points in view pixels. For example, in a
            // 200×40 view "TOP_LEFT_BOTTOM_RIGHT" runs from (0,0) to (200,40). An unknown or null
            // orientation falls back to top-to-bottom.
            val points = when (orientation) {
                "LEFT_RIGHT" -> floatArrayOf(0f, 0f, width, 0f)
                "RIGHT_LEFT" -> floatArrayOf(width, 0f, 0f, 0f)
                "TOP_BOTTOM" -> floatArrayOf(0f, 0f, 0f, height)
                "BOTTOM_TOP" -> floatArrayOf(0f, height, 0f, 0f)
                "TOP_RIGHT_BOTTOM_LEFT" -> floatArrayOf(width, 0f, 0f, height)
                "TOP_LEFT_BOTTOM_RIGHT" -> floatArrayOf(0f, 0f, width, height)
                "BOTTOM_LEFT_TOP_RIGHT" -> floatArrayOf(0f, height, width, 0f)
                "BOTTOM_RIGHT_TOP_LEFT" -> floatArrayOf(width, height, 0f, 0f)
                else -> floatArrayOf(0f, 0f, 0f, height)
            }

            textView.paint.shader = LinearGradient(
                points[0], points[1], points[2], points[3],
                colors, offsets, Shader.TileMode.CLAMP
            )
            textView.invalidate()
        }

        // The width and height are 0 before layout, which would give a degenerate gradient, so the
        // shader is built only once real bounds exist.
        if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
            // View is already laid out -> apply gradient immediately
            applyGradient()
        } else {
            // Apply gradient once layout finishes
            textView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first means the gradient is applied on the first
                        // layout only; later size changes do not rebuild it.
                        view.removeOnLayoutChangeListener(this) // Remove listener to avoid duplicate calls
                        applyGradient()
                    }
                }
            )
        }
    }
}

/**
 * With the font-padding flag, every value also sets vertical centring, and any unknown value
 * becomes start-aligned. Without it, only "CENTER" and "END" change the view, and other values
 * leave the current alignment and gravity untouched.
 */
private fun TextView.applyTextAlignment(textAlignment: String?, disableFontPaddingResolved: Boolean) {
    if (disableFontPaddingResolved) {
        when (textAlignment) {
            "CENTER" -> {
                this.textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER
            }

            "END" -> {
                this.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
            }

            else -> {
                this.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }
        }
    } else {
        when (textAlignment) {
            "CENTER" -> {
                this.textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER
            }

            "END" -> {
                this.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                gravity = Gravity.END
            }
        }
    }
}

internal fun TextView.tintCompoundDrawables(color: Int?) {
    // A null colour clears any filter. Otherwise each drawable is mutated before filtering, so the
    // tint does not spread to other users of the same drawable state; SRC_IN keeps the drawable's
    // shape and replaces its colour.
    compoundDrawables.forEach {
        if (null != it) {
            if (null == color)
                it.clearColorFilter()
            else
                it.mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    // Passes the same four drawables back to the view, in the order left, top, right, bottom, so
    // that it re-reads them after the filter change.
    setCompoundDrawables(
        compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]
    )
}

/**
 * Converts using the display metrics' font scaling; for example, with a scale factor of 2, 14 sp
 * gives 28 px. A null context or any exception returns the input unchanged, treating it as pixels.
 */
internal fun Context?.spToPx(sp: Float): Float {
    return try {
        this?.run {
            val metrics = this.resources.displayMetrics
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)
        } ?: sp
    } catch (e: Exception) {
        sp
    }
}

/**
 * Copies only the five border and background fields into a new style; alpha is left for the caller
 * to set.
 */
private fun RdsTextViewVO?.toComponentStyle() = this?.let {
    ComponentStyleVO().apply {
        background = BackgroundVO().apply {
            cornerRadii = it.cornerRadii
            borderWidth = it.borderWidth
            borderColor = it.borderColor
            backgroundColor = it.backgroundColor
            cornerRadius = it.cornerRadius
        }
    }
}
