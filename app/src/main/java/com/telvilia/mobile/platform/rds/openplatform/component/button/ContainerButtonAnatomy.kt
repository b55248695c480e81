package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.content.Context
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * ## 개요
 * 텍스트와 선택적 아이콘을 포함한 컨테이너 버튼의 구조를 빌드하는 Anatomy이다.
 * 텍스트 전용 및 아이콘 포함 버튼을 생성하며, 외형(Appearance)과 색상(Color) 변형을 지원한다.
 *
 * ## 규약 (Contract)
 * - [Appearance]는 버튼 외형(FILL, OUTLINE, TINT)을 나타낸다.
 * - [Type.TEXT_ONLY]는 아이콘 없이 텍스트만 렌더링한다.
 * - [Type.ICON_TEXT]는 텍스트 좌측에 아이콘을 배치한다.
 * - [Type.TEXT_ICON]은 텍스트 우측에 아이콘을 배치한다.
 *
 * @see Appearance
 * @see Color
 * @see Type
 */
interface ContainerButtonAnatomy {

    enum class Appearance {
        FILL,
        OUTLINE,
        TINT
    }

    enum class Color {
        BLUE,
        BLUEGRAY
    }

    enum class Type {
        ICON_TEXT,
        TEXT_ICON,
        TEXT_ONLY
    }

    companion object {
        /**
         * 컨테이너 버튼 상태를 생성한다.
         *
         * @param context 스타일 생성에 필요한 Context
         * @param appearance 버튼 외형 타입
         * @param color 버튼 색상 타입
         * @param size 버튼 크기 설정
         * @param text 버튼에 표시할 텍스트
         * @param type 아이콘 배치 위치 (ICON_TEXT: 좌측, TEXT_ICON: 우측)
         * @param image 배치할 아이콘 이미지
         * @return 설정된 버튼 상태 객체
         */
        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            appearance: Appearance,
            color: Color,
            size: Size,
            text: CharSequence,
            type: Type = Type.TEXT_ONLY,
            image: Image? = null
        ): ContainerButtonState {
            // The section is closed in finally, so a throw from createStyles still ends the trace.
            // This pairing assumes isTracingEnabled returns the same value at both checks.
            try {
                if (isTracingEnabled()) {
                    Trace.beginSection(("ContainerButtonAnatomy" + "#build"))
                }
                val styles = createStyles(context, appearance, color, size)
                var buttonState = ContainerButtonState(
                    buttonText = text,
                    startImage = null,
                    endImage = null,
                    styles = styles
                )
                // The image goes to at most one slot. With TEXT_ONLY it is dropped even if not
                // null, and a null image leaves that slot empty.
                buttonState = when (type) {
                    Type.TEXT_ONLY -> buttonState
                    Type.ICON_TEXT -> buttonState.copy(startImage = image)
                    Type.TEXT_ICON -> buttonState.copy(endImage = image)
                }
                return buttonState
            } finally {
                if (isTracingEnabled()) {
                    Trace.endSection()
                }
            }
        }
    }
}
