/*
 * Draws a bottom sheet as an overlay inside the current layout: a full-size Box holds an optional
 * tap-to-dismiss scrim and a bottom-aligned white panel that slides vertically. Visibility is read
 * from LightweightBottomSheetState. The panel measures its own height, and that height sets how
 * far down the hidden panel is pushed. animateIntAsState then moves translationY between that
 * offset and zero, and reports each settled animation back to the state.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * LightweightBottomSheet
 *
 * Compose 오버레이로 직접 렌더링하는 경량 BottomSheet.
 *
 * - 새 window 생성 없음
 * - 기본 TweenSpec 200ms 애니메이션
 */
@Composable
fun LightweightBottomSheet(
    state: LightweightBottomSheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    animationSpec: AnimationSpec<Int> = tween(durationMillis = 200),
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    sheetContent: @Composable BoxScope.() -> Unit
) {
    // 실제 sheet 높이를 레이아웃 패스에서 측정
    var sheetHeightPx by remember { mutableStateOf(0) }
    // The screen height from the configuration, in dp and converted to px, is only the hidden
    // offset used until the panel has been measured.
    val density = LocalDensity.current
    val screenHeightPx = with(density) {
        LocalConfiguration.current.screenHeightDp.dp.roundToPx()
    }
    // When hidden, the panel is pushed down by this bottom navigation-bar inset on top of its own
    // height. For example, a 600px sheet and a 48px inset give a hidden offset of 648.
    val navBarBottomPx = WindowInsets.navigationBars.getBottom(density)

    // translationY: sheet이 화면 아래에서 올라오는 애니메이션
    // 첫 프레임 전 fallback으로 screenHeightPx를 사용하되, 측정 완료 후 실제 sheet 높이 사용
    val targetOffset = when {
        // Zero means the panel rests in its laid-out position at the bottom of the Box.
        state.isVisible -> 0
        sheetHeightPx > 0 -> sheetHeightPx + navBarBottomPx  // 실제 높이 + nav bar
        else -> screenHeightPx
    }
    // The listener runs whenever the animation settles, whether the sheet is showing or hiding.
    // finishAnimation only changes state while it is Animating.
    val sheetOffsetY by animateIntAsState(
        targetValue = targetOffset,
        animationSpec = animationSpec,
        finishedListener = { state.finishAnimation() }
    )

    // The scrim is declared before the panel, so the panel draws above it and receives touches
    // first.
    Box(modifier = modifier.fillMaxSize()) {
        // 배경 scrim: visible 상태일 때만 렌더링 (hidden 상태에서 touch intercept 없음)
        if (state.isVisible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(scrimColor)
                    .pointerInput(Unit) {
                        // A tap on the scrim only asks the caller to dismiss. Visibility changes
                        // only if the caller updates the state.
                        detectTapGestures(onTap = { onDismissRequest() })
                    }
            )
        }

        // BottomSheet 본체: 좌우 full 너비, 하단 고정
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .windowInsetsPadding(windowInsets)
                .onGloballyPositioned { coordinates ->
                    val height = coordinates.size.height
                    // Zero heights are ignored so the measured value never falls back to the
                    // fallback case. Equal heights are skipped to avoid needless state writes and
                    // recompositions.
                    if (height > 0 && height != sheetHeightPx) {
                        sheetHeightPx = height
                    }
                }
                .graphicsLayer { translationY = sheetOffsetY.toFloat() }
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { /* swallow: sheet 본체 탭이 scrim으로 전달되지 않도록 소비 */ }
        ) {
            // The content runs inside the panel's BoxScope, so it inherits the translation, clip
            // and white background.
            sheetContent()
        }
    }
}

/**
 * remember keeps one state instance across recompositions, so initiallyVisible is read only on
 * first composition.
 */
@Composable
fun rememberLightweightBottomSheetState(
    initiallyVisible: Boolean = false
): LightweightBottomSheetState = remember { LightweightBottomSheetState(initiallyVisible) }
