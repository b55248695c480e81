package com.telvilia.mobile.common.clickhook.callback

/**
 * View 스냅샷 정보를 담는 불변 데이터 클래스
 *
 * 전후 View 상태 비교를 위한 View 정보를 저장합니다.
 *
 * @property hash View 해시
 * @property baseHash 기본 View 해시 (기본값: hash)
 * @property idValue View ID
 * @property textHash 텍스트 해시
 * @property flags 인코딩된 플래그 집합 (visible/selected/enabled/clickable/focused/checked)
 * @property backgroundFingerprint 배경 fingerprint
 * @property width View 너비
 * @property height View 높이
 * @property left View의 left 좌표
 * @property top View의 top 좌표
 * @property right View의 right 좌표
 * @property bottom View의 bottom 좌표
 * @property indexInParent 부모 내 인덱스
 * @property depth 깊이 레벨
 * @property childCount 자식 개수
 * @property ancestorContainerHash 조상 컨테이너의 hash (NO_CONTAINER = 없음)
 */
data class ViewState(
  val hash: Int,
  val baseHash: Int = hash,
  val idValue: Int,
  val textHash: Int,
  val flags: Int,
  val backgroundFingerprint: Int,
  val width: Int,
  val height: Int,
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int,
  val indexInParent: Int,
  val depth: Int,
  val childCount: Int,
  val ancestorContainerHash: Int = NO_CONTAINER
) {
  /**
   * 생성자 (flags Int를 내부 계산하는 생성자)
   */
  constructor(
    hash: Int,
    baseHash: Int = hash,
    idValue: Int,
    textHash: Int,
    isVisible: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    isClickable: Boolean,
    isFocused: Boolean,
    isChecked: Boolean,
    backgroundFingerprint: Int,
    width: Int,
    height: Int,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    indexInParent: Int,
    depth: Int,
    childCount: Int,
    ancestorContainerHash: Int = NO_CONTAINER
  ) : this(
    hash = hash,
    baseHash = baseHash,
    idValue = idValue,
    textHash = textHash,
    flags = buildFlags(isVisible, isSelected, isEnabled, isClickable, isFocused, isChecked),
    backgroundFingerprint = backgroundFingerprint,
    width = width,
    height = height,
    left = left,
    top = top,
    right = right,
    bottom = bottom,
    indexInParent = indexInParent,
    depth = depth,
    childCount = childCount,
    ancestorContainerHash = ancestorContainerHash
  )

  /**
   * These bit values define how flags is encoded. Changing one changes the meaning of every flags
   * value already built with the old layout.
   */
  companion object {
    /** 비트 플래그 정의 */
    const val FLAG_VISIBLE = 1 shl 0
    // Each flag takes its own bit, from 0 to 5, so flags stays within 0..63. For example, visible,
    // enabled and clickable give 1 or 4 or 8 = 13.
    const val FLAG_SELECTED = 1 shl 1
    const val FLAG_ENABLED = 1 shl 2
    const val FLAG_CLICKABLE = 1 shl 3
    const val FLAG_FOCUSED = 1 shl 4
    const val FLAG_CHECKED = 1 shl 5

    /** 컨테이너 조상이 없을 때 사용하는 sentinel 값 */
    const val NO_CONTAINER = Int.MIN_VALUE

    /**
     * 개별 Boolean 필드로부터 flags Int 계산
     */
    fun buildFlags(
      isVisible: Boolean,
      isSelected: Boolean,
      isEnabled: Boolean,
      isClickable: Boolean,
      isFocused: Boolean,
      isChecked: Boolean
    ): Int {
      // With every Boolean false the result is 0. The order of the ORs does not change the result.
      var flags = 0
      if (isVisible) flags = flags or FLAG_VISIBLE
      if (isSelected) flags = flags or FLAG_SELECTED
      if (isEnabled) flags = flags or FLAG_ENABLED
      if (isClickable) flags = flags or FLAG_CLICKABLE
      if (isFocused) flags = flags or FLAG_FOCUSED
      if (isChecked) flags = flags or FLAG_CHECKED
      return flags
    }

    /**
     * Before → After 사이의 변경 유형 감지
     *
     * Priority: visibility → text → property(flags/bg/bounds/childCount) → null(STABLE)
     *
     * @return 변경 유형이 있으면 해당 ChangeType, 없으면 null (STABLE)
     */
    fun detectChangeType(before: ViewState, after: ViewState): ChangeType? {
      // 1. Visibility 변경
      if (before.isVisible != after.isVisible) {
        // Only the first change found is returned. A view that becomes hidden and also changes
        // text reports VISIBILITY_CHANGED only.
        return ChangeType.VISIBILITY_CHANGED
      }
      // 2. 텍스트 변경
      if (before.textHash != after.textHash) {
        // Text is checked before properties, so a text change that also moves the bounds reports
        // TEXT_CHANGED.
        return ChangeType.TEXT_CHANGED
      }
      // 3. 속성 변경 (flags + 배경 + 경계 + 자식 수)
      if (before.flags != after.flags
        || before.backgroundFingerprint != after.backgroundFingerprint
        || before.width != after.width || before.height != after.height
        || before.left != after.left || before.top != after.top
        || before.right != after.right || before.bottom != after.bottom
        || before.childCount != after.childCount
      ) {
        // hash, baseHash, idValue, indexInParent, depth and ancestorContainerHash are not
        // compared. A difference in only those fields returns null.
        return ChangeType.PROPERTY_CHANGED
      }
      // 4. STABLE (변경 없음) → null 반환
      return null
    }
  }

  /** visible 플래그 접근자 */
  val isVisible: Boolean get() = flags and FLAG_VISIBLE != 0

  /** selected 플래그 접근자 */
  val isSelected: Boolean get() = flags and FLAG_SELECTED != 0

  /** enabled 플래그 접근자 */
  val isEnabled: Boolean get() = flags and FLAG_ENABLED != 0

  /** clickable 플래그 접근자 */
  val isClickable: Boolean get() = flags and FLAG_CLICKABLE != 0

  /** focused 플래그 접근자 */
  val isFocused: Boolean get() = flags and FLAG_FOCUSED != 0

  /** checked 플래그 접근자 */
  val isChecked: Boolean get() = flags and FLAG_CHECKED != 0
}
