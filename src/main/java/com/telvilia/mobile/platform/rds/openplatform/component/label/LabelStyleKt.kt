/*
 * Lists the default label styles. Font color is resolved from a Context resource, and the other
 * six are shared companion instances; StrikeThrough, LetterSpacing, RichTextClickable, UnderLine
 * and LineHeight are left out.
 */
@file:JvmName("LabelStyleKt")

package com.telvilia.mobile.platform.rds.openplatform.component.label

import android.content.Context

fun defaultLabelStyles(context: Context) = listOf<LabelStyle<*>>(
    LabelStyle.FontColor.fromContext(context),
    LabelStyle.FontSize.defaultInstance,
    LabelStyle.MaxLines.defaultInstance,
    LabelStyle.TextEllipsis.defaultInstance,
    LabelStyle.FontWeight.defaultInstance,
    LabelStyle.FontStyle.defaultInstance,
    LabelStyle.TextAlignment.defaultInstance,
)
