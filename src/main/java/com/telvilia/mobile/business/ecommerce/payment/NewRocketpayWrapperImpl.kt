/*
 * Implements RocketpayWrapper by delegation. URLs come from NewRocketpayUrlManager, auth headers
 * and token updates go through a header manager taken from a Provider, scheme handling goes to
 * RocketpaySchemeHandler, and failures are reported through RocketpayTrackingUtil. The header
 * manager is fetched lazily and then reused, so token updates, headers and fingerprint interfaces
 * all work on the same instance.
 */
package com.telvilia.mobile.business.ecommerce.payment

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.common.IRocketpayUrl
import com.telvilia.mobile.payment.common.RocketpayActionDataInterface
import com.telvilia.mobile.payment.common.WebRocketpayFingerprintInterface
import com.telvilia.mobile.payment.common.WebRocketpayOcrInterface
import com.telvilia.mobile.payment.common.module.RocketpayWrapper
import com.telvilia.mobile.payment.external.webview.jsinterfaces.IRocketpayHeaderManager
import com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.WebRocketpayFingerprintInterfaceImpl
import com.telvilia.mobile.payment.external.webview.jsinterfaces.ocr.WebRocketpayOcrInterfaceImpl
import com.telvilia.mobile.payment.internal.util.RocketpayTrackingUtil
import com.telvilia.mobile.payment.internal.webview.handler.RocketpaySchemeHandler

import javax.inject.Provider

internal class NewRocketpayWrapperImpl(
        private val urlManager: NewRocketpayUrlManager,
        private val rocketpayHeaderManagerProvider: Provider<IRocketpayHeaderManager>,
        private val context: Context
) : RocketpayWrapper {

    private val logTag: String = NewRocketpayWrapperImpl::class.java.simpleName
    /**
     * The provider is asked once, on first use. Every later call in this wrapper sees the same
     * header manager and its current token.
     */
    private val headerManager: IRocketpayHeaderManager by lazy { rocketpayHeaderManagerProvider.get() }

    /**
     * getPackageInfo throws when the package is missing, and that exception maps to false. So the
     * result is true only when the package manager returns info for the exact name given.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    override fun accessTokenUpdate(accessToken: String?) {
        headerManager.updateToken(accessToken)
    }

    /**
     * Gets the shared header manager, so tokens set through accessTokenUpdate also apply here. The
     * OCR interface is built without it.
     */
    override fun createFingerprintInterface(context: Context, webView: WebView): WebRocketpayFingerprintInterface {
        return WebRocketpayFingerprintInterfaceImpl(context, webView, headerManager)
    }

    override fun createOcrInterface(context: Context, webView: WebView): WebRocketpayOcrInterface {
        return WebRocketpayOcrInterfaceImpl(context, webView)
    }

    /**
     * The context argument is ignored. The header manager's current header map is returned as it
     * is.
     */
    override fun getHeader(context: Context?): MutableMap<String, String> {
        return headerManager.header
    }

    override fun getRocketpayManagementLoginUrl(): String {
        return urlManager.urls.rocketpayManagementLoginUrl
    }

    override fun getRocketpayMobileApiSslUrl(): String {
        return urlManager.mobileApiSslUrl
    }

    override fun getRocketpayMobileWebUrl(): String {
        return urlManager.mobileWebUrl
    }

    override fun getUrls(): IRocketpayUrl {
        return urlManager.urls
    }

    override fun handleActionJavaScriptForResult(fragment: Fragment, json: String, requestCode: Int) {
        // 더 이상 사용되지 않으므로 예외만 기록한다.
        CoupangPayment.getInstance().logInteractor.logException(IllegalStateException("$logTag:handleActionJavaScriptForResult is unused"))
    }

    override fun handleDefault(activity: Activity, webView: WebView?, uri: Uri) {
        RocketpaySchemeHandler.handleActivityScheme(activity, webView, uri)
    }

    /**
     * dataInterface is ignored, and the handled flag from RocketpaySchemeHandler is returned
     * unchanged.
     */
    override fun handleDefaultForActivityResult(fragment: Fragment, webView: WebView?, dataInterface: RocketpayActionDataInterface?, uri: Uri, requestCode: Int): Boolean {
        return RocketpaySchemeHandler.handleFragmentScheme(fragment, webView, uri, requestCode)
    }

    override fun isIspPackageInstalled(): Boolean {
        return isPackageInstalled("kvp.jjy.MispAndroid320")
    }

    override fun isMyPagePathContained(url: String): Boolean {
        return url.contains(PATH_MY_PAGE)
    }

    /**
     * The comparison is exact and case-sensitive, and a URI with no host gives false.
     */
    override fun isRocketpayActionHost(uri: Uri): Boolean {
        return "rocketpayAction" == uri.host
    }

    override fun isRocketpayHost(uri: Uri): Boolean {
        return RocketpaySchemeHandler.isRocketpayScheme(uri)
    }

    /**
     * This is matched on the raw URL string through SchemeUtil rather than on a parsed Uri, unlike
     * the two host checks above.
     */
    override fun isRocketpayVerificationCompleteHost(url: String): Boolean {
        return SchemeUtil.isCoupangSchemeHostUrl(url, "rocketpayVerificationComplete")
    }

    override fun isSmartXpayPackageInstalled(): Boolean {
        return isPackageInstalled("kr.co.uplus.ecredit")
    }

    override fun loggingFailure(activity: Activity, loggingUrl: String, loggingMessage: String) {
        // activity 미사용
        RocketpayTrackingUtil.reportFailure(loggingUrl, loggingMessage)
    }

    override fun loggingForWebviewSslError(activity: Activity, error: SslError) {
        // activity 미사용
        RocketpayTrackingUtil.reportSslError(error)
    }

    companion object {
        const val PATH_MY_PAGE = "/rocketpay/mypage"
    }
}
