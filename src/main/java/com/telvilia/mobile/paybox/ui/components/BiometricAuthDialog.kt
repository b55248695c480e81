/*
 * Renders a modal biometric prompt card whose look follows a BiometricPromptDescription: a close
 * icon, a fingerprint icon, a bold title and a description line. In the Initial state the default
 * description shows in dark text. In the Fail state the fingerprint and the description turn red,
 * and the description is the system message when one is present, otherwise a stock failure string.
 * Back press and outside taps are switched off, so closing goes through the close icon's onDismiss
 * call instead.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.util.dpToSp

@Composable
fun BiometricAuthDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    description: BiometricPromptDescription = BiometricPromptDescription.Initial,
) {
    // Both flags are false, so back press and outside taps do not trigger onDismissRequest, and
    // the dialog stays on screen until the caller stops composing it.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
    ) {
        // The caller's modifier goes on the card surface rather than the inner columns, so any
        // size or padding passed in shapes the whole white card.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(4.dp),
            color = Color.White,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Modifier order matters here: clickable comes before padding, so the tap target
                // is the 20dp icon plus 16dp on each side (a 52dp square). align(End) pins it to
                // the top-right of the outer Column.
                Image(
                    painter = painterResource(id = R.drawable.ic_pin_close),
                    contentDescription = stringResource(R.string.paybox_close),
                    modifier =
                        Modifier
                            .align(Alignment.End)
                            .clickable { onDismiss() }
                            .padding(16.dp)
                            .size(20.dp),
                )

                // Top padding is zero because the close icon's own 16dp padding already spaces the
                // content below it.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Computed once and reused for the icon tint, the description text and the
                    // description color, so all three switch together.
                    val isFail = description is BiometricPromptDescription.Fail

                    // On failure the icon gets a red tint; otherwise the null filter keeps the
                    // drawable's own colors.
                    Image(
                        painter = painterResource(id = R.drawable.ic_fingerprint),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        colorFilter = if (isFail) ColorFilter.tint(Color(0xFFE12705)) else null,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.paybox_biometric_prompt_title),
                        color = Color(0xFF212B36),
                        fontSize = 18.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The cast cannot fail because isFail already checked the type. Fail(null)
                    // falls back to paybox_biometric_prompt_fail_desc, while Fail("Too many
                    // attempts") shows that message as given.
                    val descriptionText =
                        if (isFail) {
                            (description as BiometricPromptDescription.Fail).systemMessage
                                ?: stringResource(R.string.paybox_biometric_prompt_fail_desc)
                        } else {
                            stringResource(R.string.paybox_biometric_prompt_desc)
                        }

                    // The color matches the icon: red E12705 on failure, otherwise the same dark
                    // 212B36 used for the title.
                    Text(
                        text = descriptionText,
                        color = if (isFail) Color(0xFFE12705) else Color(0xFF212B36),
                        fontSize = 14.dp.dpToSp(),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
