/*
 * Builds the app's reusable Compose buttons, each a variant with its own sizing and styling.
 * CtaButton and OutlinedButton look up a ButtonSizeSpec from a ButtonSize, and that spec drives
 * their minimum height and font size. PlainButton and TextButton use fixed styling instead. Every
 * variant takes the caller's modifier first and passes onClick and enabled straight through, with
 * optional icons or images placed before and after the label.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.model.ButtonSize
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.theme.defaultTypography
import com.telvilia.mobile.paybox.ui.theme.shapes
import com.telvilia.mobile.paybox.ui.util.toSp

/**
 * Chooses between the theme's large and medium label styles. The typography is read from
 * defaultTypography() on each call, so it must run inside composition.
 */
@Composable
fun ButtonTextStyle(large: Boolean) =
    if (large) {
        defaultTypography().labelLarge
    } else {
        defaultTypography().labelMedium
    }

@Suppress("ktlint:standard:function-naming")
@Composable
fun CtaButton(
    text: String,
    size: ButtonSize = ButtonSize.X_LARGE,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The spec supplies plain numbers for minHeight, horizontalPadding and fontSize, and each is
    // converted to dp where it is used below.
    val spec = ButtonSizeSpec.findSpec(size)
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = spec.minHeight.dp),
        enabled = enabled,
        shape = shapes.extraSmall,
        contentPadding = PaddingValues(horizontal = spec.horizontalPadding.dp),
    ) {
        // Wrapping the content in a Row keeps the optional icons vertically centred with the
        // label.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 4dp gap is added only when an icon is present, so a button without icons has no
            // stray padding beside its label.
            leadingIcon?.let {
                it()
                Spacer(Modifier.width(4.dp))
            }
            // The font size is the spec number taken as dp and converted with toSp. The theme
            // label style is not used here, only a bold weight.
            Text(
                text = text,
                style =
                    TextStyle(
                        fontSize = spec.fontSize.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                    ),
            )
            trailingIcon?.let {
                Spacer(Modifier.width(4.dp))
                it()
            }
        }
    }
}

@Composable
fun OutlinedButton(
    text: String,
    textStyle: TextStyle,
    size: ButtonSize = ButtonSize.X_LARGE,
    borderColor: Color = DefaultColor.buttonOutline,
    leadingImageUrl: String? = null,
    trailingImageUrl: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The same spec lookup as CtaButton, but this button also stretches to full width after the
    // caller's modifier is applied.
    val spec = ButtonSizeSpec.findSpec(size)
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = spec.minHeight.dp),
        enabled = enabled,
        shape = shapes.extraSmall,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = DefaultColor.surface,
                contentColor = textStyle.color,
            ),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // The leading image gets only padding, so its size follows the loaded image. The trailing
        // image is fixed at 14dp.
        leadingImageUrl?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.padding(2.dp),
                colorFilter = ColorFilter.tint(textStyle.color),
            )
        }
        Text(
            text = text,
            style =
                TextStyle(
                    fontSize = spec.fontSize.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                ),
        )
        trailingImageUrl?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.padding(2.dp).size(14.dp),
                colorFilter = ColorFilter.tint(textStyle.color),
            )
        }
    }
}

@Composable
fun PlainButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Unlike the spec-driven buttons, this one has a fixed 44dp minimum height, square corners and
    // caller-supplied colours. It places no spacing between the icons and the label.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = 44.dp),
        enabled = enabled,
        shape = RectangleShape,
        colors = colors,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.let {
                it()
            }
            Text(
                text = text,
                style = defaultTypography().labelLarge.copy(fontWeight = FontWeight.Bold),
            )
            trailingIcon?.let {
                it()
            }
        }
    }
}

@Composable
fun TextButton(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // This is a clickable Row rather than a Material Button, so it has no container or minimum
    // size. Passing enabled = false only blocks clicks, so the dimmed look is applied to the text
    // below.
    Row(
        modifier =
            modifier
                .clickable(
                    enabled = enabled,
                    onClick = onClick,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon?.let { it() }
        // weight(1f, false) caps the label at the width left after the icons without forcing it to
        // fill that width. Long text therefore wraps up to 3 lines and then ellipsizes, and the
        // trailing icon stays visible.
        Text(
            text = text,
            modifier = Modifier.weight(1f, false),
            style =
                textStyle.copy(
                    color = if (enabled) textStyle.color else DefaultColor.disabledText,
                    fontWeight = FontWeight.Bold,
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        trailingIcon?.let { it() }
    }
}
