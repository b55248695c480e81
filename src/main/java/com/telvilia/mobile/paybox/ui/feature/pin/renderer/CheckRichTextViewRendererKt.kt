package com.telvilia.mobile.paybox.ui.feature.pin.renderer

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.extensions.loggingInfos
import com.telvilia.mobile.paybox.foundation.domain.model.CheckRichTextView
import com.telvilia.mobile.paybox.foundation.domain.model.HorizontalAlignment
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.components.DefaultRichText
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.util.parseColor
import com.telvilia.mobile.paybox.ui.util.toPaddingValues

/**
 * 체크 가능한 리치 텍스트 위젯을 렌더링합니다.
 * 
 * **주요 기능:**
 * 1. 좌측 체크박스 아이콘 렌더링 및 클릭 처리
 * 2. 체크 상태에 따른 색상 애니메이션 (Checked/Unchecked)
 * 3. 내부 리치 텍스트 영역 렌더링 (링크, 로깅 등 지원)
 * 4. 수평 정렬(Start/Center/End) 적용
 * 
 * **상태 관리:**
 * - `checkedColor`: 체크된 상태의 아이콘 색상
 * - `uncheckedColor`: 체크되지 않은 상태의 아이콘 색상
 * 
 * @param checkRichTextView 렌더링할 체크 리치 텍스트 객체
 * @param checked 체크 상태 (true = 체크됨, false = 체크 안됨)
 * @param onCheckedChange 체크 상태 변경 콜백
 * @param onLinkClicked 내부 RichText의 링크 클릭 처리 콜백
 * @param onSendClickLog 로깅 이벤트 전송 콜백
 * @param modifier 외부 클라이언트 Modifier
 * @param member 내부 RichText에 전달되는 값
 */
@Composable
fun CheckRichTextViewRenderer(
    checkRichTextView: CheckRichTextView,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
    onSendClickLog: ((MainEvent) -> Unit)? = null,
    modifier: Modifier = Modifier,
    member: Boolean = false
) {
    // 1. 체크박스 색상 및 크기 설정
    val checkedColor = checkRichTextView.checkbox?.checkedColor?.let { parseColor(it) } ?: defaultCheckedColor
    val uncheckedColor = checkRichTextView.checkbox?.uncheckedColor?.let { parseColor(it) } ?: defaultUncheckedColor
    // Only the width is read, and it sets both sides of a square icon. It defaults to 20dp when
    // the checkbox, its size or its width is missing.
    val boxSize = (checkRichTextView.checkbox?.size?.width ?: 20).dp

    // 2. 색상 애니메이션 (체크박스 상태 변경 시)
    val animatedColor = animateColorAsState(if (!checked) uncheckedColor else checkedColor).value
    // The margin is applied before fillMaxWidth, so it insets the full-width row instead of adding
    // to it.
    val finalModifier = modifier
        .padding(checkRichTextView.style?.margin.toPaddingValues())
        .fillMaxWidth()

    // 3. 수평 정렬 설정 (CENTER/RIGHT, 그 외에는 Start)
    val horizontalArrangement = when (checkRichTextView.alignment) {
        // LEFT, null and any other value fall through to Start.
        HorizontalAlignment.CENTER -> Arrangement.Center
        HorizontalAlignment.RIGHT -> Arrangement.End
        else -> Arrangement.Start
    }

    // 4. 레이아웃 렌더링
    Row(
        modifier = finalModifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 4-1. 체크박스 아이콘 렌더링 및 클릭 처리
        Image(
            painter = painterResource(id = R.drawable.ic_common_check),
            contentDescription = null,
            modifier = Modifier
                .size(boxSize)
                .toggleable(
                    value = checked,
                    role = Role.Checkbox,
                    onValueChange = { newChecked ->
                        logCheckboxClick(
                            checkRichTextView = checkRichTextView,
                            previousChecked = checked,
                            newChecked = newChecked,
                            onLogEvent = onSendClickLog
                        )
                        onCheckedChange(newChecked)
                    }
                ),
            colorFilter = ColorFilter.tint(animatedColor)
        )

        // The icon-to-text gap is fixed and cannot be set from the model.
        Spacer(modifier = Modifier.width(6.dp))

        // 4-2. 리치 텍스트 컨텐츠 렌더링 및 이벤트 핸들링
        DefaultRichText(
            richText = checkRichTextView.richText,
            member = member,
            onEvent = { event ->
                when (event) {
                    is MainEvent.HandleLink -> onLinkClicked(event.link)
                    is MainEvent.SendClickLog -> onSendClickLog?.invoke(event)
                    else -> Unit
                }
            }
        )
    }
}

/**
 * 체크박스 클릭 로깅 이벤트를 전송하는지 결정하고 처리합니다.
 */
fun logCheckboxClick(
    checkRichTextView: CheckRichTextView,
    previousChecked: Boolean,
    newChecked: Boolean,
    onLogEvent: ((MainEvent) -> Unit)?
) {
    val loggingInfos = checkRichTextView.loggingInfos
    // With no logging infos, no SendClickLog event is sent. Callers still get onCheckedChange from
    // the toggle handler.
    if (loggingInfos.isEmpty()) {
        return
    }

    // `previousChecked` is the value captured when the toggle was composed. For a plain toggle it
    // is the opposite of `newChecked`, so a log reads UNCHECKED to CHECKED or the reverse.
    val previousStatus = previousChecked.toCheckboxStatus()
    val newStatus = newChecked.toCheckboxStatus()

    // Each logging info gets its own copy of `mandatory`, with the two checkbox status keys added.
    // Any existing entries under those keys are overwritten, and a null `mandatory` starts from an
    // empty map. The model's own infos are left unchanged because `copy` builds new objects.
    val tailoredLoggingInfos = loggingInfos.map { loggingInfo ->
        val updatedMandatory = (loggingInfo.mandatory ?: emptyMap()).toMutableMap().apply {
            put("previousCheckboxStatus", previousStatus)
            put("newCheckboxStatus", newStatus)
        }
        loggingInfo.copy(mandatory = updatedMandatory)
    }

    // A null onLogEvent means the tailored list is built but then dropped.
    onLogEvent?.invoke(MainEvent.SendClickLog(tailoredLoggingInfos))
}

/**
 * These strings are written into the log payload, so renaming them changes what is logged.
 */
private fun Boolean.toCheckboxStatus(): String = if (this) "CHECKED" else "UNCHECKED"

private val defaultCheckedColor = Color(0xFF346AFF)
private val defaultUncheckedColor = Color(0xFFC4CDD5)
