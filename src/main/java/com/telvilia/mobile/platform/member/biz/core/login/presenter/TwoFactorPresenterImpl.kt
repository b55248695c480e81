/*
 * Drives a two-factor login web page and its result. URL loads in the WebView are intercepted to
 * show error dialogs, close the page, or hand the URL back to the view for parsing. A completed
 * two-factor step stores the auto-login choice and requests a user token through the interactor,
 * with this presenter passed as the listener. On success it saves login info, runs token
 * generation, notifies login observers and has the view exit. Every view call casts getView() to
 * TwoFactorFragmentView, so a view of that type must be attached.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presenter

import android.webkit.WebView

import com.telvilia.mobile.platform.member.biz.core.login.logger.LoginLogger
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.LoginInteractor
import com.telvilia.mobile.platform.member.biz.core.login.view.TwoFactorFragmentView
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal
import com.telvilia.mobile.platform.member.util.SchemeUtil
import com.telvilia.mobile.platform.member.util.SchemeUtilImpl

import java.net.URLDecoder
import java.util.regex.Pattern

class TwoFactorPresenterImpl(
    private val loginInteractor: LoginInteractor,
    private val logger: LoginLogger,
    private val memberLoginHelper: MemberLoginHelperInternal = Member.getMemberLoginHelperInternal(),
    private val schemeUtil: SchemeUtil = SchemeUtilImpl(),
    private val loginStatusSubject: LoginStatusSubject = LoginStatusSubjectImpl.instance
) : TwoFactorPresenterBase() {

    companion object {
        private const val REDIRECT_COUPANG_PATH = "coupang://closeWebPage"
    }

    private fun showDialog(message: String) {
        (getView() as TwoFactorFragmentView).makeGenericDialog(message)
    }

    /**
     * The error branch is checked first, so a close-page URL that carries rCode= without RET0000
     * shows a dialog instead of exiting. Anything that is neither an error nor the close path goes
     * to the view's parseUrl.
     */
    private fun handleCoupangUrl(url: String) {
        when {
            !url.contains("RET0000") && url.contains("rCode=") -> {
                showDialog(url)
            }
            url.startsWith(REDIRECT_COUPANG_PATH) -> {
                (getView() as TwoFactorFragmentView).exit()
            }
            else -> {
                (getView() as TwoFactorFragmentView).parseUrl(url)
            }
        }
    }

    /**
     * Returning true tells the WebView the presenter handled the URL and it should not load it.
     * The rCode= error check also applies to URLs outside the scheme. Any exception, including a
     * failed view cast, yields false, so the page loads normally.
     */
    override fun IShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return try {
            if (url!=null && schemeUtil.isCoupangScheme(url)) {
                handleCoupangUrl(url)
                return true
            } else {
                if (url!=null && url.contains("rCode=") && !url.contains("RET0000")) {
                    showDialog(url)
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    override fun onBackPressed() {
        logger.logPincodeBackClick()
    }

    override fun onDataFailed() {
        (getView() as TwoFactorFragmentView).showDataFailed()
    }

    override fun onFailed(message: String) {
        (getView() as TwoFactorFragmentView).showFailed(message)
    }

    /**
     * Local login info is stored first so token generation and the login observers see the new
     * state. Only after that does the view exit.
     */
    override fun onSuccess(vo: MemberLoginVO?) {
        memberLoginHelper.setLoginInfoToLocal(vo, null, null)

        Member.processGenerateTokenStep()

        loginStatusSubject.notifyLogin()

        (getView() as TwoFactorFragmentView).setSuccessAndExit()
    }

    override fun onReceivedError() {
    }

    /**
     * Only the exact strings "Y" and "N" change the cached auto-login flag. Any other value leaves
     * the flag as it was before the token request.
     */
    override fun onSuccessTwoFactor(key: String, accountType: String, approvalStatus: String, isEnabledAutoLogin: String) {
        // 자동 로그인 여부 결정
        if ("Y" == isEnabledAutoLogin) {
            Member.getMemberInfoCacheInternal().setCoupangAutoLogin(true);
        } else if ("N" == isEnabledAutoLogin) {
            Member.getMemberInfoCacheInternal().setCoupangAutoLogin(false);
        }
        loginInteractor.requestUserToken(key, accountType, approvalStatus, this)
    }

    /**
     * Extracts the rMessage query value and URL-decodes it as UTF-8. The lazy group stops at the
     * first & or, with MULTILINE, at a line end or end of input. For example,
     * "x?rCode=1&rMessage=Bad%20code&y=2" yields "Bad code". If no match is found or decoding
     * throws, alertMessage is returned unchanged.
     */
    override fun makeAlertMessageForReturnMessagePattern(url: String, alertMessage: String): String {
        var message = alertMessage
        val rMessage = "rMessage="
        val pattern = Pattern.compile("$rMessage(.*?)(&|$)", Pattern.DOTALL or Pattern.MULTILINE)
        val matcher = pattern.matcher(url)
        if (matcher.find()) {
            try {
                message = URLDecoder.decode(matcher.group(1), "UTF-8")
            } catch (e: Exception) {
                // do nothing
            }
        }
        return message
    }
}
