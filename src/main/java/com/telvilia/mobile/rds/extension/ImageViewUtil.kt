/*
 * Binds ImageVO data to an ImageView: background styling, image loading with tint and alpha, click
 * binding and layout sizing. loadImage records the vo as a tag on the view before it starts
 * loading. The loader's skip check compares that tag with the vo, so a result that arrives after
 * the view was rebound to a different vo is skipped. On a successful load the drawable is tinted,
 * faded and set, and the scale type is applied when the A/B test flag is on. The two sizing
 * functions write scaled sizes, capped by optional limits, into layoutParams.
 */
@file:JvmName("ImageViewUtil")

package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyComponentStyle
import com.telvilia.mobile.rds.extension.util.applyScaleType
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.getPartialScaledSize
import com.telvilia.mobile.rds.extension.util.getScaledSize
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.tint
import kotlin.math.min

fun ImageView.applyImageStyle(vo: ImageVO?) {
    val componentStyle = toComponentStyle(vo)
    applyComponentStyle(componentStyle)
}

/**
 * Passes every argument explicitly, with the same values as the full overload's defaults, so it
 * behaves like that overload called with only vo.
 */
fun ImageView.loadImage(vo: ImageVO?) = loadImage(
    vo = vo,
    listener = null,
    extensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    bindAction = true,
    drawable = EmptyDrawable(),
    shouldCache = false,
    shouldAnimate = false,
    onLoaded = null,
    onFailed = null,
    placeholderResId = null,
    label = null,
    errorResId = null,
    fallbackResId = null
)

fun ImageView.loadImage(
    vo: ImageVO?,
    listener: OnClickListener? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    bindAction: Boolean = true,
    drawable: Drawable? = EmptyDrawable(),
    shouldCache: Boolean = false,
    shouldAnimate: Boolean = false,
    onLoaded: ((Drawable) -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    placeholderResId: Int? = null,
    label: String? = null,
    errorResId: Int? = null,
    fallbackResId: Int? = null
) {
    // The placeholder is set only when the vo differs from the stored tag, so rebinding the same
    // vo keeps the current image. A null drawable skips this reset entirely.
    if (isImageTagChanged(vo) && drawable != null) {
        apply {
            setImageDrawable(drawable)
            // The cast throws if the registered service is not an RdsABTestProvider.
            if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldFixRdsImageIssue()) {
                applyScaleType(vo)
            }
        }
    }
    // The tag must be recorded before the load; the check passed to it compares the view's
    // current tag with this vo, and a later loadImage on the same view replaces the tag.
    // The placeholder was handled above, so the loader gets none. The loader has no animation,
    // resource placeholder, error, fallback or label option.
    setImageTag(vo)
    loadImage(
        vo = vo,
        skipToUpdate = { isImageChanged(this, vo) },
        onUpdateImageDrawable = {
            applyTintAndAlpha(vo, this, it)
            onLoaded?.invoke(it)
        },
        onSkip = onFailed,
        extensionServiceProvider = extensionServiceProvider,
        placeholder = null,
        useMemoryCache = shouldCache,
    )

    // With bindAction false, any click handling already on the view is left as it is.
    if (bindAction) {
        bindClickAction(
            vo = vo?.action,
            trackingData = vo?.logging,
            listener = listener,
            extensionServiceProvider = extensionServiceProvider,
        )
    }
}

private fun isImageChanged(view: ImageView, vo: ImageVO?): Boolean {
    return view.isImageTagChanged(vo)
}

private fun applyTintAndAlpha(
    vo: ImageVO?,
    view: ImageView,
    drawable: Drawable,
) {
    // A missing or unparseable tintColor gives null, which leaves the drawable untinted.
    @ColorInt val tintColor = vo?.tintColor?.parseColorOrNull()

    var drawableWithColorFilter = if (tintColor != null) drawable.tint(tintColor) else drawable

    // Only values in [0, 1) change the alpha; for example, 0.5 gives (0.5 * 255).toInt() = 127. A
    // value of 1, above 1 or below 0 leaves the drawable's alpha unchanged, and apply mutates the
    // drawable itself.
    vo?.alpha?.let {
        // alpha
        if ((it < 1) && it >= 0) {
            drawableWithColorFilter = drawableWithColorFilter.apply {
                alpha = (it * 255).toInt()
            }
        }
    }

    view.setImageDrawable(drawableWithColorFilter)
    if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldFixRdsImageIssue()) {
        view.applyScaleType(vo)
    }
}

/**
 * Each dimension is capped separately, so the aspect ratio can change: a scaled size of 300x200
 * with maxWidth 250 becomes 250x200. A null vo or a null scaled size leaves the view untouched.
 */
fun ImageView.constrainImageSize(
    vo: ImageVO?,
    maxWidth: Int = 0,
    maxHeight: Int = 0,
) {
    vo ?: return
    val (width, height) = vo.getScaledSize(context) ?: return

    // a non-positive limit means no limit
    val maxTargetWidth = if (maxWidth > 0) min(width, maxWidth) else width
    val maxTargetHeight = if (maxHeight > 0) min(height, maxHeight) else height

    layoutParams?.let {
        it.width = maxTargetWidth
        it.height = maxTargetHeight
        this.layoutParams = it
    } ?: run {
        this.layoutParams = ViewGroup.LayoutParams(
            maxTargetWidth,
            maxTargetHeight
        )
    }
}

/**
 * Only the dimensions that getPartialScaledSize provides are written; existing layoutParams keep
 * their other dimension. Fresh params use WRAP_CONTENT for a missing dimension, and nothing
 * changes when both are missing.
 */
fun ImageView.applyImageLayoutSize(
    vo: ImageVO?,
    maxWidth: Int = 0,
    maxHeight: Int = 0,
) {
    vo ?: return
    val(boxWidth ,boxHeight) = vo.getPartialScaledSize(context) ?: return
    // a non-positive limit means no limit
    val targetWidth = boxWidth?.let { if (maxWidth > 0) min(it, maxWidth) else it }
    val targetHeight = boxHeight?.let { if (maxHeight > 0) min(it, maxHeight) else it }

    if (targetWidth == null && targetHeight == null) return

    layoutParams?.let {
        targetWidth?.let { width -> it.width = width }
        targetHeight?.let { height -> it.height = height }
        this.layoutParams = it
    } ?: run {
        this.layoutParams = ViewGroup.LayoutParams(
            targetWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            targetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

/**
 * Kotlin's != uses equals, so a distinct but equal ImageVO counts as unchanged. A view with no tag
 * and a null vo also count as unchanged.
 */
fun ImageView.isImageTagChanged(vo: ImageVO?): Boolean {
    return getTag(R.id.rds_image_view_tag_for_view) != vo
}

fun ImageView.setImageTag(vo: ImageVO?) {
    setTag(R.id.rds_image_view_tag_for_view, vo)
}

/**
 * Only the background fields are copied; every other style field keeps the ComponentStyleVO
 * default.
 */
private fun toComponentStyle(vo: ImageVO?): ComponentStyleVO? {
    if (vo == null) { return null }

    val componentStyleVO = ComponentStyleVO()
    val backgroundVO = BackgroundVO()
    with(backgroundVO) {
        cornerRadii = vo.cornerRadii
        borderWidth = vo.borderWidth
        borderColor = vo.borderColor
        backgroundColor = vo.backgroundColor
        cornerRadius = vo.cornerRadius
    }
    componentStyleVO.background = backgroundVO
    return componentStyleVO
}

/**
 * Hides the view when the vo has no url; otherwise shows it and loads the image.
 */
fun ImageView.loadOrGone(vo: ImageVO?) {
    // A null vo, a null url and an empty url all hide the view.
    if (vo?.url.isNullOrEmpty()) {
        visibility = android.view.View.GONE
        return
    }
    visibility = android.view.View.VISIBLE
    loadImage(vo)
}
