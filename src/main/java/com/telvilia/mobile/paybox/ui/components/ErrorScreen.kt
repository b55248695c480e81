/*
 * Renders a stateless full-screen network error view: a close icon along the top edge and, below
 * it, a centred title, description and retry button. It keeps no state of its own and hands
 * dismissing and retrying straight to the caller's onDismissRequest and onRetry lambdas, so the
 * caller decides what happens next.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.ButtonSize
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.theme.defaultTypography

@Composable
fun ErrorScreen(
    onDismissRequest: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner column below takes all the height left after this icon, so the icon sits at
        // the top, and align(Alignment.End) pushes it to the end edge. clip and clickable come
        // before padding, so the tap area and ripple include the padding: 20 + 2×18 = 56 dp wide
        // and 20 + 2×17 = 54 dp tall, with ExtraLarge rounded corners. The test tag lets UI tests
        // find the close button.
        Image(
            painter = painterResource(R.drawable.icon_close),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(ShapeDefaults.ExtraLarge)
                    .clickable(onClick = onDismissRequest)
                    .align(Alignment.End)
                    .padding(horizontal = 18.dp, vertical = 17.dp)
                    .size(20.dp)
                    .testTag("CLOSE_BUTTON"),
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both text styles copy the shared typography and override only weight or colour. The
            // description colour is a fixed ARGB literal, not a theme colour.
            Text(
                text = stringResource(R.string.paybox_network_error_title),
                style =
                    defaultTypography().labelLarge
                        .copy(fontWeight = FontWeight.Bold)
                        .copy(color = DefaultColor.onSurface),
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.paybox_network_error_desc),
                style =
                    defaultTypography().labelMedium
                        .copy(color = Color(0XFF637381)),
            )
            Spacer(Modifier.height(36.dp))
            // The retry click goes unchanged to onRetry, and the icon lambda emits nothing.
            ctaButton(
                text = stringResource(R.string.paybox_retry),
                size = ButtonSize.LARGE,
                buttonModifier = Modifier.wrapContentWidth(),
                icon = { },
                onClick = onRetry,
            )
        }
    }
}
