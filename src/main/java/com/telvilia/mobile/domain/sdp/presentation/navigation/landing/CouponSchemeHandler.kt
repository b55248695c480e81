/*
 * Shows the coupon bar for a scheme URI, or starts login instead when the URI requires it.
 * canHandleProxy gates on the decoded url passing isValidApiRequestUrl. handleProxy decodes url,
 * channel and isLoginRequired into fields, and handleContext reads them, so it depends on
 * handleProxy having run first.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context
import android.content.Intent

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util.CouponBarBuilder
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.service.dto.LoginParam

import javax.inject.Provider

class CouponSchemeHandler internal constructor(
    private val deviceUser: DeviceUser,
    private val couponBarProvider: Provider<CouponBarBuilder>,
    private val memberManager: MemberManager,
    private val networkUtilProvider: NetworkUtilProvider
) : SchemeActionWithUriProxy() {

    private var url: String? = null
    private var channel: String? = null

    /**
     * Kept as the decoded string. Only an exact, case-sensitive "true" counts, so "TRUE" or null
     * means no login is needed.
     */
    private var isLoginRequired: String? = null

    private fun startLogin(context: Context) {
        // Login starts only when an Activity can be found from the context. Otherwise nothing
        // happens, and the coupon bar is not shown either.
        val activity = ActivityUtil.findActivity(context)
        if (activity != null) {
            // FLAG_ACTIVITY_CLEAR_TOP is the only option set on the login request.
            val params = LoginParam.Builder().setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build()
            memberManager.login(activity, params, null)
        }
    }

    override fun handleContext(context: Context) {
        // 선로그인이 필요한데 로그인 되어 있지 않은 경우
        if ("true".equals(isLoginRequired) && !deviceUser.isCoupangLogin) {
            startLogin(context)
        } else {
            couponBarProvider.get()
                .setUrl(url)
                .setChannel(channel)
                .show(context, "PAGE_COUPON")
        }
    }

    public override fun handleProxy(uri: UriProxy) {
        url = UrlUtil.decodeURL(uri.getQueryParameter("url"))
        channel = UrlUtil.decodeURL(uri.getQueryParameter("channel"))
        isLoginRequired = UrlUtil.decodeURL(uri.getQueryParameter("isLoginRequired"))
    }

    public override fun canHandleProxy(uri: UriProxy): Boolean = networkUtilProvider.isValidApiRequestUrl(UrlUtil.decodeURL(uri.getQueryParameter("url")))
}
