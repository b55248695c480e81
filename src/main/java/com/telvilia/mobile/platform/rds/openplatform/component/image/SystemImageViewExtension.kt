/*
 * Binds an ImageState diff onto an ImageView in two passes: bindImageView handles image content
 * and applyStyleDiff handles styling. When the image changes, the view first shows the
 * placeholder, or nothing, then receives the drawable for the new image. The view tag stored under
 * R.id.rds_imageview_id is the shared state that connects bindImageView with
 * applyDrawableIfTagged. Style entries are applied from computed changes, and any removed entry
 * resets the view to its default.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.hasChanged
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue

internal fun ImageView.bindImageView(diff: Diff<ImageState>) {
    val shouldDrawImage = diff.newValue(ImageState::selectNewImage)
    // A null new image also enters this branch, so the view falls back to the placeholder and the
    // tag is cleared.
    if (diff.hasChanged(ImageState::selectDiffImage) || shouldDrawImage == null) {
        val placeholder = diff.newValue(ImageState::selectNewLocalImage)
        if (placeholder != null) {
            placeholder.use(context) {
                setViewDrawable(it)
            }
        } else {
            setImageDrawable(null)
        }
        // The tag marks the image still expected, so a stale async load is ignored
        setTag(R.id.rds_imageview_id, shouldDrawImage)
        // The drawable produced for the image reaches the view only through the tag check below.
        shouldDrawImage?.use(context) {
            applyDrawableIfTagged(shouldDrawImage, it)
        }
    }
}

private fun ImageView.setViewDrawable(drawable: Drawable?) {
    setImageDrawable(drawable)
}

private fun ImageView.applyDrawableIfTagged(drawable: Image, placeholder: Drawable?) {
    val tagDrawable = getTag(R.id.rds_imageview_id) as? Image
    // Once the drawable is set, the tag is cleared, so any later callback for the same image is
    // ignored.
    if (tagDrawable != null && tagDrawable == drawable) {
        setTag(R.id.rds_imageview_id, null)
        setImageDrawable(placeholder)
    }
}

private fun ImageState.selectNewImage() = image
private fun ImageState.selectDiffImage() = image
private fun ImageState.selectNewLocalImage() = placeholder
internal fun ImageView.applyStyleDiff(diff: Diff<ImageState>) {
    diff.computeChanges(ImageState::selectStyleChanges).forEach { (style, status) ->
        when (style) {
            is ImageStyle.TintColor -> {
                // Every other status is treated as a removal, and the tint list and tint mode are
                // both cleared.
                if (status is Diff.Status.Added || status is Diff.Status.Updated) {
                    ImageViewCompat.setImageTintList(
                        this,
                        StateList.toColorStateList(style.value)
                    )
                    ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
                } else {
                    ImageViewCompat.setImageTintList(this, null)
                    ImageViewCompat.setImageTintMode(this, null)
                }
            }

            is ImageStyle.ScaleType -> {
                scaleType = if (status is Diff.Status.Added || status is Diff.Status.Updated) {
                    style.value.value
                } else {
                    // When a scale type is removed, the view falls back to the ImageView scale
                    // type wrapped by ImageStyle.ScaleType.DEFAULT.
                    ImageStyle.ScaleType.DEFAULT.value.value
                }
            }

            is ComponentStyle.ContentDescription -> {
                contentDescription = if (status is Diff.Status.Added || status is Diff.Status.Updated) {
                    style.value
                } else {
                    null
                }
            }
        }
    }
}

private fun ImageState.selectStyleChanges() = styles
