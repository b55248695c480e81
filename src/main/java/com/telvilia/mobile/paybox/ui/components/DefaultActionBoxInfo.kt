/*
 * Holds the styling for a dashed-border action box: a required title, colours, corner radius, dash
 * on/off lengths, border width and an optional icon given by URL or resource.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DefaultActionBoxInfo(
    val title: String,
    val dashColor: Color = Color(0xFFA6BEFF),
    val backgroundColor: Color = Color(0xFFF9FAFB),
    val textColor: Color = Color(0xFF346AFF),
    val cornerRadius: Dp = 8.dp,
    val dashOn: Dp = 8.dp,
    val dashOff: Dp = 2.dp,
    val borderWidth: Dp = 1.dp,
    val iconUrl: String? = null,
    val iconRes: Int? = null
)
