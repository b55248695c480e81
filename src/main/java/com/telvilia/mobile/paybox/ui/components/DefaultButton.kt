/*
 * Renders a Button model as one of four button styles chosen by its buttonType, optionally with a
 * tooltip bubble and a small triangular pointer stacked above it. DefaultButton decides the
 * layout: with a tooltip, the caller's modifier wraps a Column holding TooltipBubble and the
 * button; without one, it goes straight to the button. drawButton maps the model's text, colours,
 * margins and icons onto ctaButton, outlinedButton, plainButton or textButton, using DefaultColor
 * values whenever a colour string yields no colour. Each click path passes the button's link to
 * onClick and then reports click logging info.
 */
package com.telvilia.mobile.paybox.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.getImpressionLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.ButtonSize
import com.telvilia.mobile.paybox.foundation.domain.model.ButtonType
import com.telvilia.mobile.paybox.foundation.domain.model.Tooltip
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues
import com.telvilia.mobile.paybox.ui.util.toSp

/**
 * The pointer is 6dp wide and 10dp tall, so its tip sits 3dp from either side.
 */
private val arrowWidth = 6.dp
private val arrowHeight = 10.dp
private val tooltipCornerRadius = 4.dp
/**
 * Tooltip background used when the style has no colour or its colour string yields null.
 */
private val tooltipBackgroundColor = Color(0xFFFFC107)

// Downward-pointing triangle drawn under the tooltip bubble
private val triangleArrowShape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // For the 6dp by 10dp pointer, the path runs from the top-left corner to the top-right
        // corner and then to the bottom centre at (3dp, 10dp), so the flat edge meets the bubble
        // above.
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2, size.height)
            close()
        }
        // A generic outline is needed for an arbitrary path; clipping to it makes the background
        // fill only the triangle.
        return Outline.Generic(path)
    }
}

@Composable
fun DefaultButton(
    button: Button,
    modifier: Modifier = Modifier,
    minHeight: Dp = Dp.Unspecified,
    enabled: Boolean = true,
    onImpression: ((Map<String, Any?>) -> Unit)? = null,
    onClickLogging: ((Map<String, Any?>) -> Unit)? = null,
    onClick: (link: String) -> Unit,
) {
    val context = LocalContext.current

    // Dp.Unspecified means no minimum height, leaving the modifier unchanged.
    val innerModifier = if (minHeight != Dp.Unspecified) {
        Modifier.defaultMinSize(minHeight = minHeight)
    } else {
        Modifier
    }

    if (button.tooltip != null) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The null check above guarantees the cast succeeds.
            TooltipBubble(button.tooltip as Tooltip)
            // Here the caller's modifier sizes the Column, so the button only receives the
            // min-height modifier and fills the Column's width.
            drawButton(button, enabled, innerModifier.fillMaxWidth(), onClick, onClickLogging, context)
        }
    } else {
        // Without a tooltip, the caller's modifier and the optional min height are chained onto
        // the button itself.
        drawButton(button, enabled, modifier.then(innerModifier), onClick, onClickLogging, context)
    }

    // This sits in the composable body, so it fires on every composition of DefaultButton, not
    // only the first.
    onImpression?.invoke(button.getImpressionLoggingInfo())
}

@Composable
private fun TooltipBubble(tooltip: Tooltip) {
    // With no text, nothing is drawn, neither bubble nor pointer, while the button below still
    // renders.
    val tooltipText = tooltip.text ?: return
    val tooltipStyle = tooltip.style
    val bgColor = tooltipStyle?.backgroundColor?.toColorOrNull() ?: tooltipBackgroundColor
    // A numeric cornerRadius is read as dp, e.g. 8 becomes 8dp; otherwise the 4dp default applies.
    val cornerRadius = tooltipStyle?.cornerRadius?.dp ?: tooltipCornerRadius
    val textColor = tooltipText.textColor?.toColorOrNull() ?: Color.Black

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters: clip, then background, then padding, so the margin values become
        // inner spacing inside the coloured, rounded area.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .background(bgColor)
                .padding(tooltipStyle?.margin.toPaddingValues()),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = tooltipText.text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 12.dp.toSp(),
                ),
            )
        }
        // The pointer reuses bgColor, so it matches whatever colour the bubble resolved to.
        Box(
            modifier = Modifier
                .size(arrowWidth, arrowHeight)
                .clip(triangleArrowShape)
                .background(bgColor)
        )
    }
}

@Composable
private fun drawButton(
    button: Button,
    enabled: Boolean,
    modifier: Modifier,
    onClick: (String) -> Unit,
    onClickLogging: ((Map<String, Any?>) -> Unit)?,
    context: Context,
) {
    when (button.buttonType) {
        // Margin padding is applied before fillMaxWidth, so the button fills the width left inside
        // the margins; the CTA, OUTLINED and PLAIN branches all do this.
        ButtonType.CTA -> ctaButton(
            text = button.buttonText.text,
            buttonSize = button.buttonSize,
            modifier = modifier.padding(button.style?.margin.toPaddingValues()).fillMaxWidth(),
            enabled = enabled,
            leadingIcon = button.leadingIcon?.let { icon ->
                {
                    AsyncImage(
                        model = resolveIconUrl(context, icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size((button.leadingIcon?.size?.height ?: 16).dp),
                    )
                }
            },
            onClick = { onCtaButtonClick(onClick, button, onClickLogging) },
        )

        ButtonType.OUTLINED -> {
            val textColor = button.buttonText.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText
            // Only ButtonSize.X_LARGE switches buttonTextStyle's flag; every other size gets the
            // same style, recoloured below.
            val textStyle = buttonTextStyle(button.buttonSize == ButtonSize.X_LARGE)
                .copy(color = textColor)
            val borderColor = button.style?.outlineColor?.toColorOrNull() ?: DefaultColor.buttonOutline
            // Unlike the other branches, icons are resolved to URLs here and passed as values
            // rather than as composable lambdas.
            val leadingIcon = button.leadingIcon?.let { resolveIconUrl(context, it) }
            val trailingIcon = button.trailingIcon?.let { resolveIconUrl(context, it) }

            outlinedButton(
                text = button.buttonText.text,
                textStyle = textStyle,
                buttonSize = button.buttonSize,
                buttonBorderColor = borderColor,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                modifier = modifier.padding(button.style?.margin.toPaddingValues()).fillMaxWidth(),
                enabled = enabled,
                onClick = { onOutlinedButtonClick(onClick, button, onClickLogging) },
            )
        }

        // Container colour falls back to DefaultColor.surface and content colour to
        // DefaultColor.primary when the strings yield null.
        ButtonType.PLAIN -> plainButton(
            text = button.buttonText.text,
            modifier = modifier.padding(button.style?.margin.toPaddingValues()).fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = button.style?.backgroundColor?.toColorOrNull() ?: DefaultColor.surface,
                contentColor = button.buttonText.textColor?.toColorOrNull() ?: DefaultColor.primary,
            ),
            leadingIcon = button.leadingIcon?.let { icon ->
                {
                    AsyncImage(
                        model = resolveIconUrl(context, icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size(16.dp),
                    )
                }
            },
            trailingIcon = button.trailingIcon?.let { icon ->
                {
                    AsyncImage(
                        model = resolveIconUrl(context, icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size(16.dp),
                    )
                }
            },
            onClick = { onPlainButtonClick(onClick, button, onClickLogging) },
        )

        // TEXT ignores the style margin and does not fill the width; it uses the caller's modifier
        // as given.
        ButtonType.TEXT -> textButton(
            text = button.buttonText.text,
            textStyle = TextStyle(
                color = button.buttonText.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText,
                fontSize = 13.dp.toSp(),
                fontWeight = FontWeight.Bold,
            ),
            modifier = modifier,
            enabled = enabled,
            leadingIcon = null,
            trailingIcon = {
                button.trailingIcon?.let { icon ->
                    AsyncImage(
                        model = resolveIconUrl(context, icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(12.dp),
                    )
                }
            },
            onClick = { onTextButtonClick(onClick, button, onClickLogging) },
        )
    }
}

/**
 * onClick always runs before click logging, so if onClick throws, no click is logged; the three
 * handlers below follow the same order.
 */
private fun onTextButtonClick(
    onClick: (String) -> Unit,
    button: Button,
    onClickLogging: ((Map<String, Any?>) -> Unit)?,
) {
    onClick.invoke(button.link)
    onClickLogging?.invoke(button.getClickLoggingInfo())
}

/**
 * Same steps as onTextButtonClick, used by the CTA branch.
 */
private fun onCtaButtonClick(
    onClick: (String) -> Unit,
    button: Button,
    onClickLogging: ((Map<String, Any?>) -> Unit)?,
) {
    onClick.invoke(button.link)
    onClickLogging?.invoke(button.getClickLoggingInfo())
}

/**
 * Same steps as onTextButtonClick, used by the OUTLINED branch.
 */
private fun onOutlinedButtonClick(
    onClick: (String) -> Unit,
    button: Button,
    onClickLogging: ((Map<String, Any?>) -> Unit)?,
) {
    onClick.invoke(button.link)
    onClickLogging?.invoke(button.getClickLoggingInfo())
}

/**
 * Same steps as onTextButtonClick, used by the PLAIN branch.
 */
private fun onPlainButtonClick(
    onClick: (String) -> Unit,
    button: Button,
    onClickLogging: ((Map<String, Any?>) -> Unit)?,
) {
    onClick.invoke(button.link)
    onClickLogging?.invoke(button.getClickLoggingInfo())
}
