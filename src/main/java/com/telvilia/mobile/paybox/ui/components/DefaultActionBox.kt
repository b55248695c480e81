/*
 * Renders a tappable full-width box whose look comes from a DefaultActionBoxInfo. It draws a
 * background, clips it to rounded corners and draws a dashed rounded outline behind the content.
 * Inside sits a centered column with an optional 24dp icon above a bold centered title. The icon
 * source is chosen once: a non-blank URL loads through Coil's AsyncImage, otherwise a resource id
 * goes through painterResource, otherwise there is no icon and no spacer. Taps go straight to the
 * caller's onClick with a ripple.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.ui.theme.defaultTypography

/**
 * 점선 테두리, 선택적 아이콘(URL 또는 리소스), 가운데 정렬 제목을 가진 클릭 가능한 액션 박스
 */
@Composable
fun DefaultActionBox(
    info: DefaultActionBoxInfo,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clip comes first, so the background fill, the dashed outline and the ripple from clickable
    // are all bounded by the rounded shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(info.cornerRadius))
            .background(info.backgroundColor)
            .fillMaxWidth()
            .drawBehind {
                // Border width and dash lengths are Dp values converted to pixels at draw time, so
                // they scale with screen density. The pattern alternates dashOn drawn and dashOff
                // gap, starting at phase 0.
                val stroke = Stroke(
                    width = info.borderWidth.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(info.dashOn.toPx(), info.dashOff.toPx()), 0f)
                )
                // The stroke is centered on the edge of the full-size rectangle, so the outer half
                // of borderWidth falls outside the clip and is cut off.
                drawRoundRect(
                    color = info.dashColor,
                    cornerRadius = CornerRadius(info.cornerRadius.toPx()),
                    style = stroke
                )
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The align call centers the column even though the box uses TopStart. The 42dp padding on
        // every side sets how much space surrounds the content.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(42.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // A URL takes priority over a resource, so with both set only the URL icon shows;
                // a null or blank URL falls through to the resource.
                !info.iconUrl.isNullOrBlank() -> {
                    AsyncImage(
                        modifier = Modifier
                            .size(24.dp)
                            .testTag("ACTION_BOX_ICON"),
                        model = info.iconUrl,
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Both branches add the same 12dp gap, so the title sits equally far below either
                // icon; with neither set, the title is the only child.
                info.iconRes != null -> {
                    Image(
                        painter = painterResource(info.iconRes),
                        modifier = Modifier
                            .size(24.dp)
                            .testTag("ACTION_BOX_ICON"),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            // The title style starts from the theme's labelLarge and overrides only weight,
            // alignment and color.
            Text(
                text = info.title,
                style = defaultTypography().labelLarge.copy(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = info.textColor
                )
            )
        }
    }
}
