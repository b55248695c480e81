/*
 * Tag style values: a Type plus border, fill and text colours, defaulting to FILL, white, white,
 * black.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.graphics.Color
import com.telvilia.mobile.rds.parts.Type

data class RdsTagStyle(
    val type: Type = Type.FILL,
    val borderColor: Int = Color.WHITE,
    val solidColor: Int = Color.WHITE,
    val textColor: Int = Color.BLACK
)
