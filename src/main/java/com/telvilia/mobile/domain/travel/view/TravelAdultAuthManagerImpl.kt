/*
 * Starts the adult-verification flows for travel screens and routes their results back.
 * goToAdultAuth opens a web view that logs the user in and then loads the adult-verification page.
 * goToAdultLogin opens the member login with an adult requirement. Each launch uses a fixed
 * request code, 102 for verification and 100 for login. The host activity must forward its result
 * callback to onActivityResult, which passes the outcome to the TravelAdultAuthResultView. The
 * class holds no mutable state.
 */
package com.telvilia.mobile.domain.travel.view

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthResultView
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class TravelAdultAuthManagerImpl(private val network: CoupangNetwork,
                                 private val abTestMap: ABTestMap,
                                 private val hostUrlsProvider: HostUrlsProvider) : TravelAdultAuthManager {
    override fun goToAdultAuth(activity: Activity?) {
        // Does nothing without a live activity, because a finishing activity cannot usefully start
        // another one for a result.
        if (activity == null || activity.isFinishing) {
            return
        }

        var targetUrl = ""
        val adultAuthUrl = hostUrlsProvider.getHostUrls().loginUrl + "/login/adult.pang?isApp=Y&verifacation"
        try {
            // The return URL is encoded once so it survives as a single query value of the
            // verification page. The whole verification URL is then encoded again because it is
            // nested as the targetUrl parameter of the web view login URL, so the return URL ends
            // up encoded twice.
            targetUrl = adultAuthUrl + "&returnUrl=" +
                    URLEncoder.encode("exampleapp://verificationResult?result=SUCCESS", "UTF-8");
            targetUrl = URLEncoder.encode(targetUrl, "UTF-8");

        } catch (e: UnsupportedEncodingException) {
            L.d("TravelDetailContentsAccommodationFragment", e)
        }

        val webViewLoginUrl = network.getBaseApiUrl() + "/v4/auth/webViewLogin.pang"
        val loginCheckUrl = webViewLoginUrl + "?loginCheck=true&targetUrl=" + targetUrl

        // 102: adult auth request code
        WebViewActivityMVP.intentBuilder()
                .url(loginCheckUrl)
                .showTitleBar(false)
                .showSearchButton(false)
                .showCartButton(false)
                .startForResult(activity, 102)
    }

    override fun goToAdultLogin(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val param = LoginParam.Builder()
                .intentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .requireAdult(true)
                .build()
        // 100: login request code
        Member.login(activity, param, 100)

    }

    /**
     * Returns true only for request codes this class launched (100 or 102), and only with a live
     * activity and a non-null view; false lets the caller handle the result itself. For those two
     * codes the result is consumed even when resultCode is neither OK nor CANCELED, in which case
     * nothing else happens.
     */
    override fun onActivityResult(activity: Activity?, view: TravelAdultAuthResultView?, requestCode: Int,
                                  resultCode: Int): Boolean {
        if (activity == null || activity.isFinishing || view == null) {
            return false
        }

        when (requestCode) {
            100 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        view.onAdultLoginOk()
                    }
                    Activity.RESULT_CANCELED -> {
                        // Cancelling the login ends the calling screen after the message, so the
                        // screen is not left open without the required login.
                        Toast.makeText(activity, R.string.msg_adult_message02, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                }
                return true
            }
            102 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        view.onAdultAuthOk()
                    }
                    Activity.RESULT_CANCELED -> {
                        Toast.makeText(activity, R.string.msg_adult_auth_fail, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                }
                return true
            }
        }
        return false
    }
}
