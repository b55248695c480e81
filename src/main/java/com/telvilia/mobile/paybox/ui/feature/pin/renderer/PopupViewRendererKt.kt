/*
 * Renders a popup described by a PopupView model as a Compose dialog. The dialog shows an optional
 * title row with a close icon, an optional divider, any rich-text content blocks and a row of
 * equal-width buttons. Each visual choice comes from the model, with a fixed default used wherever
 * a style field is null. User actions leave through three callbacks: onDismiss for dismissal,
 * onButtonClicked for links, and the optional logChannel for click logs. Nothing here holds state,
 * so whether the dialog is shown is decided entirely by the caller.
 */
package com.telvilia.mobile.paybox.ui.feature.pin.renderer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.telvilia.mobile.paybox.foundation.domain.extensions.clickLogs
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.ButtonType
import com.telvilia.mobile.paybox.foundation.domain.model.PopupView
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.components.DefaultRichText
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.adaptiveTextSize
import com.telvilia.mobile.paybox.ui.util.parseColor

/**
 * Draws one popup button whose look depends on whether its type is CTA. CTA buttons get a solid
 * fill, no border and white default text, while every other type gets a white fill and a 1dp
 * border. The fillMaxHeight below, combined with the parent row's IntrinsicSize.Min height, makes
 * every button in a row as tall as the tallest one.
 */
@Composable
private fun PopupButton(
    button: Button,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = false,
) {
    val isCta = button.buttonType == ButtonType.CTA
    val backgroundColor = if (isCta) Color(0xFF346AFF) else Color.White

    // A textColor from the model overrides the type-based default, which applies only when
    // textColor is null.
    val buttonTextColor = button.buttonText.textColor?.let { parseColor(it) }
        ?: if (isCta) Color.White else Color(0xFF212B36)

    val borderColor = if (isCta) Color.Transparent else Color(0xFFDFE3E8)

    val shape = RoundedCornerShape(4.dp)
    // CTA buttons take no border at all rather than a transparent stroke.
    val borderStroke = if (isCta) {
        null
    } else {
        BorderStroke(1.dp, borderColor)
    }

    // The 44dp minimum keeps short labels tappable, and because clickable sits on the whole
    // surface, the inner 12dp padding also responds to taps.
    Surface(
        modifier = modifier
            .heightIn(min = 44.dp)
            .fillMaxHeight()
            .clickable { onClick() },
        shape = shape,
        color = backgroundColor,
        border = borderStroke,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = button.buttonText.text,
                color = buttonTextColor,
                fontSize = 15.dp.adaptiveTextSize(isDarkTheme),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun PopupViewRenderer(
    popupView: PopupView,
    onDismiss: () -> Unit,
    onButtonClicked: (String?) -> Unit,
    logChannel: ((MainEvent) -> Unit)? = null,
    isDarkTheme: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The dialog's own dismiss request and the close icon both go to the same onDismiss, so
    // callers handle both in one place.
    Dialog(onDismissRequest = onDismiss) {
        // If the model gives no background color, the theme's DefaultColor.Surface is used.
        val backgroundColor = popupView.style?.backgroundColor?.let { parseColor(it) }
            ?: DefaultColor.Surface
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = backgroundColor,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The title forwards only SendClickLog actions, so link taps inside the title
                    // are ignored, unlike in the content blocks below. weight(1f) gives the title
                    // all width left over, pushing the close icon to the end.
                    popupView.titleRichText?.let {
                        DefaultRichText(
                            richText = it,
                            handler = { action ->
                                if (action is MainEvent.SendClickLog) {
                                    logChannel?.invoke(action)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            isDarkTheme = isDarkTheme,
                        )
                    }

                    // Only an explicit true shows the close icon.
                    if (popupView.hasCloseButton == true) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_pin_close),
                            contentDescription = "Close",
                            modifier = Modifier
                                .clickable { onDismiss() }
                                .padding(16.dp)
                                .size(24.dp),
                            tint = Color(0xFF919EAB),
                        )
                    }
                }

                // A missing height gives a 1dp line and missing margins give 0dp. For example,
                // margin left 16 with no height draws a 1dp line inset 16dp from the start.
                popupView.divider?.let {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = it.style?.margin?.left?.dp ?: 0.dp,
                                end = it.style?.margin?.right?.dp ?: 0.dp,
                            )
                            .height((it.height ?: 1).dp)
                            .background(it.style?.backgroundColor?.let { color -> parseColor(color) } ?: Color(0xFFDFE3E8)),
                    )
                }

                // A link tapped in any content block goes to onButtonClicked, so it behaves like a
                // button press, but no click log is sent for it here.
                popupView.contentRichText?.forEach {
                    DefaultRichText(
                        richText = it,
                        handler = { action ->
                            when (action) {
                                is MainEvent.HandleLink -> onButtonClicked(action.link)
                                is MainEvent.SendClickLog -> logChannel?.invoke(action)
                                else -> {}
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        isDarkTheme = isDarkTheme,
                    )

                }

                // A null or empty button list draws no button row at all.
                popupView.buttons?.let { buttons ->
                    if (buttons.isNotEmpty()) {

                        val firstButton = buttons.first()
                        val endButton = buttons.last()

                        // The row's padding is taken from button margins: top, bottom and start
                        // from the first button, and end from the last. Margins of middle buttons
                        // are ignored. With first left 16 and last right 20, the row is inset 16dp
                        // at the start and 20dp at the end. With one button, all four values come
                        // from it.
                        val paddingTop = firstButton.style?.margin?.top ?: 0
                        val paddingBottom = firstButton.style?.margin?.bottom ?: 0
                        val paddingStart = firstButton.style?.margin?.left ?: 0
                        val paddingEnd = endButton.style?.margin?.right ?: 0

                        // Each button has weight 1f with 8dp gaps, so widths are equal. For
                        // example, two buttons in 300dp get 146dp each.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min)
                                .padding(start = paddingStart.dp, top = paddingTop.dp, end = paddingEnd.dp, bottom = paddingBottom.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            buttons.forEach {
                                PopupButton(
                                    button = it,
                                    onClick = {
                                        onButtonClicked(it.link)
                                        clickLogs(it).ifEmpty { null }?.let { logs ->
                                            logChannel?.invoke(MainEvent.SendClickLog(logs))
                                        }
                                    },
                                    modifier = Modifier.weight(1f),
                                    isDarkTheme = isDarkTheme
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
