/*
 * Draws a radio button as three stacked circles on a Canvas, with fill, outline and dot colors
 * chosen from the enabled and selected flags by three private helpers. The composable wraps each
 * color in rememberUpdatedState and passes the State objects to drawRadioButton, which reads their
 * values inside the draw block. Click handling, ripple and the RadioButton role are attached only
 * when onClick is supplied.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.ui.theme.DefaultColor

private val RadioButtonSize: Dp = 24.dp
private val StrokeWidth: Dp = 1.dp
private val InnerDotSize: Dp = 10.dp

@Composable
fun DefaultRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    onClick: (() -> Unit)? = null
) {
    // Each color is held as State and read in the draw lambda, so a recomposition with new flags
    // redraws with the latest colors.
    val dotColor = rememberUpdatedState(newValue = dotColor(enabled, selected))
    val outlineColor = rememberUpdatedState(newValue = outlineColor(enabled, selected))
    val fillColor = rememberUpdatedState(newValue = fillColor(enabled, selected))

    // With a null onClick no selectable modifier is added, so the button shows state but has no
    // click, ripple or radio semantics.
    val selectableModifier =
        if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = rememberRipple(),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
        } else {
            Modifier
        }

    // selectable sits before wrapContentSize and requiredSize, so the touch and ripple area
    // follows the caller's constraints while the drawing is forced to 24dp and centred within it.
    val radioModifier =
        modifier
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(RadioButtonSize)

    Canvas(modifier = radioModifier) {
        drawRadioButton(fillColor, outlineColor, dotColor, this)
    }
}

private fun drawRadioButton(
    fillColor: State<Color>,
    outlineColor: State<Color>,
    dotColor: State<Color>,
    canvas: DrawScope
) {
    with(canvas) {
        // The stroke is centred on the circle's path, so half the stroke width is taken off the
        // radius to keep the outline inside the box. At density 2: (48 - 2) / 2 = 23px, and the
        // 2px stroke reaches 24px, the box edge.
        val radius = (RadioButtonSize.toPx() - StrokeWidth.toPx()) / 2f
        // Order matters: the fill goes first, the outline is drawn over its rim, and the dot is
        // painted last, on top.
        drawCircle(
            color = fillColor.value,
            radius = radius,
            style = Fill,
        )
        drawCircle(
            color = outlineColor.value,
            radius = radius,
            style = Stroke(width = StrokeWidth.toPx()),
        )
        // The dot has a fixed 5dp radius and is drawn in every state; only its color changes.
        drawCircle(
            color = dotColor.value,
            radius = (InnerDotSize / 2f).toPx(),
            style = Fill,
        )
    }
}

/**
 * Disabled is checked first, so a selected but disabled button gets the fixed literal fill instead
 * of primary.
 */
private fun fillColor(enabled: Boolean, selected: Boolean): Color = when {
    !enabled -> Color(0xFFF1F4F6)
    selected -> DefaultColor.primary
    else -> DefaultColor.surface
}

/**
 * The dot uses the surface color only when the button is both enabled and selected. Every other
 * case, including selected but disabled, uses unselectedCheckboxDot.
 */
private fun dotColor(enabled: Boolean, selected: Boolean): Color = when {
    enabled && selected -> DefaultColor.surface
    else -> DefaultColor.unselectedCheckboxDot
}

private fun outlineColor(enabled: Boolean, selected: Boolean): Color = when {
    !enabled -> DefaultColor.unselectedCheckboxDot
    selected -> DefaultColor.primary
    else -> DefaultColor.unselectedCheckboxOutline
}
