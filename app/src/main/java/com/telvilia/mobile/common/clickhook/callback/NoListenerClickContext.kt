package com.telvilia.mobile.common.clickhook.callback

import android.graphics.Rect

/**
 * 리스너 없는 클릭 컨텍스트 정보
 *
 * 클릭 이벤트의 상세 정보를 담고 있습니다.
 *
 * @property viewClassName View 클래스 이름
 * @property viewIdName View ID name (없으면 null)
 * @property activityClassName Activity 클래스 이름
 * @property fragmentClassName Fragment 클래스 이름
 * @property isClickable View의 isClickable() 메서드 결과
 * @property isLongClickable View의 isLongClickable() 메서드 결과
 * @property hasOnClickListeners getHasOnClickListeners() 결과
 * @property viewBounds Rect(left, top, right, bottom) - View의 경계 사각형
 * @property clickX 클릭 X 좌표
 * @property clickY 클릭 Y 좌표
 * @property consecutiveClickCount 연속 클릭 횟수
 * @property timestamp 클릭이 발생한 시간
 * @property windowType 윈도우 타입 (Activity/Dialog/Popup/Other/Unknown)
 */
data class NoListenerClickContext(
  val viewClassName: String,
  val viewIdName: String?,
  val activityClassName: String?,
  val fragmentClassName: String?,
  val isClickable: Boolean,
  val isLongClickable: Boolean,
  val hasOnClickListeners: Boolean,
  val viewBounds: android.graphics.Rect?,
  val clickX: Float,
  val clickY: Float,
  val consecutiveClickCount: Int,
  val timestamp: Long,
  val windowType: WindowType,
) {
  /**
   * 윈도우 타입 열거형
   *
   * - ACTIVITY: Activity 윈도우
   * - DIALOG: Dialog 윈도우
   * - POPUP_WINDOW: PopupWindow 윈도우
   * - OTHER: 기타 타입
   * - UNKNOWN: 타입을 감지할 수 없음
   */
  enum class WindowType {
    /**
     * Entries follow declaration order, so inserting or reordering one changes their ordinal and
     * values() order. UNKNOWN means the window type could not be detected at all. OTHER means it
     * was detected but is not an Activity, Dialog or PopupWindow.
     */
    ACTIVITY,
    DIALOG,
    POPUP_WINDOW,
    OTHER,
    UNKNOWN,
  }
}
