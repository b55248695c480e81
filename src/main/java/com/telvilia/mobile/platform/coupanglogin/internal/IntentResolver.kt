/*
 * Converts between login requests and Android intents: one method builds the intent that starts
 * login, the other maps an activity result back into a CoupangLoginResponse.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.platform.coupanglogin.internal.dto.UnifiedAuthData

interface IntentResolver {
    fun createCoupangLoginIntent(
        context: Context,
        options: RequestProperty,
        unifiedAuthData: UnifiedAuthData?,
        forceWebView: Boolean?,
        fixWebViewCrash: Boolean?,
    ): Intent?

    fun fromIntent(resultCode: Int, data: Intent?): CoupangLoginResponse
}
