/*
 * Draws a plain colored block used as a divider, sized only by the caller's modifier and the
 * parent's constraints.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun DefaultDivider(
    color: Color,
    modifier: Modifier = Modifier
) {
    // The box has no content, so without a size from the modifier it may measure zero and show
    // nothing.
    Box(
        modifier = modifier
            .background(color = color)
    )
}
