/*
 * View extensions used by the rolling-text widget. The icon helper hides the image when there is
 * no URL, and otherwise sizes, loads and tints it. The other helpers set padding from dp values
 * and replace a view's size.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

internal fun ImageView.setIcon(image: ImageVO?) {
    // The image passes on only when its URL is non-empty, so a null image and an empty URL both
    // reach the hide branch.
    image?.run {
        val isEnabled = !url.isNullOrEmpty()
        if (isEnabled) this else null
    }.apply {
        if (this == null) {
            this@setIcon.hide()
            return
        }

        show()
        val width = width.dpToPx(context)
        val height = height.dpToPx(context)
        // Both sizes must be positive to be used; e.g. 0 by 24 falls back to wrap_content in both
        // directions.
        if (width > 0 && height > 0) {
            this@setIcon.setSize(width, height)
        } else {
            this@setIcon.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        ImageLoader.with(context).load(url).into(this@setIcon)
        imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(tintColor))
    }
}

internal fun View.applyPadding(style: StyleVO?) {
    if (style == null) return

    // Padding is relative, so leftSpace maps to start and rightSpace to end in right-to-left
    // layouts.
    setPaddingRelative(
        style.leftSpace.dpToPx(context),
        style.topSpace.dpToPx(context),
        style.rightSpace.dpToPx(context),
        style.bottomSpace.dpToPx(context))
}

private fun View.setSize(width: Int, height: Int) {
    // Existing layout params are reused so their subclass is kept; only a view without params gets
    // plain ViewGroup.LayoutParams.
    layoutParams = layoutParams?.apply {
        this.width = width
        this.height = height
    } ?: ViewGroup.LayoutParams(width, height)
}
