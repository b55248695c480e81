package com.telvilia.mobile.paybox.ui.feature.pin.renderer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.PinDots
import com.telvilia.mobile.paybox.ui.util.parseColor
import com.telvilia.mobile.paybox.ui.util.toPaddingValues

/**
 * PIN 코드 입력 상태를 시각적으로 표시하는 원형 점들(PinDots)을 렌더링합니다.
 *
 * **주요 기능:**
 * 1. 현재 입력된 길이(`pinCodeLength`)에 따라 점 채우기 상태 변경
 * 2. `PinDots` 모델에 정의된 색상 및 크기 적용
 * 3. 수평 중앙 정렬 및 간격 처리
 *
 * @param pinDots 점 스타일 정보
 * @param pinCodeLength 현재 입력된 PIN 코드 길이 (채워진 점의 개수)
 * @param modifier 외부 클라이언트 Modifier
 */
@Composable
fun PinDotsRenderer(
    pinDots: PinDots,
    pinCodeLength: Int,
    modifier: Modifier = Modifier
) {
    // 1. 색상 설정 (활성화/비활성화 상태)
    val filledColor = pinDots.filledColor?.let { rawColorStr ->
        parseColor(rawColorStr)
    } ?: defaultFilledColor

    // An unfilled color that is missing falls back to the light default below.
    val unfilledColor = pinDots.unfilledColor?.let { rawColorStr ->
        parseColor(rawColorStr)
    } ?: defaultUnfilledColor

    // 2. 크기 및 여백 설정
    val dotSize = (pinDots.pinSize?.width ?: 20).dp
    // spacedBy puts this gap only between dots. With the defaults the row is 6×20 + 5×16 = 200dp
    // wide, centered.
    val defaultSpacing = (pinDots.pinSpacing?.toInt() ?: 16).dp

    // The margin is applied before fillMaxWidth, so it insets the full-width row.
    val finalModifier = modifier
        .padding(pinDots.style?.margin.toPaddingValues())
        .fillMaxWidth()

    // 3. 점 렌더링 (PIN 자릿수만큼 반복)
    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = defaultSpacing,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        // The dot count is always PIN_DOT_COUNT, whatever pinCodeLength is. For example, length 2
        // fills dots 0 and 1 and leaves 2 to 5 unfilled. A length of 0 or less fills none, and 6
        // or more fills all.
        for (i in 0 until PIN_DOT_COUNT) {
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .clip(CircleShape)
                    .background(if (i < pinCodeLength) filledColor else unfilledColor)
            )
        }
    }
}


private const val PIN_DOT_COUNT = 6

private val defaultFilledColor = Color(0xFF346AFF)
private val defaultUnfilledColor = Color(0xFFDFE3E8)
