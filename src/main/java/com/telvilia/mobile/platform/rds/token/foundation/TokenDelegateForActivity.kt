package com.telvilia.mobile.platform.rds.token.foundation

import android.app.Activity
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Token Delegate
 *
 * [Activity]에서는 오버라이드 테마를 적용받지 않음
 */
class TokenDelegateForActivity<T> protected constructor() : TokenDelegate<T>(null) where T : Activity, T : Themeable {
  /**
   * Override themes are ignored, so an Activity follows only its parent theme.
   */
  override fun setOverrideTheme(theme: Theme?) {
    // do nothing
  }
}
