/*
 * Loads an ImageVO icon into an ImageView: the URL is downloaded and handed to
 * ImageDownLoadAndApplyTint with the icon's tint color.
 */
@file:JvmName("ResultShortcutBarWithTextButtonKt")

package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.widget.ImageView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.hide

/**
 * 이미지 URL이 있으면 아이콘을 불러오고, 너비와 높이가 주어지면 그 크기로 맞춘다.
 * URL이 없으면 뷰를 숨긴다.
 */
fun loadImageIcon(imageView: ImageView, imageVO: ImageVO?, useDpSize: Boolean = true) {
    val imageIcon = imageVO?.takeIf { !it.url.isNullOrEmpty() }

    if (imageIcon != null) {
        // The size is set only when both sides are positive; otherwise the view keeps its current
        // size. For example, a width of 20 with useDpSize gives dpToPx(20).
        if (imageIcon.width > 0 && imageIcon.height > 0) {
            WidgetUtil.setSize(
                imageView,
                imageView.convertSize(useDpSize, imageIcon.width),
                imageView.convertSize(useDpSize, imageIcon.height),
            )
        }
        ImageLoader.with(imageView.context)
            .load(imageIcon.url)
            .downloadOnly()
            .into(ImageDownLoadAndApplyTint(imageView, imageIcon.tintColor))
    } else {
        hide(imageView)
    }
}

/**
 * When useDpSize is false, the values are used as raw pixels.
 */
private fun ImageView.convertSize(useDpSize: Boolean, size: Int): Int {
    return if (useDpSize) {
        dpToPx(size, context)
    } else {
        size
    }
}
