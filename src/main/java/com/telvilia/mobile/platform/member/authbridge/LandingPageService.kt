/*
 * Launches the sign-up page in the member web view from an Activity or a Fragment, with or without
 * a result. Each entry point first clears stored login info unless the LoginParam opts out. It
 * then configures a builder with a close button, a title bar from resolveTitleBarType, the sign-up
 * title and a URL from resolveSignUpUrl. After that it adds the LoginParam, its intent flags and
 * its optional fields before starting the builder. A null LoginParam yields a text-titled sign-up
 * page and removes stored login info.
 */
package com.telvilia.mobile.platform.member.authbridge

import android.app.Activity
import androidx.fragment.app.Fragment
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.service.impl.superapp.MemberUrlProvider
import com.telvilia.mobile.platform.member.util.MemberLoginHelper
import com.telvilia.mobile.platform.member.webview.MemberWebviewActivityIntentBuilder
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType

class LandingPageService(
    private val memberLoginHelper: MemberLoginHelper,
    private val urlProvider: MemberUrlProvider,
    private val landingPageIntentBuilderProvider: () -> MemberWebviewActivityIntentBuilder,
) {

    fun startSignUp(activity: Activity, loginParam: LoginParam?, requestCode: Int?) {
        val shouldRemove = loginParam?.shouldRemoveLoginInfo ?: true
        removeLoginInfoIfNeeded(shouldRemove)

        // The close button and signupFirst(1) are fixed for every sign-up launch, while the title
        // bar, URL and later extras depend on LoginParam.
        val builder = landingPageIntentBuilderProvider.invoke()
            .isShowTitleBarCloseBtn(true)
            .titleBarType(resolveTitleBarType(loginParam))
            .title(activity.getString(R.string.member_sign_up))
            .url(resolveSignUpUrl(loginParam))
            .signupFirst(1)
            .setIsTransparentBg(loginParam?.isTransparentBg == true)

        // The LoginParam is passed on even when null, and only the flag and field copies below are
        // skipped for a null param.
        builder.loginParam(loginParam)
        loginParam?.let { param ->
            param.intentFlags?.let(builder::addFlags)
        }

        // Each optional field is copied only when non-null, so the builder keeps its own value for
        // absent ones, and the bottom-sheet style is always applied when a LoginParam exists.
        loginParam?.let { param ->
            builder.setIsBottomSheetWindowStyle(param.isBottomSheetWindowStyle)
            param.isFromLineOANudge?.let { builder.setIsFromLineOANudge(it) }
            // When isTransparentBg is non-null this repeats what the chain above already set, and
            // when it is null the chain has already applied false.
            param.isTransparentBg?.let { builder.setIsTransparentBg(it) }
            param.accountIdField?.let { builder.setImproveAutoLoginFailure(it) }
            param.entryDomain?.let { builder.setAutoPreInputted(it) }
            param.cancelUrlField?.let { builder.setAutoTargetAcc(it) }
            param.userIdField?.let { builder.setAutoErrorCase(it) }
            param.subTitleField?.let { builder.setAutoErrorCodeString(it) }
            param.couponMinAmount?.let { builder.setCurrentLanguage(it) }
        }

        if (requestCode != null) {
            builder.startForResult(activity, requestCode)
        } else {
            builder.start(activity)
        }
    }

    fun startSignUpFromFragment(fragment: Fragment, loginParam: LoginParam?, requestCode: Int?) {
        val shouldRemove = loginParam?.shouldRemoveLoginInfo ?: true
        removeLoginInfoIfNeeded(shouldRemove)

        val builder = landingPageIntentBuilderProvider.invoke()
            .isShowTitleBarCloseBtn(true)
            .titleBarType(resolveTitleBarType(loginParam))
            .title(fragment.getString(R.string.member_sign_up))
            .url(resolveSignUpUrl(loginParam))
            .signupFirst(1)

        builder.loginParam(loginParam)
        loginParam?.let { param ->
            param.intentFlags?.let(builder::addFlags)
        }

        loginParam?.let { param ->
            builder.setIsBottomSheetWindowStyle(param.isBottomSheetWindowStyle)
            param.isFromLineOANudge?.let { builder.setIsFromLineOANudge(it) }
            param.isTransparentBg?.let { builder.setIsTransparentBg(it) }
            param.accountIdField?.let { builder.setImproveAutoLoginFailure(it) }
            param.entryDomain?.let { builder.setAutoPreInputted(it) }
            param.cancelUrlField?.let { builder.setAutoTargetAcc(it) }
            param.userIdField?.let { builder.setAutoErrorCase(it) }
            param.subTitleField?.let { builder.setAutoErrorCodeString(it) }
            param.couponMinAmount?.let { builder.setCurrentLanguage(it) }
        }

        if (requestCode != null) {
            builder.startFromFragmentForResult(fragment, requestCode)
        } else {
            builder.startFromFragment(fragment)
        }
    }

    /**
     * Only an explicit true hides the title bar, while a null LoginParam or a null or false flag
     * gives a text title bar.
     */
    private fun resolveTitleBarType(loginParam: LoginParam?): MemberTitleBarType {
        return if (loginParam?.isNoneTitleBar == true) {
            MemberTitleBarType.NONE_TITLE_BAR
        } else {
            MemberTitleBarType.TEXT
        }
    }

    /**
     * The LINE OA binding URL is chosen only when the nudge flag is true and
     * Member.isEnableLineOAMlpUrl is on. For example, a true flag with the switch off gives the
     * sign-up-first URL with isFromLineOANudge=Y appended.
     */
    private fun resolveSignUpUrl(loginParam: LoginParam?): String {
        val baseUrl = if (loginParam?.isFromLineOANudge == true) {
            if (Member.isEnableLineOAMlpUrl) {
                urlProvider.getLineOABindingUrl()
            } else {
                urlProvider.getSignUpFirstUrl()
            }
        } else {
            urlProvider.getSignUpFirstUrl()
        }

        if (loginParam?.isFromLineOANudge == true) {
            // If appending the query parameter returns null, the base URL is returned unchanged.
            UrlUtil.appendQueryParamSafe(baseUrl, "isFromLineOANudge", "Y")?.let { return it }
        }

        return baseUrl
    }

    private fun removeLoginInfoIfNeeded(shouldRemove: Boolean) {
        if (shouldRemove) {
            memberLoginHelper.removeLoginInfoFromLocal()
        }
    }
}
