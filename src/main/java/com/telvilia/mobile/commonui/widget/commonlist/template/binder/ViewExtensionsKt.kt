/*
 * Extension functions that turn server-driven style objects into Android view state: backgrounds,
 * borders, corner clipping, gradients, padding, ripples, alpha, and image sizing.
 * setBackgroundStyle picks between an image-aware background path and a plain one through
 * FeatureControl. Both paths fill the background with a reusable rect drawable, put any border on
 * the foreground, and set the outline clip from the corner radius. Apply applyRippleForeground
 * after the background style: a border replaces the whole foreground, while the ripple is layered
 * over whatever foreground already exists.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.foundation.util.view.toDp
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ImageBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import com.telvilia.mobile.common.dto.widget.GradientVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.util.toPixelsIfPositive
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.toRippleDrawable
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectShapeDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.createLinearGradientDrawable
import com.telvilia.mobile.rds.extension.util.createShapeGradientDrawable
import com.telvilia.mobile.rds.extension.util.createLinearGradientDrawable
import com.telvilia.mobile.rds.extension.util.createShapeGradientDrawable
import com.telvilia.mobile.rds.extension.util.drawBackgroundLayers
import com.telvilia.mobile.rds.extension.util.layerDrawables
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.scaleBitmap
import com.telvilia.mobile.rds.extension.util.scaleCornerRadii

/**
 * The first lambda runs applyBackgroundWithImage and the trailing lambda runs
 * applyPlainBackground, chosen by the named feature control; both take the same vo and this view.
 */
fun View.setBackgroundStyle(vo: BackgroundVO?) =
    FeatureControl.runFeatureOrFallback("RDS-5701", {
        applyBackgroundWithImage(vo, this)
    }) { applyPlainBackground(vo, this) }

/**
 * Per-corner radii take precedence: when cornerRadii is present, WidgetUtil builds the whole
 * background and the view is always clipped to it, even if every radius is zero. Otherwise styling
 * falls through to setBackgroundStyle.
 */
fun View.applyDynamicViewStyle(vo: DynamicViewItemStyleVO?) = run {
    val cornerRadii = vo?.background?.cornerRadii
    if (cornerRadii != null) {
        background = WidgetUtil.createCornerRadiusDrawable(
            vo?.background?.backgroundColor,
            vo?.background?.cornerRadius?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            vo?.background?.cornerRadii?.scaleCornerRadii(context),
            vo?.background?.borderWidth?.let { Dp.toFloatPixels(it, context) } ?: 0f,
            vo?.background?.borderColor ?: ""
        )

        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    } else {
        setBackgroundStyle(vo?.background)
    }

    // A null or negative alpha resets the view to fully opaque, so a reused view never keeps an
    // old alpha. For example, -1 gives 1f and 0.4 stays 0.4.
    this.alpha = vo?.alpha?.takeIf { it >= 0 } ?: 1f
}

/**
 * Returns without touching the background when vo is null. A single color or single offset counts
 * as absent, because a gradient needs at least two stops.
 */
fun View.applyGradientBackground(
    vo: GradientVO?,
    offsets: FloatArray?,
    defaultColor: Int
) {
    if (vo == null) return

    val colors = vo.colors?.takeIf { it.size > 1 }
    val gradientOffsets = offsets?.takeIf { it.size > 1 }

    // The offsets count decides how many fallback colors resolveColors builds when the given
    // colors cannot be used.
    val resolvedColors = resolveColors(colors, gradientOffsets?.size, defaultColor)

    // From API 29 (Q) the shape-based gradient drawable is used, and below it the linear one.
    background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        createShapeGradientDrawable(
            resolvedColors,
            gradientOffsets,
            vo.orientation
        )
    } else {
        createLinearGradientDrawable(
            resolvedColors,
            gradientOffsets,
            vo.orientation
        )
    }
}

/**
 * Does nothing unless there are at least two color entries. Each entry that is null or does not
 * parse becomes transparent, so the color count never shrinks.
 */
fun View.applyLinearGradientForeground(data: LinearGradientBackgroundVO) {
    val colors = data.colors.takeIf { it?.size?.let { size -> size > 1 } == true } ?: return

    val intColors = colors.map { colorString ->
        colorString?.parseColorOrNull() ?: Color.TRANSPARENT
    }.toIntArray()

    // Offsets are used only when there is exactly one per color; otherwise null is passed to the
    // drawable factories.
    val offsets = data.offsets?.takeIf { it.size == intColors.size }?.toFloatArray()
    val orientation = data.orientation
    val cornerRadius = data.cornerRadius.toPixelsIfPositive(context)
    val cornerRadii = data.cornerRadii?.scaleCornerRadii(context)

    // The version check here picks the drawable factories the other way round from
    // applyGradientBackground.
    foreground = if (VersionUtils.isAtLeastQ()) {
        createLinearGradientDrawable(intColors, offsets, orientation, cornerRadius, cornerRadii)
    } else {
        createShapeGradientDrawable(intColors, offsets, orientation, cornerRadius, cornerRadii)
    }
}

/**
 * A null vo leaves the current padding as it is. Each side is given in dp and converted to pixels
 * with the view's context.
 */
fun View.applyPadding(vo: PaddingVO?) {
    val paddingVO = vo ?: return

    setPadding(
        paddingVO.start.dpToPixels(context),
        paddingVO.top.dpToPixels(context),
        paddingVO.end.dpToPixels(context),
        paddingVO.bottom.dpToPixels(context)
    )
}

fun View.applyRippleForeground(vo: RippleVO?) {
    val rippleVO = vo ?: return
    val rippleDrawable = rippleVO.toRippleDrawable() ?: return

    // An existing foreground, such as a border drawable, is kept under the ripple by layering the
    // two. The view's foreground is replaced outright only when there is none.
    foreground = if (foreground != null) layerDrawables(rippleDrawable, foreground) else rippleDrawable
}

/**
 * Scales the ImageVO in place, keeping its aspect ratio, so it is no wider than the parent's
 * content area, and returns that same instance. A null vo gives null.
 */
fun fitImageToParentWidth(
    vo: ImageVO?,
    parentView: View
): ImageVO? {
    val imageVO = vo ?: return null

    // Get parent width (use fallback if not laid out yet)
    val parentWidthPx = when {
        parentView.width > 0 -> parentView.width - parentView.paddingStart - parentView.paddingEnd
        else -> {
            // Before layout, width is 0, so the layout params width is used. MATCH_PARENT and
            // WRAP_CONTENT are negative constants, so they fall through to 0.
            val lp = parentView.layoutParams
            if (lp != null && lp.width > 0) {
                lp.width - parentView.paddingStart - parentView.paddingEnd
            } else {
                0
            }
        }
    }

    // If parent width not available, keep original size
    if (parentWidthPx <= 0) {
        return imageVO
    }

    // The image is compared against the parent width after toDp, so the image size must be in the
    // same units. For example, 1080 px at density 3 gives 360.
    val parentWidth = parentWidthPx.toDp(parentView.context)

    val vpLimit = parentWidth


    val originalWidth = imageVO.width
    val originalHeight = imageVO.height

    // Only images wider than the parent shrink, and zero sizes are skipped to avoid dividing by
    // zero. For example, 400x200 with a limit of 360 gives a scale of 0.5 and a height of 180,
    // truncated by toInt.
    if (originalWidth > vpLimit && originalWidth > 0 && originalHeight > 0) {
        val targetWidth = vpLimit

        val scaleFactor = originalHeight.toFloat() / originalWidth.toFloat()
        val computedHeight = (targetWidth * scaleFactor).toInt()

        // Update bean
        imageVO.width = targetWidth
        imageVO.height = computedHeight
    }

    return imageVO
}

/**
 * Lets a ripple set by applyRippleForeground survive a rebind that has no border.
 */
private fun View.isNotRippleForeground() = foreground !is RippleDrawable

private fun applyBackgroundWithImage(vo: BackgroundVO?, view: View) {
    // A gradient style is fully handled by applyGradientStyle, so no border, outline or clip
    // changes are made for it.
    if (vo is LinearGradientBackgroundVO) {
        view.applyGradientStyle(vo)
        return
    }

    // The feature-gated ripple check decides whether foreground may be cleared. A null result from
    // runFeature compares false against true.
    val isNotRippleForeground = FeatureControl.runFeature("SPE-9013", { view.isNotRippleForeground() }) { true } == true

    // A null style resets everything this function manages, so a recycled view shows no leftover
    // background, border or clip.
    if (vo == null) {
        view.background = null

        if (isNotRippleForeground) {
            view.foreground = null
        }

        view.clipToOutline = false
        view.outlineProvider = null

        return
    }

    val cornerRadiusDp = vo.cornerRadius
    val cornerRadiusPx = cornerRadiusDp.toPixelsIfPositive(view.context)
    // A missing or unparsable background color defaults to white. A missing border color becomes
    // transparent, which turns the border off through isSetBorder.
    val backgroundColor = vo.backgroundColor?.parseColorOrNull() ?: Color.WHITE
    val borderColor = vo.borderColor?.parseColorOrNull() ?: Color.TRANSPARENT
    val borderWidthDp = vo.borderWidth
    val borderWidthPx = borderWidthDp.toPixelsIfPositive(view.context)
    val backgroundImageVO = (vo as? ImageBackgroundVO)?.backgroundImage
    val isSetBorder = borderColor != Color.TRANSPARENT && borderWidthPx > 0
    val isCornerRadius = cornerRadiusPx > 0f

    // The image is loaded asynchronously, and the current background stays in place until the
    // bitmap arrives. If loading returns null, the background is never replaced.
    if (backgroundImageVO != null && !backgroundImageVO.url.isNullOrEmpty()) {
        val service = RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_IMAGE_LOADER) as RdsImageLoaderService

        service.loadBitmap(backgroundImageVO.url) { resource ->
            if (resource != null) {
                // Posting defers the work until the view has a measured width and height, which
                // the bitmap scaling needs.
                view.post {
                    // Alpha is passed only when the overlay test is on and the value is
                    // non-negative; otherwise null is passed.
                    val alpha: Float? = backgroundImageVO.alpha.takeIf { CommonABTest.isImageBackgroundOverlayEnabled() && it >= 0f }

                    val scaledBitmap = if (CommonABTest.isImageBackgroundOverlayEnabled()) {
                        drawBackgroundLayers(resource, view.width, view.height, backgroundImageVO.scaleType, (vo as ImageBackgroundVO).foregroundLayers, alpha)
                    } else {
                        scaleBitmap(resource, view.width, view.height, backgroundImageVO.scaleType, alpha)
                    }

                    val drawable = RoundedBitmapDrawableFactory.create(view.resources, scaledBitmap).apply {
                        this.cornerRadius = cornerRadiusPx
                        // The background color is combined with the bitmap through an ADD color
                        // filter instead of being drawn as a separate fill.
                        colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.ADD)
                    }
                    view.background = drawable
                }
            }
        }
    } else {
        // An existing RectShapeDrawable is reused and changed in place, so rebinding a recycled
        // view does not allocate a new one.
        val shapeDrawable = (view.background as? RectShapeDrawable) ?: RectShapeDrawable()

        shapeDrawable.setCornerRadius(cornerRadiusPx)
        shapeDrawable.setFillColor(backgroundColor)

        view.background = shapeDrawable
    }

    if (isSetBorder) {
        // The border is drawn as a transparent-filled stroke on the foreground and replaces any
        // other foreground, ripple included.
        val borderDrawable = (view.foreground as? RectDrawable) ?: RectDrawable(view.context)

        borderDrawable.setCornerRadius(cornerRadiusPx)
        borderDrawable.setStrokeColor(borderColor)
        borderDrawable.setFillColor(Color.TRANSPARENT)
        borderDrawable.setStrokeWidth(borderWidthPx)

        view.foreground = borderDrawable
    } else if (isNotRippleForeground) {
        view.foreground = null
    }

    when {
        // When this test is on, per-corner radii also turn on clipping. Otherwise only the single
        // cornerRadius does.
        CommonABTestMap.isCornerRadiiClipEnabled() -> {
            if (isCornerRadius || vo.cornerRadii.hasAnyCornerRadius()) {
                // The BACKGROUND outline provider follows the background drawable's shape, so the
                // clip matches the rounded fill.
                view.outlineProvider = ViewOutlineProvider.BACKGROUND
                view.clipToOutline = true
            } else {
                view.clipToOutline = false
                view.outlineProvider = null
            }
        }
        isCornerRadius -> {
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = true
        }
        else -> {
            view.clipToOutline = false
            view.outlineProvider = null
        }
    }
}

/**
 * A null radii object counts as having no radius.
 */
private fun CornerRadiiVO?.hasAnyCornerRadius(): Boolean = this?.let {
    it.topLeft > 0f || it.topRight > 0f || it.bottomLeft > 0f || it.bottomRight > 0f
} ?: false

/**
 * Same flow as applyBackgroundWithImage, but with no image loading and no per-corner clipping.
 * Every style is drawn as a solid rounded rect.
 */
private fun applyPlainBackground(
    vo: BackgroundVO?,
    view: View
) {
    val isNotRippleForeground = FeatureControl.runFeature("SPE-9013", { view.isNotRippleForeground() }) { true } == true

    if (vo == null) {
        view.background = null

        if (isNotRippleForeground) {
            view.foreground = null
        }

        view.clipToOutline = false
        view.outlineProvider = null

        return
    }

    val cornerRadiusDp = vo.cornerRadius
    val cornerRadiusPx = cornerRadiusDp.toPixelsIfPositive(view.context)
    val backgroundColor = vo.backgroundColor?.parseColorOrNull() ?: Color.WHITE
    val borderColor = vo.borderColor?.parseColorOrNull() ?: Color.TRANSPARENT
    val borderWidthDp = vo.borderWidth
    val borderWidthPx = borderWidthDp.toPixelsIfPositive(view.context)
    val isSetBorder = borderColor != Color.TRANSPARENT && borderWidthPx > 0
    val isCornerRadius = cornerRadiusPx > 0f
    val drawable = (view.background as? RectShapeDrawable) ?: RectShapeDrawable()

    drawable.setCornerRadius(cornerRadiusPx)
    drawable.setFillColor(backgroundColor)

    view.background = drawable

    if (isSetBorder) {
        val borderDrawable = (view.foreground as? RectDrawable) ?: RectDrawable(view.context)

        borderDrawable.setCornerRadius(cornerRadiusPx)
        borderDrawable.setStrokeColor(borderColor)
        borderDrawable.setFillColor(Color.TRANSPARENT)
        borderDrawable.setStrokeWidth(borderWidthPx)

        view.foreground = borderDrawable
    } else if (isNotRippleForeground) {
        view.foreground = null
    }

    if (isCornerRadius) {
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
    } else {
        view.clipToOutline = false
        view.outlineProvider = null
    }
}

/**
 * Checks only leaf views. A ViewGroup's own visibility is ignored, so a GONE group with a visible
 * child returns true, and an empty group returns false.
 */
fun View.hasVisibleView(): Boolean {
    return if (this is ViewGroup) {
        // If this is a ViewGroup, iterate through its children
        this.children.any { it.hasVisibleView() }
    } else {
        // If this is a View, check its visibility
        this.visibility == View.VISIBLE
    }
}

/**
 * The return null inside map exits parseColors itself, so a single unparsable entry makes the
 * whole array null.
 */
private fun Array<String>?.parseColors(): IntArray? = this?.map { it.parseColorOrNull() ?: return null }?.toIntArray()

private fun resolveColors(
    colors: Array<String>?,
    offsetsSize: Int?,
    defaultColor: Int
): IntArray {
    val parsedColors = colors.parseColors()

    // Parsed colors are used only when every entry parsed and, if offsets exist, the color count
    // matches the offset count.
    if (parsedColors != null && (offsetsSize == null || parsedColors.size == offsetsSize)) {
        return parsedColors
    }

    // Fall back to the default color fading out to transparent
    return if (offsetsSize == null) {
        intArrayOf(defaultColor, Color.TRANSPARENT)
    } else {
        ((0 until offsetsSize - 1).map { defaultColor } + Color.TRANSPARENT).toIntArray()
    }
}
