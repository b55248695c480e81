package com.telvilia.mobile.platform.rds.token.foundation

import android.app.Application
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Token Delegate
 *
 * [Application]에서는 오버라이드 테마를 적용받지 않음
 */
class TokenDelegateForApplication<T> protected constructor() : TokenDelegate<T>(null) where T : Application, T : Themeable {
  /**
   * Override themes are ignored, so an Application follows only its parent theme.
   */
  override fun setOverrideTheme(theme: Theme?) {
    // do nothing
  }
}
