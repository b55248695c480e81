/*
 * Sizes, tints, fades and asynchronously loads images described by ImageVO into Android views.
 * loadImage is the central path: it sets the ImageView scale type, hands over the placeholder,
 * then picks one image-loader call by a fixed priority and routes the result through one of the
 * handle* functions. Those functions apply the ImageVO alpha, then either pass the drawable to the
 * caller and signal OnAsyncCallUpdated, or invoke onSkip. The size helpers convert dp to pixels
 * and multiply by the factor from getFontScaleIfEnabled.
 */
package com.telvilia.mobile.rds.extension.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.ImageLoaderInputData
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_IMAGE_LOADER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPx

/**
 * Only these five names are matched by findScaleType, so any other scale type named in an ImageVO
 * falls back to FIT_CENTER.
 */
private val scaleTypes = listOf(
    ImageView.ScaleType.CENTER,
    ImageView.ScaleType.CENTER_CROP,
    ImageView.ScaleType.FIT_CENTER,
    ImageView.ScaleType.FIT_XY,
    ImageView.ScaleType.MATRIX
)

/**
 * Applies the scale type from [vo] to [this] [ImageView]
 */
fun ImageView.applyScaleType(vo: ImageVO?) {
    // A null vo or a null scaleType also yields FIT_CENTER, so the view's scale type is
    // overwritten on every call.
    scaleType = scaleTypes.findScaleType(vo?.scaleType)
}

/**
 * Returns the alpha value as an Int between 0 and 255
 */
fun ImageVO.getAlphaInt(): Int? = alpha.toFloat()
    .let { if (it in 0.0..1.0) it else null }
    ?.let { (it * 255).toInt() }

/**
 * Returns the scaled size as a Pair of width and height
 */
fun ImageVO.getScaledSize(context: Context): Pair<Int, Int>? {
    // getFontScaleIfEnabled is handed a check that is true only when applySystemFontSize equals
    // "APPLY".
    val systemFontScale = getFontScaleIfEnabled(context) { applySystemFontSize == "APPLY" }
    // Both dimensions must be positive; if dpToPx gives 72 for width and the scale is 1.5, the
    // width becomes 108 pixels.
    return if (width > 0 && height > 0) {
        Pair(
            (context.dpToPx(width) * systemFontScale).toInt(),
            (context.dpToPx(height) * systemFontScale).toInt()
        )
    } else {
        // A zero or negative value on either axis drops the whole pair, unlike
        // getPartialScaledSize, which keeps the valid axis.
        null
    }
}

/**
 * Finds a ScaleType by name
 */
private fun List<ImageView.ScaleType>.findScaleType(name: String?): ImageView.ScaleType {
    // Matching is by exact enum name, so "center_crop" or "CENTER_INSIDE" finds nothing and gives
    // FIT_CENTER.
    return name?.let { n -> find { scaleType -> scaleType.name == n } }
        ?: ImageView.ScaleType.FIT_CENTER
}

/**
 * Returns the scaled size as a Pair of width and height, returns null if both are null or zero or negative width and height
 */
internal fun ImageVO.getPartialScaledSize(context: Context): Pair<Int?, Int?>? {
    // Each axis is converted on its own, so width 20 and height 0 yields Pair(pixels, null) rather
    // than null.
    val systemFontScale = getFontScaleIfEnabled(context) { applySystemFontSize == "APPLY" }
    // Do not set the width or height to 0
    val w = takeIf { width > 0 }?.run { (context.dpToPx(width) * systemFontScale).toInt() }
    val h = takeIf { height > 0 }?.run { (context.dpToPx(height) * systemFontScale).toInt() }
    // Null only when neither axis is positive, so callers can tell "no size at all" from "one side
    // fixed".
    return if (w != null || h != null) Pair(w, h) else null
}

/**
 * Returns the tint color as an Int
 */
fun ImageVO.getTintColorInt(): Int? = tintColor?.parseColorOrNull()

/**
 * Returns the tint color as a ColorStateList
 */
fun ImageVO.getTintColorStateList(): ColorStateList? = getTintColorInt()?.toColorStateList

/**
 * Checks if the [ImageVO] has a non-empty URL
 */
fun ImageVO?.hasUrl(): Boolean = this?.url.orEmpty().isNotEmpty()


/**
 * Loads image into this view
 */
internal fun View.loadImage(
    vo: ImageVO?,
    skipToUpdate: () -> Boolean = { false },
    onUpdateImageDrawable: (Drawable) -> Unit,
    onSkip: (() -> Unit)? = null,
    updated: OnAsyncCallUpdated? = null,
    extensionServiceProvider: RdsExtensionServiceProvider,
    placeholder: Drawable? = EmptyDrawable(),
    onLoad: ((Any) -> Unit)? = null,
    forceLoad: Boolean = false,
    useMemoryCache: Boolean = false,
    memoryCacheDimensionPx: Int? = null,
    scope: String? = null,
    width: Int? = null,
    height: Int? = null
) {
    // Read once up front; the branches below and the ImageView casts in them rely on it.
    val isImageView = this is ImageView
    // Need to be called before loading the image
    if (this is ImageView) applyScaleType(vo)
    // hasUrl is false for a null vo, a null url or an empty url, and all of these go straight to
    // onSkip.
    if (vo?.hasUrl() == true) {
        // The placeholder is delivered before any load starts, so the caller shows it while the
        // request is in flight.
        placeholder?.let { onUpdateImageDrawable(it) }
        // Loads the animated variant of the image into the image view
        val gifOnLoad: ((View) -> Unit) = {
            loadAnimatedImage(vo, extensionServiceProvider, it as ImageView)
        }
        when {
            // Branches are tried in order and only the first match loads. TTI tracking wins even
            // when forceLoad or onLoad is set.
            isImageView && vo.enableTTITracking && vo.ttiTrackingKey != null -> {
                // Explicit width and height arguments override this per axis; for example, width
                // 100 with a null height uses 100 and the computed height, if any.
                val partialScaledSize = vo.getPartialScaledSize(context)
                extensionServiceProvider.get(RDS_SERVICE_IMAGE_LOADER).loadDrawable(
                    this as ImageView,
                    ImageLoaderInputData(
                        vo.url,
                        width ?: partialScaledSize?.first,
                        height ?: partialScaledSize?.second,
                        vo.isGif,
                        vo.enableTTITracking,
                        vo.ttiTrackingKey,
                        "ImageHelper"
                    )
                ) {
                    // The result is dropped if skipToUpdate reports true by the time it arrives.
                    handleDrawableResult(skipToUpdate, onUpdateImageDrawable, updated, onSkip, vo, it)
                }
            }

            // In this branch the loader writes into the ImageView itself, and the completion
            // callback adds the animated variant.
            forceLoad && isImageView -> {
                extensionServiceProvider.get(RDS_SERVICE_IMAGE_LOADER).load(
                    vo.url,
                    this as ImageView,
                    useMemoryCache,
                    memoryCacheDimensionPx,
                    onLoad
                ) {
                    updated?.onUpdated()
                    // The cast inside gifOnLoad is valid here because this branch requires
                    // isImageView.
                    gifOnLoad(this)
                }
            }

            // Reached by non-ImageView views too; onLoad is passed to the loader, and the result
            // goes to handleDrawableLoaded.
            onLoad != null || (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER).shouldAddGifSupport() && vo.isGif) -> {
                extensionServiceProvider.get(RDS_SERVICE_IMAGE_LOADER).loadDrawable(vo.url, null, onLoad) {
                    handleDrawableLoaded(this, onUpdateImageDrawable, updated, onSkip, it)
                }
            }

            // Both bitmap branches produce a BitmapDrawable. This one also passes useMemoryCache
            // to the loader.
            RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER).shouldFixRdsImageIssue() -> {
                extensionServiceProvider.get(RDS_SERVICE_IMAGE_LOADER).loadBitmap(vo.url, null, null, useMemoryCache) {
                    handleBitmapLoaded(skipToUpdate, onUpdateImageDrawable, this, updated, onSkip, vo, it)
                }
            }

            else -> {
                extensionServiceProvider.get(RDS_SERVICE_IMAGE_LOADER).loadBitmap(vo.url) {
                    handleBitmapResult(skipToUpdate, onUpdateImageDrawable, this, updated, onSkip, vo, it)
                }
            }
        }
    } else {
        // Runs synchronously when there is no URL, so no placeholder is shown and no loader is
        // called.
        onSkip?.invoke()
    }
}

private fun loadAnimatedImage(vo: ImageVO?, provider: RdsExtensionServiceProvider, imageView: ImageView) {
    // Only an AnimatedImageVO with a non-null animatedImageUrl triggers a second load, and only
    // when the gif-support flag is on.
    if (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER).shouldAddGifSupport()) {
        (vo as? AnimatedImageVO)?.animatedImageUrl?.let { url ->
            provider.get(RDS_SERVICE_IMAGE_LOADER).loadDrawable(url, null, null) {
                // The loaded drawable replaces whatever the forceLoad request put into the image
                // view.
                setDrawableAndAnimate(imageView, it)
            }
        }
    }
}

private fun setDrawableAndAnimate(view: ImageView, drawable: Drawable?) {
    view.setImageDrawable(drawable)
    // Posted so the stop runs on the view's queue after the drawable has been set.
    view.post { stopAnimatedDrawable(view) }
}

private fun stopAnimatedDrawable(view: ImageView) {
    // AnimatedImageDrawable exists only from API 28, so older devices skip this check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val drawable = view.drawable
        if (drawable is AnimatedImageDrawable) drawable.stop()
    }
}

private fun handleDrawableResult(
    skipToUpdate: () -> Boolean,
    onUpdateImageDrawable: (Drawable) -> Unit,
    updated: OnAsyncCallUpdated?,
    onSkip: (() -> Unit)?,
    vo: ImageVO,
    imageDrawable: Drawable?
) {
    // Checked first, so a stale view gets neither the image, the alpha, nor onSkip.
    if (skipToUpdate()) return
    if (imageDrawable != null) {
        // The alpha is applied only if it lies within 0.0..1.0; for example, 0.5 gives 127, while
        // 1.2 leaves the drawable unchanged.
        vo.getAlphaInt()?.let { imageDrawable.alpha = it }
        onUpdateImageDrawable(imageDrawable)
        updated?.onUpdated()
    } else {
        onSkip?.invoke()
    }
}

/**
 * Unlike handleDrawableResult, it neither consults skipToUpdate nor applies the ImageVO alpha; the
 * view parameter is not read.
 */
private fun handleDrawableLoaded(
    view: View,
    onUpdateImageDrawable: (Drawable) -> Unit,
    updated: OnAsyncCallUpdated?,
    onSkip: (() -> Unit)?,
    it: Drawable?
) {
    if (it != null) {
        onUpdateImageDrawable(it)
        updated?.onUpdated()
    } else {
        onSkip?.invoke()
    }
}

private fun handleBitmapLoaded(
    skipToUpdate: () -> Boolean,
    onUpdateImageDrawable: (Drawable) -> Unit,
    view: View,
    updated: OnAsyncCallUpdated?,
    onSkip: (() -> Unit)?,
    vo: ImageVO,
    bitmapResult: Bitmap?
) {
    if (skipToUpdate()) return
    if (bitmapResult != null) {
        // The context may be null here, in which case resources is passed as null.
        val drawable = BitmapDrawable(view.context?.resources, bitmapResult)
        vo.getAlphaInt()?.let { drawable.alpha = it }
        onUpdateImageDrawable(drawable)
        updated?.onUpdated()
    } else {
        onSkip?.invoke()
    }
}

/**
 * Same steps as handleBitmapLoaded, reached from the default branch that calls loadBitmap with
 * only the URL.
 */
private fun handleBitmapResult(
    skipToUpdate: () -> Boolean,
    onUpdateImageDrawable: (Drawable) -> Unit,
    view: View,
    updated: OnAsyncCallUpdated?,
    onSkip: (() -> Unit)?,
    vo: ImageVO,
    bitmapResult: Bitmap?
) {
    // A true result means the view no longer wants this image, so the bitmap is discarded and
    // onSkip is not called.
    if (skipToUpdate()) return
    if (bitmapResult != null) {
        val drawable = BitmapDrawable(view.context?.resources, bitmapResult)
        vo.getAlphaInt()?.let { drawable.alpha = it }
        onUpdateImageDrawable(drawable)
        updated?.onUpdated()
    } else {
        onSkip?.invoke()
    }
}

/**
 * The argument form of [getScaledSize] that several callers use.
 */
fun getScaledSize(vo: ImageVO, context: Context): Pair<Int, Int>? = vo.getScaledSize(context)

/**
 * Loads one icon of this view: applyIcon gets the placeholder, then the loaded drawable unless
 * isStaleTag says the view was bound to other data meanwhile. Without a URL, clearIcon runs.
 */
fun View.applyImage(
    imageVO: ImageVO?,
    isStaleTag: () -> Boolean,
    applyIcon: (Drawable) -> Unit,
    clearIcon: () -> Unit,
    extensionProvider: RdsExtensionServiceProvider
) = loadImage(
    vo = imageVO,
    skipToUpdate = isStaleTag,
    onUpdateImageDrawable = applyIcon,
    onSkip = clearIcon,
    extensionServiceProvider = extensionProvider
)
