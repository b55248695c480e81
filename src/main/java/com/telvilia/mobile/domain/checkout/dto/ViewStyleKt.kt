/*
 * Applies a nullable ViewStyle to an Android View: applyStyle sets the background through
 * applyBackground and then sets padding, while applyBackground turns dp fields into pixels and
 * color strings into colors. A null style returns false and changes nothing.
 */
@file:JvmName("ViewStyleKt")

package com.telvilia.mobile.domain.checkout.dto

import android.graphics.Color
import android.view.View

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.domain.order.view.util.setRoundedBackground
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * Marks an unset style field; the <= 0 checks in applyBackground turn it into a zero radius or a
 * zero stroke.
 */
const val NO_DEFINE = -1

fun ViewStyle?.applyStyle(view: View): Boolean {
    return this?.let {
        it.applyBackground(view)
        // The result of applyStyle is whatever setPaddingDp returns, not the true returned by
        // applyBackground.
        view.setPaddingDp(it.leftPadding, it.topPadding, it.rightPadding, it.bottomPadding)
    } ?: false
}

fun ViewStyle?.applyBackground(view: View): Boolean {
    return this?.let { viewStyle ->
        view.setRoundedBackground(
                backgroundColor = WidgetUtil.parseColorOrDefault(viewStyle.backgroundColor, Color.TRANSPARENT),
                cornerRadiusPx = if (viewStyle.backgroundCornerRadius <= 0) 0F else //0 이하이면 0으로 처리, 값 있으면 px로 변환
                Dp.toPixels(viewStyle.backgroundCornerRadius, view.context),
                strokeWidthPx = if (viewStyle.backgroundStrokeWidth <= 0) 0 else Dp.toPixels(viewStyle.backgroundStrokeWidth, view.context), //0 이하이면 0으로 처리, 값 있으면 px로 변환
                strokeColor = WidgetUtil.parseColorOrDefault(viewStyle.backgroundStrokeColor, Color.TRANSPARENT)
        )
        true
    } ?: false
}
