package com.telvilia.mobile.common.clickhook.callback

/**
 * 텍스트 변경 정보를 담는 데이터 클래스
 *
 * @property viewIdValue View의 ID 값
 * @property oldTextHash 변경 전 텍스트 해시
 * @property newTextHash 변경 후 텍스트 해시
 * @property depth 뷰 계층 깊이
 * @property indexInParent 부모 뷰에서의 인덱스
 */
data class TextChangeInfo(
  val viewIdValue: Int,
  val oldTextHash: Int,
  val newTextHash: Int,
  val depth: Int,
  val indexInParent: Int
)
