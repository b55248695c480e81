/*
 * Shows a predefined placeholder on an ImageView from an ImageVO. The VO's placeholder value is
 * resolved through ImagePredefinedPlaceholder.of, and its type selects whether a drawable resource
 * is set or a color is painted as a ColorDrawable.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.image

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO

fun ImageView.setImagePlaceholder(vo: ImageVO?) {
    // The view is left untouched when the VO is null or its placeholder resolves to no predefined
    // entry.
    val imagePlaceHolder = ImagePredefinedPlaceholder.of(vo?.placeholder) ?: return
    when (imagePlaceHolder.placeholderType) {
        ImagePredefinedPlaceholderType.DRAWABLE -> setImageResource(imagePlaceHolder.placeholderRes)
        ImagePredefinedPlaceholderType.COLOR -> setColorPlaceholder(imagePlaceHolder.placeholderRes)
    }
}

private fun ImageView.setColorPlaceholder(colorRes: Int) {
    // Falls back to the raw value when it is not a resolvable color resource
    val color = try {
        ContextCompat.getColor(context, colorRes)
    } catch (e: Throwable) {
        colorRes
    }
    setImageDrawable(ColorDrawable(color))
}
