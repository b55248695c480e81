/*
 * Decides how a payment web view reacts to URLs it is about to load and to results that come back
 * from screens it started. handleUrlLoading is the entry point from the web view. It diverts
 * special schemes, inline data images and intent URLs first, and passes coupang scheme URLs to
 * handleCoupangUrl, which may finish the activity, show an error dialog, start a login or forward
 * the URL to SchemeHandler. The login branches store returnUrl and cancelUrl. handleActivityResult
 * reads them later, so a login must go through handleCoupangUrl before its result arrives for the
 * right page to be reloaded.
 */
package com.telvilia.mobile.business.ecommerce.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.webview.common.DataImageDownloader
import com.telvilia.mobile.domain.webview.common.landing.WebSchemeHandler
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.platform.member.service.dto.LoginParam

import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * 로켓페이(신) 웹뷰의 scheme 처리를 담당하는 Controller 클래스
 */
internal class CoupangSchemeController(
        private val deviceUser: DeviceUser,
        private val schemeHandler: SchemeHandler,
        private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
        private val memberManager: MemberManager,
        private val networkUtilProvider: NetworkUtilProvider,
        private val network: CoupangNetwork) {

    /**
     * Set only by the login branches of handleCoupangUrl and read back in handleActivityResult to
     * pick the page to reload. They stay null until a login URL supplies them, and each new login
     * overwrites them.
     */
    private var returnUrl: String? = null
    private var cancelUrl: String? = null

    private fun buildWebAuthUrl(targetUrl: String?): String {
        val webAuthUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder<WebAuthUrlParamsBuilder>(WebAuthUrlParamsBuilder::class.java)
                ?: return ""
        webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE)
        val builder = webAuthUrlParamsBuilder.getBuilder()
        return builder.append("&targetUrl=").append(Uri.encode(targetUrl)).toString()
    }

    /**
     * An error is any URL that carries an rCode but not the success code anywhere in it:
     * "...?rCode=E100" gives true, while "...?rCode=RET0000" and a URL with no rCode give false.
     */
    private fun hasErrorResult(url: String): Boolean {
        return !url.contains("RET0000") && url.contains("rCode=")
    }

    private fun isCoupangUri(uri: Uri): Boolean {
        return networkUtilProvider.isCoupangDomain(uri)
    }

    /**
     * Always clears the activities above the login screen. It uses request code 104, which
     * handleActivityResult does not match.
     */
    private fun startLogin(activity: Activity) {
        val loginParam = LoginParam.Builder().flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build()
        memberManager.login(activity, loginParam, 104)
    }

    /**
     * Starts from the generic failure text and replaces it only when the URL carries a decodable
     * rMessage. Confirming the dialog finishes the activity.
     */
    private fun showErrorDialog(activity: Activity?, url: String) {
        activity ?: return
        var errorMessage = activity.resources.getString(R.string.msg_result_fail)

        // The lazy group stops at the first "&" or at the end of the URL, so
        // "...&rMessage=Card%20declined&x=1" captures "Card%20declined", which decodes to "Card
        // declined". A decode failure is logged and the generic text is kept.
        val pattern = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.MULTILINE or Pattern.DOTALL)
        val matcher = pattern.matcher(url)
        if (matcher.find()) {
            try {
                errorMessage = URLDecoder.decode(matcher.group(1), "UTF-8")
            } catch (e: Exception) {
                L.error(activity, e.message, e)
            }
        }

        // Passing -1 as the second button resource means only the confirm button is given.
        CommonDialog.showAlertMixed(activity, null, errorMessage, R.string.str_identify, -1, DialogInterface.OnClickListener { dialog, which -> finishOnConfirm(activity, dialog, which) })
    }

    private fun finishOnConfirm(activity: Activity, dialog: DialogInterface, which: Int) {
        activity.finish()
    }

    /**
     * @return handled
     */
    fun handleCoupangUrl(activity: Activity, url: String): Boolean {
        // The checks run in order and the first match wins, so a URL that fits several branches is
        // handled only by the earliest one.
        val uri = Uri.parse(url)
        // This is tested before the scheme check, so it applies to any URL whose text contains
        // this path, not just coupang scheme URLs. rtnUrl is the page reloaded after a successful
        // login with request code 103.
        if (url.contains("/login.pang")) {
            val loginParam = LoginParam.Builder().flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build()
            memberManager.login(activity, loginParam, 103)
            returnUrl = uri.getQueryParameter("rtnUrl")
            return true
        }

        if (SchemeUtil.isCoupangSchemeUrl(url)) { // 쿠팡 자체 scheme 처리
            if (SchemeUtil.isCoupangSchemeHostUrl(url, "closeWebPage")) { // action webpage close
                activity.finish()
                return true
            } else if (url.startsWith("coupang://back")) { // action webpage back
                activity.onBackPressed()
                return true
            } else if (hasErrorResult(url)) {
                showErrorDialog(activity, url)
                return true
            } else if (SchemeUtil.isCoupangSchemeHost(uri, "login")) {
                // When the scheme URI carries its own login parameters, the activity finishes and
                // the login is driven from that URI. Otherwise the rUrl and cUrl query values are
                // saved for handleActivityResult before the login screen opens.
                if (SchemeUtil.hasLoginParams(uri)) {
                    val loginParam = LoginParam.Builder().schemeUri(uri).build()
                    activity.finish()
                    memberManager.login(activity, loginParam, null)
                } else {
                    this.returnUrl = uri.getQueryParameter("rUrl")
                    this.cancelUrl = uri.getQueryParameter("cUrl")
                    startLogin(activity)
                }
            } else if (SchemeUtil.isCoupangSchemeHost(Uri.parse(url), "my")) {
                schemeHandler.handleUrl(activity, url)
                activity.finish()
                return true
            } else if (url.startsWith("coupang://verificationResult?result=FAIL")) {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
                return true
            } else if (url.startsWith("coupang://verificationResult?result=SUCCESS") ||
                    url.startsWith("coupang://verificationResult?result")) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return true
            } else {
                schemeHandler.handleUrl(activity, url)
                return true
            }
        } else if (isCoupangUri(uri)) {
            // For http URLs on the Coupang domain, only error results are intercepted. Every other
            // page on that domain falls through to false and loads normally.
            if (hasErrorResult(url)) {
                showErrorDialog(activity, url)
                return true // handling fail page
            }
        }
        return false
    }

    /**
     * @return handled
     */
    fun handleActivityResult(activity: Activity, walletWebView: WebView?, requestCode: Int, resultCode: Int): Boolean {
        when(requestCode) {
            1 -> {
                // Request code 1 reloads either the bridged returnUrl or cancelUrl. The AB flag
                // decides whether the signed-in state comes from isCoupangLogin or from a
                // non-empty memberSrl. Nothing is loaded when the chosen URL is null, but the
                // result still counts as handled.
                val url: String? = if (CoupangPayment.getInstance().abTest.isRemovingMemberSrlEnabled) {
                    if (deviceUser.isCoupangLogin) {
                        UrlParamsHandler.wrapWithBridge(returnUrl, network)
                    } else {
                        cancelUrl
                    }
                } else {
                    if (deviceUser.memberSrl.isNullOrEmpty()) {
                        cancelUrl
                    } else {
                        UrlParamsHandler.wrapWithBridge(returnUrl, network)
                    }
                }

                if (url != null) {
                    walletWebView?.loadUrl(url)
                }
                return true
            }
            103 -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        // After a successful 103 login, the saved rtnUrl is wrapped in the
                        // web-auth URL so the session is applied before the target page opens. A
                        // cancel finishes the screen, and any other result code does nothing but
                        // is still reported as handled.
                        val url = buildWebAuthUrl(returnUrl)
                        walletWebView?.loadUrl(url)
                    }
                    Activity.RESULT_CANCELED -> activity.finish()
                }
                return true
            }
        }
        return false
    }

    /**
     * @return handled
     */
    fun handleUrlLoading(activity: Activity, view: WebView?, url: String?): Boolean {
        // The order of checks matters: special schemes, then data images, then intent URLs, then
        // coupang schemes. A null or empty URL, or any other URL, returns false so the web view
        // loads it itself.
        if (url.isNullOrEmpty()) {
            return false
        } else if (WebSchemeHandler.handleSpecialScheme(activity, url)) {
            return true
        } else if (url.startsWith("data:image/")) {
            DataImageDownloader.saveImage(activity, url)
            return true
        } else if (schemeHandler.isIntentscheme(url)) {
            return schemeHandler.handleIntentScheme(activity, url)
        } else if (SchemeUtil.isCoupangSchemeUrl(url)) {
            // 쿠팡 관련 scheme 처리
            return handleCoupangUrl(activity, url)
        } else {
            return false
        }
    }

}
