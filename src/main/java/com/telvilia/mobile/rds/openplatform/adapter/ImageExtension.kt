/*
 * Converts an ImageVO into an ImageState. createImageState either copies the caller's state or
 * starts a new one, and in both cases replaces the image and rebuilds the styles. Style building
 * starts from the existing style list and adds only the size, alpha and tint the VO sets. When the
 * VO disables tint, the feature-control service picks between removing the tint style and
 * overlaying a transparent tint.
 */
package com.telvilia.mobile.rds.openplatform.adapter

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.RemoteImage
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.util.getTintColorInt
import com.telvilia.mobile.rds.parts.util.getColorSafely

internal fun createImageState(
    vo: ImageVO?,
    context: Context,
    state: ImageState?
): ImageState? {
    // A null VO returns the given state unchanged, which may itself be null. A null url yields a
    // null image, so binding a VO without a url clears any earlier image.
    return vo?.let {
        if (state != null) {
            state.copy(
                image = it.url?.let { url -> RemoteImage(url) },
                styles = buildImageStyles(it, context, state.styles)
            )
        } else {
            ImageState(
                image = it.url?.let { url -> RemoteImage(url) },
                styles = buildImageStyles(it, context, null)
            )
        }
    } ?: state
}

private fun buildImageStyles(
    vo: ImageVO,
    context: Context,
    list: List<ComponentStyle<*>>?
): List<ComponentStyle<*>> {
    return ImageStyleBuilder(list).apply {
        // A width or height of zero or less is treated as unset and leaves any existing size style
        // in place. Alpha is applied for any value from 0 up, so a negative alpha is skipped.
        if (vo.width > 0f) {
            setWidthDp(vo.width)
        }
        if (vo.height > 0f) {
            setHeightDp(vo.height)
        }
        if (vo.alpha >= 0f) {
            setAlpha(vo.alpha)
        }
        vo.getTintColorInt()?.let {
            addTintColor(it)
        }
        // This runs after addTintColor, so disabling tint overrides a tint color from the VO.
        // Which lambda runs is decided by the feature-control service for the named flag.
        if (vo.disableTint) {
            (RdsExtensionServiceProvider.getInstance()
                .get(RDS_SERVICE_FEATURE_CONTROL) as RdsFeatureControlService).run(
                "RDS-4300_FIX_DISABLE_TINT_COLOR_IN_BUTTON",
                { disableTint() },
                {
                    applyTransparentTint(context)
                }
            )
        }
    }.build()
}

private fun ImageStyleBuilder.disableTint() {
    // Removes the TintColor style by its class, so this list carries no tint.
    removeStyle(ImageStyle.TintColor::class.java)
}

private fun ImageStyleBuilder.applyTransparentTint(context: Context) {
    // Keeps a tint style but makes it transparent, with the color resource resolved through the
    // given context.
    addTintColor(
        context.getColorSafely(R.color.rds_transparent)
    )
}
