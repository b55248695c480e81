package com.telvilia.mobile.platform.rds.token.foundation

import android.view.View

/**
 * Token Delegate
 *
 * [TokenDelegateForView]에서는 하위 View에 [Themeable]이 없는 [View]인 경우
 * [Theme]을 적용받을 수 있음
 * [TokenDelegateForForceRebindChildren]는 테마 적용 시 하위 [View]들에 [onBindDefaultToken]을 강제로 호출함
 */
class TokenDelegateForForceRebindChildren<T>(attachObject: T, enableFindThemeInParent: Boolean) : TokenDelegateForView<T>(attachObject, enableFindThemeInParent) where T : View, T : Themeable {
  /**
   * Always true, so children receive ByPassThemeData asking them to rebind default tokens.
   */
  private var rebindChildren = true
  override fun isRebindEnabled(): Boolean = rebindChildren
}
