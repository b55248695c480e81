/*
 * Applies image style changes to a ClipPathRoundImageView and supplies that view when inflating.
 * applyDiff walks only the styles the diff reports as changed. Corner radii and border width are
 * converted to pixels with the given density, and a removed radius or width becomes zero. A
 * removed border color falls back to the style's default, and the whole diff then goes to
 * applyStyleDiff.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import android.content.Context
import android.view.View

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.changes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density

internal fun ClipPathRoundImageView.applyDiff(diff: Diff<ImageState>, density: Density) {
    diff.changes { styles }
        .entries
        .forEach { (style, status) ->
            when (style) {
                is ComponentStyle.Radius -> {
                    when (status) {
                        is Diff.Status.Removed -> {
                            setCornerRadius(0f)
                        }
                        else -> {
                            // Each corner is set separately, so corners can differ, and each
                            // setter redraws only when its own value changes.
                            topStartRadius = style.value.topStart.toPx(density).value
                            topEndRadius = style.value.topEnd.toPx(density).value
                            bottomEndRadius = style.value.bottomEnd.toPx(density).value
                            bottomStartRadius = style.value.bottomStart.toPx(density).value
                        }
                    }
                }
                is ComponentStyle.BorderWidth -> {
                    borderWidth = if (status is Diff.Status.Removed) {
                        0f
                    } else {
                        style.valueDp.toPx(density).value
                    }
                }
                is ComponentStyle.BorderColor -> {
                    val value = if (status is Diff.Status.Removed) {
                        ComponentStyle.BorderColor.default.value
                    } else {
                        style.value
                    }

                    borderColor = StateList.toColorStateList(value)
                }
                else -> Unit
            }
        }

    applyStyleDiff(diff)
}

/**
 * Reuses the given view when it already is a ClipPathRoundImageView; any other view, or null, is
 * replaced by a new one.
 */
internal fun View?.ensureClipPathRoundImageView(context: Context): ClipPathRoundImageView {
    return this as? ClipPathRoundImageView ?: ClipPathRoundImageView(context)
}
