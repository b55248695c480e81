/*
 * Turns style value objects into Android view state: padding, background drawables, border
 * foregrounds, outline clipping and opacity, along with the bitmap work behind image backgrounds.
 * applyComponentStyle and applyGradientStyle are the entry points. Each paints the background
 * first, then passes the same style to applyBorderForeground for a stroke-only RectDrawable on the
 * foreground, and may then set outline clipping from the corner radii. Image backgrounds load
 * asynchronously and are posted back to the view, where scaleBitmap or drawBackgroundLayers fits
 * the bitmap to the view size, clamps it with clampBitmapSize and applies opacity with
 * applyBitmapAlpha. Several branches depend on flags read from the A/B test service on every call,
 * so the same style can render differently as those flags change. Style dimensions pass through
 * dpToPx by way of toPixelsFloat or toPixelsInt, which turn non-positive values into zero.
 */
package com.telvilia.mobile.rds.extension.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ImageBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectShapeDrawable
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPx

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Returns the input bitmap when nothing needs to change, otherwise a new ARGB_8888 copy drawn at
 * the given opacity. Values up to 1 are read as fractions and larger ones as 0-255 levels: 0.5
 * gives round(127.5) = 128, 128 stays 128, and 300 clamps to 255, which returns the bitmap
 * unchanged.
 */
private fun applyBitmapAlpha(bitmap: Bitmap, alpha: Float?): Bitmap {
    // null = no opacity specified = keep as is
    if (alpha == null) return bitmap
    // Negative = no opacity = skip
    if (alpha < 0f) return bitmap
    // Convert fractional (0.0-1.0) to integer (0-255), or clamp integer values
    val alphaInt = if (alpha <= 1f) {
        // Fractional range: 0.0 to 1.0 → 0 to 255
        (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    } else {
        // Integer range: 1 to 255+, round and clamp
        alpha.roundToInt().coerceIn(0, 255)
    }
    // Full opacity needs no copy, so the caller gets back the same instance.
    if (alphaInt >= 255) return bitmap
    // Zero opacity skips drawing and returns a blank transparent bitmap of the same size; max(1,
    // ...) keeps createBitmap from receiving a zero dimension.
    if (alphaInt == 0) return Bitmap.createBitmap(max(1, bitmap.width), max(1, bitmap.height), Bitmap.Config.ARGB_8888)
    val result = Bitmap.createBitmap(max(1, bitmap.width), max(1, bitmap.height), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // The paint alpha scales the alpha of every source pixel as the bitmap is drawn onto the empty
    // result.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.alpha = alphaInt }
    canvas.drawBitmap(bitmap, 0f, 0f, paint)
    return result
}

/**
 * Draws a border as a stroke-only RectDrawable set as the view's foreground, sized from the
 * style's dp values. allowNullToClear decides whether a missing or invisible border may remove the
 * current foreground, which lets callers keep foregrounds this function does not manage.
 */
private fun applyBorderForeground(view: View, background: BackgroundVO?, allowNullToClear: Boolean) {
    if (background == null) {
        if (allowNullToClear) {
            view.foreground = null
        }
        // With no style at all, outline clipping is switched off regardless of allowNullToClear.
        view.clipToOutline = false
        view.outlineProvider = null
        return
    }

    val scaledRadius = background.cornerRadius.toPixelsFloat(view.context)
    val borderColor = background.borderColor?.parseColorOrNull() ?: Color.TRANSPARENT
    val borderWidth = background.borderWidth.toPixelsFloat(view.context)
    // A border needs both a parsable, non-transparent color and a positive width; an unparsable
    // color falls back to transparent and so counts as no border. This early return leaves the
    // outline settings untouched.
    if (borderColor == Color.TRANSPARENT || borderWidth <= 0f) {
        if (allowNullToClear) {
            view.foreground = null
        }
        return
    }

    // reuse if already RectDrawable, else create new
    val drawable = (view.foreground as? RectDrawable) ?: RectDrawable(view.context)
    // When per-corner radii are present they replace the uniform radius entirely, even if some
    // corners are zero.
    val scaledCornerRadii = background.cornerRadii?.let { it.scaleCornerRadii(view.context) }
    if (scaledCornerRadii != null) {
        drawable.setTopLeftRadius(scaledCornerRadii.topLeft)
        drawable.setTopRightRadius(scaledCornerRadii.topRight)
        drawable.setBottomLeftRadius(scaledCornerRadii.bottomLeft)
        drawable.setBottomRightRadius(scaledCornerRadii.bottomRight)
    } else {
        drawable.setCornerRadius(scaledRadius)
    }
    drawable.setStrokeColor(borderColor)
    // A transparent fill keeps the background beneath visible, so only the stroke shows on top of
    // the content.
    drawable.setFillColor(Color.TRANSPARENT)
    drawable.setStrokeWidth(borderWidth)
    view.foreground = drawable
}

/**
 * Sets view.background to a linear gradient built from the style's colors, offsets, orientation
 * and corner radii, choosing the drawable type by API level.
 */
private fun applyGradientBackground(
    view: View,
    background: LinearGradientBackgroundVO
) {
    val gradientList = background.colors ?: return
    // A gradient needs at least two colors; with fewer, the view keeps whatever background it
    // already had.
    if (gradientList.size <= 1) {
        return
    }

    // Null or unparsable color entries become transparent rather than being dropped, so their
    // positions still line up with the offsets.
    val colorList = gradientList.map { it?.parseColorOrNull() ?: Color.TRANSPARENT }.toIntArray()
    // Offsets are used only when they pair one-to-one with the colors; otherwise null lets the
    // gradient spread the colors evenly.
    val offsetsList = background.offsets?.let { if (it.size == colorList.size) it.toFloatArray() else null }
    val orientation = background.orientation
    // scaledRadius is never null here (it is 0 when the style radius is not positive), so the
    // uniform-radius path always receives a value.
    val scaledRadius = background.cornerRadius.toPixelsFloat(view.context)
    val scaledCornerRadii = background.cornerRadii?.let { it.scaleCornerRadii(view.context) }

    // API 29 and later go through createLinearGradientDrawable, which is annotated as requiring Q;
    // older devices use a ShapeDrawable with a shader factory.
    view.background =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createLinearGradientDrawable(colorList, offsetsList, orientation, scaledRadius, scaledCornerRadii)
        } else {
            createShapeGradientDrawable(colorList, offsetsList, orientation, scaledRadius, scaledCornerRadii)
        }
}

/**
 * Styles a view from a gradient background alone: gradient first, then border, then optional
 * outline clipping. Padding and alpha are left as they are.
 */
fun View.applyGradientStyle(data: LinearGradientBackgroundVO) {
    applyGradientBackground(this, data)
    // A RippleDrawable foreground is protected from being cleared when there is no border; if a
    // border is present, the ripple is still replaced by the border drawable.
    applyBorderForeground(this, data, allowNullToClear = foreground !is RippleDrawable)
    val abTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER)
    // When this flag is off, the clipping settings are not touched at all.
    if (abTestProvider.shouldFixImageCornerRadii()) {
        // Clipping to the background outline makes content follow the rounded corners. Either a
        // positive uniform radius or any positive corner counts, and the uniform check uses the
        // raw dp value.
        if (data.cornerRadius > 0f || hasAnyCornerRadius(data.cornerRadii)) {
            this.clipToOutline = true
            this.outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            this.clipToOutline = false
            this.outlineProvider = null
        }
    }
}

/**
 * Adds a drawable resource to the foreground. An existing foreground is kept in a LayerDrawable
 * with the new drawable as the first, lowest layer, so the previous foreground draws over it.
 * Repeated calls nest LayerDrawables, and an id that cannot be resolved changes nothing.
 */
fun View.addForegroundResource(
    @DrawableRes id: Int
) {
    val drawable = ContextCompat.getDrawable(context, id) ?: return
    this.foreground = foreground?.let { prev -> layerDrawables(drawable, prev) } ?: drawable
}

/**
 * Applies padding, background, border, outline clipping and alpha from a component style. A null
 * style, or a null part of it, resets that part to its defaults, so a reused view does not keep
 * styling from an earlier bind.
 */
fun View.applyComponentStyle(componentStyle: ComponentStyleVO?) {
    componentStyle?.padding?.let { padding ->
        val top = padding.top.toPixelsInt(context)
        val bottom = padding.bottom.toPixelsInt(context)
        val start = padding.start.toPixelsInt(context)
        val end = padding.end.toPixelsInt(context)
        // setPadding takes left, top, right and bottom, so start maps to left and end maps to
        // right here. Padding also turns off clipToPadding on ViewGroups so children may draw into
        // the padded area.
        this.setPadding(start, top, end, bottom)
        (this as? ViewGroup)?.clipToPadding = false
    } ?: run { this.setPadding(0, 0, 0, 0) }

    componentStyle?.background?.let { background ->
        val scaledRadius = background.cornerRadius.toPixelsFloat(context)
        val backgroundColor = background.backgroundColor?.parseColorOrNull() ?: Color.TRANSPARENT
        // Reusing the current RectShapeDrawable avoids an allocation on repeated binds. When the
        // flag is on, and the existing drawable holds more than one color while the new fill is
        // visible, a fresh drawable is made instead.
        val shouldRecreate = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER).isRecreateRectShapeDrawable() &&
            (this.background as? RectShapeDrawable)?.colors?.let { it.size > 1 && backgroundColor != Color.TRANSPARENT } == true
        var didSetBackground = false
        val drawable = if (shouldRecreate) {
            RectShapeDrawable()
        } else {
            (this.background as? RectShapeDrawable) ?: RectShapeDrawable()
        }
        // Only ImageBackgroundVO carries an image; for every other background type this is null.
        val backgroundImage = (background as? ImageBackgroundVO)?.backgroundImage
        if (backgroundImage != null) {
            backgroundImage.takeIf { !it.url.isNullOrEmpty() }?.let { image ->
                val imageLoader = RdsExtensionServiceProvider.getInstance()[RDS_SERVICE_IMAGE_LOADER] as RdsImageLoaderService
                // The bitmap arrives through a callback; a null bitmap is ignored in
                // postBackgroundImage, which leaves the previous background in place.
                imageLoader.loadBitmap(image.url) { bitmap ->
                    postBackgroundImage(this, backgroundImage, image, background, scaledRadius, backgroundColor, bitmap)
                }
                // Marking the background as handled skips the solid drawable below, so the view
                // shows its previous background until the image arrives. An empty URL falls
                // through to the solid path instead.
                didSetBackground = true
            }
        }
        if (!didSetBackground) {
            // A null cornerRadii falls back to the uniform radius through the trailing elvis; a
            // non-null one always scales to non-null values, with each corner converted on its
            // own.
            background.cornerRadii?.let { cornerRadii ->
                val scaledCornerRadii = cornerRadii.scaleCornerRadii(context)
                if (scaledCornerRadii != null) {
                    drawable.setTopLeftRadius(scaledCornerRadii.topLeft)
                    drawable.setTopRightRadius(scaledCornerRadii.topRight)
                    drawable.setBottomLeftRadius(scaledCornerRadii.bottomLeft)
                    drawable.setBottomRightRadius(scaledCornerRadii.bottomRight)
                } else {
                    drawable.setCornerRadius(scaledRadius)
                }
            } ?: drawable.setCornerRadius(scaledRadius)
            // The fill is set every time, so a reused drawable does not keep an earlier color.
            drawable.setFillColor(backgroundColor)
            this.background = drawable
        }
        // Gradient styles run after the solid path and replace the background it just set,
        // provided there are at least two colors.
        if (background is LinearGradientBackgroundVO) {
            applyGradientBackground(this, background)
        }
        // Here the border may clear any foreground, unlike applyGradientStyle, which spares
        // ripples.
        applyBorderForeground(this, background, allowNullToClear = true)
        val abTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER)
        // With the flag on, per-corner radii also enable clipping; with it off, only the uniform
        // radius does, so a view with only per-corner radii is not clipped. scaledRadius is in
        // pixels and is 0 for non-positive dp, so this test matches the sign of the dp value.
        if (abTestProvider.shouldFixImageCornerRadii()) {
            if (scaledRadius > 0f || hasAnyCornerRadius(background.cornerRadii)) {
                this.outlineProvider = ViewOutlineProvider.BACKGROUND
                this.clipToOutline = true
            } else {
                this.clipToOutline = false
                this.outlineProvider = null
            }
        } else {
            if (scaledRadius > 0f) {
                this.outlineProvider = ViewOutlineProvider.BACKGROUND
                this.clipToOutline = true
            } else {
                this.clipToOutline = false
                this.outlineProvider = null
            }
        }
    } ?: run {
        // A missing background style clears the background, foreground and clipping together.
        this.background = null
        this.foreground = null
        this.clipToOutline = false
        this.outlineProvider = null
    }

    // Only values within 0..1 are applied; null, negative or larger values give full opacity, so
    // 1.5 becomes 1.
    alpha = componentStyle?.alpha?.takeIf { it in 0f..1f } ?: 1f
}

/**
 * Bridges the loader callback to the UI thread: a non-null bitmap is drawn inside view.post, where
 * view.width and view.height are read for scaling.
 */
private fun postBackgroundImage(
    view: View,
    backgroundImage: ImageVO,
    background: ImageVO,
    backgroundVO: BackgroundVO,
    radius: Float,
    color: Int,
    bitmap: Bitmap?
) {
    bitmap?.let { bitmap -> view.post { drawBackgroundImage(backgroundImage, bitmap, view, background, backgroundVO, radius, color) } }
}

/**
 * Fits the loaded bitmap to the view, wraps it in a RoundedBitmapDrawable with the style's corner
 * radius and sets it as the background. The cast to ImageBackgroundVO holds because this is
 * reached only from the ImageBackgroundVO branch of applyComponentStyle.
 */
private fun drawBackgroundImage(
    backgroundImage: ImageVO,
    bitmap: Bitmap,
    view: View,
    background: ImageVO,
    backgroundVO: BackgroundVO,
    radius: Float,
    color: Int
) {
    val alphaRaw = backgroundImage.alpha

    val abTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER)
    // Image opacity is passed on only when the overlay flag is on and the alpha is non-negative;
    // otherwise null keeps the bitmap as opaque as it was loaded. applyComponentStyle passes the
    // same ImageVO as both backgroundImage and background, so alphaRaw and the checked alpha
    // agree.
    val alpha: Float? = if (abTestProvider.shouldAddImageBackgroundOverlay() && background.alpha >= 0f) {
        alphaRaw
    } else {
        null
    }
    // With the flag on, the style's foreground layers are drawn over the fitted image; with it
    // off, the image is only scaled.
    val scaled = if (abTestProvider.shouldAddImageBackgroundOverlay()) {
        drawBackgroundLayers(bitmap, view.width, view.height, background.scaleType, (backgroundVO as ImageBackgroundVO).foregroundLayers, alpha)
    } else {
        scaleBitmap(bitmap, view.width, view.height, background.scaleType, alpha)
    }
    // The radius passed in is already in pixels. Only the uniform radius is applied to the image,
    // not per-corner radii.
    RoundedBitmapDrawableFactory.create(view.resources, scaled)
        .apply {
            setCornerRadius(radius)
            // ADD mode sums the background color into each pixel; with Color.TRANSPARENT, the
            // default when no color parses, it adds zero and leaves the image as it is.
            setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.ADD))
        }
        .apply { view.background = this }
}

/**
 * Builds a ShapeDrawable whose linear gradient is recreated from the drawable's current size
 * through its ShaderFactory; this is the path for devices below API 29. Radii are expected in
 * pixels. Per-corner radii win over the uniform radius, and with neither the corners are square.
 */
fun createShapeGradientDrawable(colors: IntArray, offsets: FloatArray?, orientation: String?, cornerRadius: Float? = null, cornerRadii: CornerRadiiVO? = null): Drawable {
    // Custom ShaderFactory mapping the orientation names to gradient start and end points
    val shaderFactory = object : ShapeDrawable.ShaderFactory() {
        // resize is called with the drawable's bounds, so the gradient endpoints follow the size
        // at which it is drawn.
        override fun resize(width: Int, height: Int): Shader {
            val x1: Float
            val y1: Float
            val x2: Float
            val y2: Float

            // Orientation names are matched exactly, so case matters, and any other value, null
            // included, falls back to top-to-bottom. Axis gradients run along the left or top
            // edge, which looks the same as a centered line because a linear gradient does not
            // vary across its perpendicular.
            when (orientation) {
                "TOP_BOTTOM" -> {
                    x1 = 0f
                    y1 = 0f
                    x2 = 0f
                    y2 = height.toFloat()
                }
                "BOTTOM_TOP" -> {
                    x1 = 0f
                    y1 = height.toFloat()
                    x2 = 0f
                    y2 = 0f
                }
                "LEFT_RIGHT" -> {
                    x1 = 0f
                    y1 = 0f
                    x2 = width.toFloat()
                    y2 = 0f
                }
                "RIGHT_LEFT" -> {
                    x1 = width.toFloat()
                    y1 = 0f
                    x2 = 0f
                    y2 = 0f
                }
                "TOP_LEFT_BOTTOM_RIGHT" -> {
                    x1 = 0f
                    y1 = 0f
                    x2 = width.toFloat()
                    y2 = height.toFloat()
                }
                "TOP_RIGHT_BOTTOM_LEFT" -> {
                    x1 = width.toFloat()
                    y1 = 0f
                    x2 = 0f
                    y2 = height.toFloat()
                }
                "BOTTOM_LEFT_TOP_RIGHT" -> {
                    x1 = 0f
                    y1 = height.toFloat()
                    x2 = width.toFloat()
                    y2 = 0f
                }
                "BOTTOM_RIGHT_TOP_LEFT" -> {
                    x1 = width.toFloat()
                    y1 = height.toFloat()
                    x2 = 0f
                    y2 = 0f
                }
                else -> {
                    // Default to vertical top-to-bottom
                    x1 = 0f
                    y1 = 0f
                    x2 = 0f
                    y2 = height.toFloat()
                }
            }

            // CLAMP extends the end colors beyond the endpoints. Offsets, when non-null, must
            // match the color count, which applyGradientBackground ensures.
            return LinearGradient(x1, y1, x2, y2, colors, offsets, Shader.TileMode.CLAMP)
        }
    }

    // Support both uniform corner radius and per-corner radii
    val cornerRadiiArray = if (cornerRadii != null) {
        // Use per-corner radii (topLeft, topRight, bottomRight, bottomLeft)
        floatArrayOf(
            cornerRadii.topLeft, cornerRadii.topLeft,
            cornerRadii.topRight, cornerRadii.topRight,
            cornerRadii.bottomRight, cornerRadii.bottomRight,
            cornerRadii.bottomLeft, cornerRadii.bottomLeft
        )
    } else if (cornerRadius != null) {
        // Fall back to uniform corner radius
        floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
    } else {
        // No corner radius (sharp corners)
        null
    }

    // RoundRectShape takes eight values as x/y pairs for the top-left, top-right, bottom-right and
    // bottom-left corners, which is why each radius is listed twice; null outer radii give a plain
    // rectangle. For example, cornerRadius 8 gives eight 8s.
    return ShapeDrawable(RoundRectShape(cornerRadiiArray, null, null)).apply {
        this.shaderFactory = shaderFactory
    }
}

/**
 * Builds the gradient as a RectShapeDrawable for API 29 and later, mapping the same orientation
 * names onto GradientDrawable.Orientation. Names are matched case-sensitively, and unknown or null
 * names fall back to top-to-bottom.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun createLinearGradientDrawable(colors: IntArray, offsets: FloatArray? = null, orientation: String? = null, cornerRadius: Float? = null, cornerRadii: CornerRadiiVO? = null): Drawable {
    val gradientOrientation = when (orientation) {
        "TOP_BOTTOM" -> GradientDrawable.Orientation.TOP_BOTTOM        // Top to bottom (default)
        "BOTTOM_TOP" -> GradientDrawable.Orientation.BOTTOM_TOP        // Bottom to top
        "LEFT_RIGHT" -> GradientDrawable.Orientation.LEFT_RIGHT        // Left to right
        "RIGHT_LEFT" -> GradientDrawable.Orientation.RIGHT_LEFT        // Right to left
        "TOP_LEFT_BOTTOM_RIGHT" -> GradientDrawable.Orientation.TL_BR  // Diagonal top-left to bottom-right
        "TOP_RIGHT_BOTTOM_LEFT" -> GradientDrawable.Orientation.TR_BL  // Diagonal top-right to bottom-left
        "BOTTOM_LEFT_TOP_RIGHT" -> GradientDrawable.Orientation.BL_TR  // Diagonal bottom-left to top-right
        "BOTTOM_RIGHT_TOP_LEFT" -> GradientDrawable.Orientation.BR_TL  // Diagonal bottom-right to top-left
        else -> GradientDrawable.Orientation.TOP_BOTTOM                // Default vertical top-to-bottom
    }
    return RectShapeDrawable().apply {
        this.orientation = gradientOrientation
        setColors(colors, offsets)
        // The uniform radius is set first, and the per-corner setters run after it when radii are
        // given.
        cornerRadius?.let { this.cornerRadius = it }
        cornerRadii?.let {
            setTopLeftRadius(it.topLeft)
            setTopRightRadius(it.topRight)
            setBottomLeftRadius(it.bottomLeft)
            setBottomRightRadius(it.bottomRight)
        }
    }
}

/**
 * Converts each corner from dp to pixels. A null receiver yields null, and non-positive corners
 * become 0.
 */
fun CornerRadiiVO?.scaleCornerRadii(context: Context): CornerRadiiVO? {
    return this?.let {
        CornerRadiiVO(it.topLeft.toPixelsFloat(context), it.topRight.toPixelsFloat(context), it.bottomLeft.toPixelsFloat(context), it.bottomRight.toPixelsFloat(context))
    }
}

/**
 * Non-positive values skip dpToPx and give 0, so a negative dp value never becomes negative
 * pixels; NaN also fails the > 0 test and gives 0.
 */
private fun Float.toPixelsFloat(context: Context): Float = if (this > 0f) context.dpToPx(this) else 0f
/**
 * Same rule, rounded to the nearest whole pixel for use as padding.
 */
private fun Float.toPixelsInt(context: Context): Int = if (this > 0f) context.dpToPx(this).roundToInt() else 0
/**
 * Clamps target bitmap dimensions to safe limits (4096px max per side, 16M total pixels)
 * while preserving the bitmap's aspect ratio.
 */
private fun clampBitmapSize(width: Int, height: Int, bitmapAspect: Float?): Pair<Int, Int> {
    val maxDimension = 4096
    val maxPixelCount = 16_777_216L // 16M pixels
    // Long arithmetic keeps the product from overflowing Int; 50,000 x 50,000, for example, is
    // outside the Int range.
    val totalPixels = width.toLong() * height

    // Sizes within both limits come back unchanged.
    if (width <= maxDimension && height <= maxDimension && totalPixels <= maxPixelCount) {
        return Pair(width, height)
    }

    var w = width
    var h = height

    // Clamp individual dimensions preserving aspect ratio
    if (w > maxDimension || h > maxDimension) {
        // With an aspect given, the longer side of the bitmap is capped and the other side is
        // recomputed from that aspect rather than from the requested pair. 8000 x 2000 with aspect
        // 4 becomes 4096 x 1024, and 1000 x 5000 with aspect 0.5 becomes 2048 x 4096.
        if (bitmapAspect != null) {
            if (bitmapAspect > 1f) {
                w = minOf(w, maxDimension)
                h = (w / bitmapAspect).toInt()
            } else {
                h = minOf(h, maxDimension)
                w = (h * bitmapAspect).toInt()
            }
        } else {
            // Without an aspect, each side is capped on its own, so 5000 x 3000 becomes 4096 x
            // 3000 and the ratio changes.
            w = minOf(w, maxDimension)
            h = minOf(h, maxDimension)
        }
    }

    // Clamp total pixel count
    if (w.toLong() * h > maxPixelCount) {
        // Scaling both sides by the square root of the ratio cuts the area to the limit while
        // keeping the shape; an area four times too large, for example, halves each side.
        val scale = sqrt(maxPixelCount.toFloat() / (w * h).toFloat())
        w = (w * scale).toInt()
        h = (h * scale).toInt()
    }

    // Truncation can reach 0, and createBitmap rejects zero sizes, so each side is kept at a
    // minimum of 1.
    return Pair(maxOf(1, w), maxOf(1, h))
}

/**
 * True when any corner is positive; a null value or all-zero corners give false.
 */
private fun hasAnyCornerRadius(cornerRadii: CornerRadiiVO?): Boolean =
    cornerRadii?.let { it.topLeft > 0f || it.topRight > 0f || it.bottomLeft > 0f || it.bottomRight > 0f } == true

/**
 * Fits a bitmap into a target size by scale-type name, matched case-insensitively, then applies
 * opacity through applyBitmapAlpha. Unknown or null types use FIT_CENTER. Each branch clamps
 * through clampBitmapSize, and on any exception falls back to the unscaled input, which still goes
 * through the opacity step.
 */
fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int, scaleType: String?, alpha: Float? = null): Bitmap {
    // A zero or negative size on either side would make the scale factors meaningless, so the
    // input comes back untouched and without opacity applied.
    if (bitmap.width <= 0 || bitmap.height <= 0 || targetWidth <= 0 || targetHeight <= 0) return bitmap

    // The flag read here governs the recycling of intermediate bitmaps in every branch.
    // createScaledBitmap and createBitmap may return their source unchanged, so the identity
    // checks keep a bitmap that is still in use from being recycled.
    val abTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER)
    val normalizedScaleType = scaleType?.uppercase()
    val scaledBitmap = when (normalizedScaleType) {
        "CENTER_CROP" -> {
            try {
                // The larger factor makes the image cover the target on both sides. 200 x 100 into
                // 300 x 300 gives scale 3 and a 600 x 300 image, then a centered 300 x 300 crop at
                // x 150, y 0.
                val scale = max(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
                val scaledW = (bitmap.width * scale).toInt()
                val scaledH = (bitmap.height * scale).toInt()
                val (clampedW, clampedH) = clampBitmapSize(scaledW, scaledH, bitmap.width.toFloat() / bitmap.height)
                val scaled = Bitmap.createScaledBitmap(bitmap, clampedW, clampedH, true)
                val cropX = max(0, (clampedW - targetWidth) / 2)
                val cropY = max(0, (clampedH - targetHeight) / 2)
                // minOf keeps the crop inside the scaled bitmap when clamping left it smaller than
                // the target; in that case the result is smaller than the target.
                val cropped = Bitmap.createBitmap(scaled, cropX, cropY, minOf(targetWidth, clampedW), minOf(targetHeight, clampedH))
                if (abTestProvider.shouldAddImageBackgroundOverlay()) {
                    if (scaled != bitmap && scaled != cropped) {
                        scaled.recycle()
                    }
                }
                cropped
            } catch (e: Exception) { bitmap }
        }
        "FIT_XY" -> {
            try {
                // Stretches the bitmap to the target size, ignoring its aspect ratio.
                val (clampedW, clampedH) = clampBitmapSize(targetWidth, targetHeight, null)
                Bitmap.createScaledBitmap(bitmap, clampedW, clampedH, true)
            } catch (e: Exception) { bitmap }
        }
        "FIT_END" -> {
            try {
                // Fits inside the target, aligned right and centered vertically. 200 x 100 into
                // 400 x 100 gives scale 1, drawn at x 200, y 0 on a transparent 400 x 100 canvas.
                val scale = min(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
                val scaledW = (bitmap.width * scale).toInt()
                val scaledH = (bitmap.height * scale).toInt()
                val (clampedW, clampedH) = clampBitmapSize(scaledW, scaledH, bitmap.width.toFloat() / bitmap.height)
                // Clamp canvas to safe limits
                val (canvasW, canvasH) = clampBitmapSize(targetWidth, targetHeight, null)
                val result = Bitmap.createBitmap(canvasW, canvasH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result).apply { drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) }
                val scaled = Bitmap.createScaledBitmap(bitmap, clampedW, clampedH, true)
                val x = canvasW - clampedW
                val y = (canvasH - clampedH) / 2
                canvas.drawBitmap(scaled, x.toFloat(), y.toFloat(), null)
                if (abTestProvider.shouldAddImageBackgroundOverlay()) {
                    if (scaled != bitmap) {
                        scaled.recycle()
                    }
                }
                result
            } catch (e: Exception) { bitmap }
        }
        "TOP_CROP" -> {
            try {
                // Scales to the target width only. 100 x 300 into 200 x 400 becomes 200 x 600, and
                // the top 400 rows are kept.
                val scale = targetWidth.toFloat() / bitmap.width
                val scaledW = targetWidth
                val scaledH = (bitmap.height * scale).toInt()
                val (clampedW, clampedH) = clampBitmapSize(scaledW, scaledH, bitmap.width.toFloat() / bitmap.height)
                val scaled = Bitmap.createScaledBitmap(bitmap, clampedW, clampedH, true)
                // An image no taller than the target is returned as it is, so the result can be
                // shorter than the target height.
                if (clampedH <= targetHeight) {
                    scaled
                } else {
                    val cropped = Bitmap.createBitmap(scaled, 0, 0, clampedW, minOf(targetHeight, clampedH))
                    if (abTestProvider.shouldAddImageBackgroundOverlay()) {
                        if (scaled != bitmap && scaled != cropped) {
                            scaled.recycle()
                        }
                    }
                    cropped
                }
            } catch (e: Exception) { bitmap }
        }
        "TOP_RIGHT_CROP" -> {
            try {
                // Does not upscale when the bitmap already covers the target; otherwise it
                // cover-scales as CENTER_CROP does. A 500 x 400 bitmap into 300 x 200 stays at
                // scale 1 and is cropped from x 200, y 0, keeping the top-right corner.
                val scale = if (targetWidth <= bitmap.width && targetHeight <= bitmap.height) 1f else max(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
                val scaledW = (bitmap.width * scale).toInt()
                val scaledH = (bitmap.height * scale).toInt()
                val (clampedW, clampedH) = clampBitmapSize(scaledW, scaledH, bitmap.width.toFloat() / bitmap.height)
                val scaled = Bitmap.createScaledBitmap(bitmap, clampedW, clampedH, true)
                val cropX = max(0, scaledW - targetWidth)
                val cropY = 0
                val cropped = Bitmap.createBitmap(scaled, cropX, cropY, minOf(targetWidth, clampedW), minOf(targetHeight, clampedH))
                if (abTestProvider.shouldAddImageBackgroundOverlay()) {
                    if (scaled != bitmap && scaled != cropped) {
                        scaled.recycle()
                    }
                }
                cropped
            } catch (e: Exception) { bitmap }
        }
        "BOTTOM_CROP" -> {
            try {
                // Same scaling as TOP_CROP, but the bottom rows are kept.
                val scale = targetWidth.toFloat() / bitmap.width
                val scaledW = targetWidth
                val scaledH = (bitmap.height * scale).toInt()
                val (clampedW, clampedH) = clampBitmapSize(scaledW, scaledH, bitmap.width.toFloat() / bitmap.height)
                val scaled = Bitmap.createScaledBitmap(bitmap, clampedW, clampedH, true)
                if (clampedH <= targetHeight) {
                    scaled
                } else {
                    // With 100 x 300 into 200 x 400, the scaled image is 200 x 600 and cropY = 600
                    // - 400 = 200.
                    val cropY = clampedH - minOf(targetHeight, clampedH)
                    val cropped = Bitmap.createBitmap(scaled, 0, cropY, clampedW, minOf(targetHeight, clampedH))
                    if (abTestProvider.shouldAddImageBackgroundOverlay()) {
                        if (scaled != bitmap && scaled != cropped) {
                            scaled.recycle()
                        }
                    }
                    cropped
                }
            } catch (e: Exception) { bitmap }
        }
        else -> null
    }

    // Named types return here; only the else branch reaches the FIT_CENTER code below.
    if (scaledBitmap != null) return applyBitmapAlpha(scaledBitmap, alpha)

    // Default: FIT_CENTER
    val fitted = try {
        // Fits inside the target and centers the image both ways on a transparent canvas the size
        // of the target. 200 x 100 into 300 x 300 gives 300 x 150, drawn at x 0, y 75.
        val scale = min(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
        val scaledW = (bitmap.width * scale).toInt()
        val scaledH = (bitmap.height * scale).toInt()
        val (clampedW, clampedH) = clampBitmapSize(scaledW, scaledH, bitmap.width.toFloat() / bitmap.height)
        // Clamp canvas to safe limits
        val (canvasW, canvasH) = clampBitmapSize(targetWidth, targetHeight, null)
        val result = Bitmap.createBitmap(canvasW, canvasH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result).apply { drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) }
        val scaled = Bitmap.createScaledBitmap(bitmap, clampedW, clampedH, true)
        val x = (canvasW - clampedW) / 2
        val y = (canvasH - clampedH) / 2
        canvas.drawBitmap(scaled, x.toFloat(), y.toFloat(), null)
        if (abTestProvider.shouldAddImageBackgroundOverlay()) {
            if (scaled != bitmap) {
                scaled.recycle()
            }
        }
        result
    } catch (e: Exception) { bitmap }
    // Opacity is applied after fitting, so the transparent letterbox areas stay transparent.
    return applyBitmapAlpha(fitted, alpha)
}

/**
 * Compute the rect the scaled base bitmap occupies within a container of (width, height) for the
 * FIT_CENTER, FIT_START and FIT_END scale types; the whole container for any other scale type.
 */
private fun computeFitRect(bitmap: Bitmap, width: Int, height: Int, scaleType: String?): Rect {
    // Invalid sizes return the whole container without computing a scale, which avoids dividing by
    // a zero bitmap side.
    if (bitmap.width <= 0 || bitmap.height <= 0 || width <= 0 || height <= 0) return Rect(0, 0, width, height)
    return when (scaleType?.uppercase()) {
        "FIT_START" -> {
            // FIT_START places the fitted image at the left edge, centered vertically.
            val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = (bitmap.width * scale).toInt()
            val h = (bitmap.height * scale).toInt()
            val y = (height - h) / 2
            Rect(0, y, w, y + h)
        }
        "FIT_END" -> {
            val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = (bitmap.width * scale).toInt()
            val h = (bitmap.height * scale).toInt()
            // Right-aligned, using the same arithmetic as the FIT_END branch in scaleBitmap, so
            // the overlays cover exactly the drawn image.
            val x = width - w
            val y = (height - h) / 2
            Rect(x, y, x + w, y + h)
        }
        "FIT_CENTER" -> {
            val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = (bitmap.width * scale).toInt()
            val h = (bitmap.height * scale).toInt()
            // Centered both ways, matching the FIT_CENTER default of scaleBitmap.
            val x = (width - w) / 2
            val y = (height - h) / 2
            Rect(x, y, x + w, y + h)
        }
        else -> Rect(0, 0, width, height)
    }
}

/**
 * Fits the bitmap with scaleBitmap, then paints each foreground layer over the area the image
 * occupies. Layers are painted in list order, so later layers sit on top. Gradient layers use
 * createRectGradientShader, any other non-null layer paints its backgroundColor as a solid fill,
 * and null layers and unparsable colors are skipped.
 */
fun drawBackgroundLayers(bitmap: Bitmap, width: Int, height: Int, scaleType: String?, foregroundLayers: List<BackgroundVO?>?, alpha: Float?): Bitmap {
    // Opacity is applied to the base image only, before the layers are drawn, so each overlay
    // keeps its own color alpha.
    val baseBitmap = scaleBitmap(bitmap, width, height, scaleType, alpha)
    // With no layers there is no copy: the fitted bitmap is returned directly.
    if (foregroundLayers.isNullOrEmpty()) return baseBitmap
    // Overlays are limited to the image rect, so letterbox areas stay transparent; FIT_CENTER 200
    // x 100 in 300 x 300, for example, gives the rect 0,75 to 300,225. Cover and crop types fill
    // the whole container.
    val fitRect = computeFitRect(bitmap, width, height, scaleType)
    // Bitmaps from scaleBitmap may be immutable, and a Canvas needs a mutable bitmap, so the
    // layers are drawn on a mutable copy.
    val result = baseBitmap.copy(Bitmap.Config.ARGB_8888, true)
    // The intermediate bitmap is recycled once it has been copied; the caller's bitmap is never
    // recycled here.
    if (baseBitmap != bitmap) baseBitmap.recycle()
    val canvas = Canvas(result)
    for (layer in foregroundLayers) {
        when (layer) {
            is LinearGradientBackgroundVO -> {
                val rawColors = layer.colors
                // Unlike applyGradientBackground, null or unparsable entries are dropped here, so
                // the color count can shrink and the offsets must match the filtered count.
                val colors = rawColors?.mapNotNull { it?.parseColorOrNull() }?.toIntArray()
                if (colors != null && colors.size > 1) {
                    val offsets = layer.offsets?.let { if (it.size == colors.size) it.toFloatArray() else null }
                    val shader = createRectGradientShader(fitRect, layer.orientation, colors, offsets)
                    val paint = Paint().apply { this.shader = shader; style = Paint.Style.FILL }
                    // Each layer is drawn with a fresh paint in the default source-over mode,
                    // blending onto whatever earlier layers left.
                    canvas.drawRect(fitRect.left.toFloat(), fitRect.top.toFloat(), fitRect.right.toFloat(), fitRect.bottom.toFloat(), paint)
                }
            }
            else -> {
                // Solid color overlay
                val colorStr = layer?.backgroundColor
                if (colorStr != null) {
                    val color = colorStr.parseColorOrNull()
                    if (color != null) {
                        val paint = Paint().apply { this.color = color; style = Paint.Style.FILL }
                        canvas.drawRect(fitRect.left.toFloat(), fitRect.top.toFloat(), fitRect.right.toFloat(), fitRect.bottom.toFloat(), paint)
                    }
                }
            }
        }
    }
    return result
}

/**
 * Create a LinearGradient shader for the given rect based on orientation.
 */
private fun createRectGradientShader(rect: Rect, orientation: String?, colors: IntArray, offsets: FloatArray?): Shader {
    // Orientation is upper-cased here, so case does not matter. Axis directions run along the
    // rect's center line and diagonals run corner to corner, with unknown or null names falling
    // back to top-to-bottom. Coordinates are absolute, so the gradient starts and ends at the
    // rect's edges rather than at the canvas edges.
    val (x1, y1, x2, y2) = when (orientation?.uppercase()) {
        "TOP_BOTTOM" -> listOf(rect.centerX().toFloat(), rect.top.toFloat(), rect.centerX().toFloat(), rect.bottom.toFloat())
        "BOTTOM_TOP" -> listOf(rect.centerX().toFloat(), rect.bottom.toFloat(), rect.centerX().toFloat(), rect.top.toFloat())
        "LEFT_RIGHT" -> listOf(rect.left.toFloat(), rect.centerY().toFloat(), rect.right.toFloat(), rect.centerY().toFloat())
        "RIGHT_LEFT" -> listOf(rect.right.toFloat(), rect.centerY().toFloat(), rect.left.toFloat(), rect.centerY().toFloat())
        "TOP_LEFT_BOTTOM_RIGHT" -> listOf(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
        "TOP_RIGHT_BOTTOM_LEFT" -> listOf(rect.right.toFloat(), rect.top.toFloat(), rect.left.toFloat(), rect.bottom.toFloat())
        "BOTTOM_LEFT_TOP_RIGHT" -> listOf(rect.left.toFloat(), rect.bottom.toFloat(), rect.right.toFloat(), rect.top.toFloat())
        "BOTTOM_RIGHT_TOP_LEFT" -> listOf(rect.right.toFloat(), rect.bottom.toFloat(), rect.left.toFloat(), rect.top.toFloat())
        else -> listOf(rect.centerX().toFloat(), rect.top.toFloat(), rect.centerX().toFloat(), rect.bottom.toFloat())
    }
    // CLAMP extends the end colors past the endpoints.
    return LinearGradient(x1, y1, x2, y2, colors, offsets, Shader.TileMode.CLAMP)
}

/**
 * Convenience function to layer multiple drawables on top of each other
 */
fun layerDrawables(vararg drawables: Drawable) = LayerDrawable(drawables)
