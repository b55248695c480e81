/*
 * Draws a full-width horizontal divider from a Divider model. Its height, colour and margin come
 * from the model, and the surface colour is used when no valid colour is given.
 */
package com.telvilia.mobile.paybox.ui.mapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.Divider
import com.telvilia.mobile.paybox.ui.components.DefaultDivider
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull

/**
 * A null, zero or negative height returns before anything is composed.
 */
@Composable
internal fun HorizontalDividerRenderer(divider: Divider) {
    // Nothing is drawn without a positive height
    val height = divider.height?.takeIf { it > 0 } ?: return
    // Padding is applied before height, so a height of 2 gives a 2dp line inside the margin.
    DefaultDivider(
        backgroundColor = divider.style?.backgroundColor?.toColorOrNull()
            ?: DefaultColor.surface,
        modifier = Modifier
            .padding(divider.style?.margin.marginToPaddingValues())
            .fillMaxWidth().height(height.dp)
    )
}
