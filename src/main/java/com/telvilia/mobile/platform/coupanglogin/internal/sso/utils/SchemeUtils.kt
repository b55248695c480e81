/*
 * Builds the view intent that launches an SSO-capable app with the login parameters in its URI. It
 * also checks beforehand that some activity on the device can receive such a URI.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.sso.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.telvilia.mobile.platform.coupanglogin.internal.sso.SSOData
import com.telvilia.mobile.platform.coupanglogin.internal.sso.SsoRequestProperty
import org.json.JSONObject

/**
 * SSO를 지원하는 App이 해당 디바이스에 설치되었는지 확인합니다
 */
internal fun Context.isSchemeResolvable(scheme: String): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(scheme)
            addCategory(Intent.CATEGORY_DEFAULT)
        }

        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, the same
        // category the launch intent carries.
        val resolveInfo: MutableList<ResolveInfo>? = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        return resolveInfo.isNullOrEmpty().not()
    } catch (e: Throwable) {
        // Any failure during the query is reported as not available instead of being thrown.
        return false
    }
}

internal fun buildSsoIntent(
    scheme: String,
    path: String,
    ssoRequestProperty: SsoRequestProperty,
    ssoData: SSOData
): Intent {
    val ssoUri = Uri.Builder()
        .scheme(scheme)
        .authority(path)
        .appendQueryParameter("sdk", "true")
        .appendQueryParameter("appName", ssoRequestProperty.appName)
        .appendQueryParameter("state", ssoData.state)
        .appendQueryParameter("platform", "ANDROID_APP")
        .appendQueryParameter("clientId", ssoRequestProperty.clientId)
        .appendQueryParameter("codeChallengeMethod", ssoData.codeChallengeMethod)
        .appendQueryParameter("codeChallenge", ssoData.codeChallenge)
        .appendQueryParameter("clientInfo", ssoRequestProperty.clientInfo)
        .appendQueryParameter("scope", ssoRequestProperty.scope)
        .appendQueryParameter("extraParameters", ssoRequestProperty.extraParameters)
        .appendQueryParameter("audience", ssoRequestProperty.audience)
        .appendQueryParameter("nonce", ssoData.nonce)
        .appendQueryParameter("referrer", ssoRequestProperty.referrer)
        .appendQueryParameter("redirectUri", ssoRequestProperty.redirectUri)
        .build()
        .toString()

    return Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(ssoUri)
        addCategory(Intent.CATEGORY_DEFAULT)
        // CoupangSso starts this intent from a plain Context, which needs the new-task flag when
        // that Context is not an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

internal fun Map<*, *>.toJsonString(): String = JSONObject(this).toString()
