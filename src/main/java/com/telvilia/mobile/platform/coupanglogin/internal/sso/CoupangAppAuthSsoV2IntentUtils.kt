package com.telvilia.mobile.platform.coupanglogin.internal.sso

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.platform.coupanglogin.internal.sso.utils.buildSsoIntent
import com.telvilia.mobile.platform.coupanglogin.internal.sso.utils.isSchemeResolvable

/**
 * Checks the same scheme and host that createSsoV2Intent launches. Change both together, or this
 * check no longer predicts whether the launch resolves.
 */
internal fun Context.isSsoV2Available(): Boolean = isSchemeResolvable("coupangsso://ssoauth")

/**
 * SSOv2 방식 앱 연동 로그인을 위한 Intent를 생성합니다.
 */
internal fun createSsoV2Intent(ssoRequestProperty: SsoRequestProperty, ssoV2Data: SSOData): Intent {
    return buildSsoIntent("coupangsso", "ssoauth", ssoRequestProperty, ssoV2Data)
}
