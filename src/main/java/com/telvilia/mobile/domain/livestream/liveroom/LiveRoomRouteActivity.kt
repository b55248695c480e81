/*
 * Acts as a one-shot trampoline. onCreate reads a RouteData from the "pay_load" extra and switches
 * on its key to open product detail, checkout, streamer detail, review list, cart, a custom
 * scheme, adult verification, an external URL or login. It then waits and returns through
 * finishAndRelaunch, which finishes this activity and, if AppManager still tracks
 * targetActivityClass, brings that activity to the front with SINGLE_TOP and CLEAR_TOP. Three
 * things trigger this return: a route that was not handled, a result under
 * REQUEST_CODE_TO_FINISH_SELF or the login action id, and the first onResume after an onPause,
 * which covers targets started without a result.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Provider

/**
 * RouteData의 key에 따라 다른 화면을 열고, 돌아오면 종료하면서 호출한 Activity로 복귀시킨다.
 */
@AndroidEntryPoint
class LiveRoomRouteActivity : WhiteStatusBarActivity() {

    companion object {
        /**
         * A result under this code ends the route activity and relaunches the caller whatever its
         * resultCode. LiveRoomLauncher.openReviewList also uses this code when hosted here.
         */
        const val REQUEST_CODE_TO_FINISH_SELF = 1000
    }

    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>

    @Inject
    lateinit var checkoutRemoteIntentBuilder: Provider<CheckoutRemoteIntentBuilder>

    @Inject
    lateinit var network: CoupangNetwork

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    @Inject
    lateinit var abTestMap: ABTestMap

    @Inject
    lateinit var hostUrlsProvider: HostUrlsProvider

    // pause 후 resume되면 종료하고 호출한 Activity로 복귀한다.
    private var paused = false

    /**
     * onCreate replaces this with RouteData.fromClass. It stays LiveRoomActivity when the payload
     * or its fromClass is null.
     */
    private var targetActivityClass: Class<*> = LiveRoomActivity::class.java

    /**
     * The target login page and the return URL are each URL-encoded in UTF-8 so they can sit as
     * single query values. Exceptions raised while building the string are logged rather than
     * thrown.
     */
    private fun openAdultVerification() {
        val url = with(StringBuilder()) {
            try {
                append(network.baseApiUrl)
                append("/v4/auth/webViewLogin.pang")
                append("?loginCheck=true&targetUrl=")
                append(URLEncoder.encode(hostUrlsProvider.hostUrls.loginUrl + "/login/adult.pang?isApp=Y&verifacation", "UTF-8"))
                append("&returnUrl=")
                append(URLEncoder.encode("coupang://verificationResult?result=SUCCESS", "UTF-8"))
            } catch (e: Exception) {
                crashlyticsWrapper.logException(e)
            }
            toString()
        }

        // The page opens for result, so closing it leads to onActivityResult and the return to the
        // caller.
        WebViewActivityMVP.intentBuilder()
            .url(url)
            .titleBarVisible(false)
            .bottomBarVisible(false)
            .shareButtonVisible(false)
            .refreshEnabled(false)
            .startForResult(this, REQUEST_CODE_TO_FINISH_SELF)
    }

    private fun handleCustomScheme(requestUri: String?): Boolean {
        return if (requestUri.isNullOrBlank() || requestUri!!.contains("https://") || requestUri.contains("http://")) {
            false
        } else {
            schemeHandler.handleUrl(this, requestUri)
        }
    }

    /**
     * These extras let the relaunched activity see that a login action ended and with which result
     * code.
     */
    private fun putLoginExtras(resultCode: Int, it: Intent) {
        it.putExtra("ACTIVITY_REQUEST_CODE", CrossAction.Login.getActionId())
        it.putExtra("ACTIVITY_RESULT_CODE", resultCode)
    }

    /**
     * True means a screen was started and this activity should wait, while false makes onCreate
     * return at once. Keys 6 and 7 pass through the scheme handler's result, and any key not
     * listed, 9 included, gives false. Key 1 gives true even when the scheme handler opened the
     * target.
     */
    private fun handleRoute(data: RouteData): Boolean {
        when (data.key) {
            1 -> {
                // Search id and keyword come from SpLiveStore only when the stored source is
                // "sdw_search". Otherwise the feed id and an empty keyword are used.
                if (!handleCustomScheme(data.requestUri)) {
                    // 스킴으로 처리되지 않으면 단품 상세를 연다.
                    sdpRemoteIntentBuilder.get()
                            .from(data.productId, data.vendorItemId)
                            .setSourceType(SpLiveStore.getSourceType2())
                            .setCanShareData(false)
                            .setSearchId(if (SpLiveStore.getSource2() == "sdw_search") SpLiveStore.getSearchId2() else data.feedsId)
                            .setSearchKeyword(if (SpLiveStore.getSource2() == "sdw_search") SpLiveStore.getSearchQuery() else "")
                            .setBannerId(SpLiveStore.getBannerId2())
                            .setSourceExtra(hashMapOf<String, Any?>("liveFeedsId" to data.feedsId, "liveBatchId" to data.roomId))
                            .startForResult(this, REQUEST_CODE_TO_FINISH_SELF)
                }
            }
            2 -> {
                checkoutRemoteIntentBuilder.get()
                    .setWebUrl(data.checkOutUrl)
                    .setAtTitle(
                        getString(R.string.title_text_14)
                    )
                    .setType("direct")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .startForResult(this, REQUEST_CODE_TO_FINISH_SELF)
            }
            3 -> {
                val entryPoint = EntryPointAccessors.fromApplication(this, LiveStreamModuleEntryPoint::class.java)
                entryPoint.getStreamerDetailRemoteIntentBuilder()
                        .streamerUserId(data.userId)
                        .liveType(data.liveType)
                        .previousPage(data.previousGate)
                        .streamerType(data.streamerType)
                        .roomId(data.roomId)
                        .startForResult(this, REQUEST_CODE_TO_FINISH_SELF)
            }
            4 -> {
                // Passes false for short video, so the list opens directly. Because the host is
                // this activity, it starts for result with REQUEST_CODE_TO_FINISH_SELF.
                LiveRoomLauncher.openReviewList(this, data.productId, data.vendorItemId, false, data.theme)
            }
            5 -> {
                val builder = EntryPointAccessors.fromApplication(this, CartEntryPoint::class.java)
                    .getCartActivityRemoteIntentBuilder()
                builder.contentType("cart")
                builder.startForResult(this, REQUEST_CODE_TO_FINISH_SELF)
            }
            6 -> {
                return handleCustomScheme(data.requestUri)
            }
            7 -> {
                return handleCustomScheme(data.requestUri)
            }
            8 -> {
                openAdultVerification()
            }
            // Started without a result, so the return relies on the pause/resume pair. The same
            // holds for targets opened by the scheme handler.
            10 -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.requestUri)))
            }
            11 -> {
                // The result reaches the login branch below only when requestCode equals the login
                // action id. Other codes are ignored there and handled by onResume.
                LiveRoomLauncher.loginForResult(this, data.requestCode)
            }
            else -> {
                return false
            }
        }

        return true
    }

    /**
     * If the target class is no longer tracked, this activity only finishes. The action can add
     * extras before the start. paused is reset because onResume follows onActivityResult, and
     * without the reset a second relaunch would start.
     */
    private fun finishAndRelaunch(result: Boolean, action: (Intent) -> Unit = ::ignoreIntent) {
        if (result && AppManager.hasActivityOfClass(targetActivityClass)) {
            val intent = Intent(this, targetActivityClass)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            action(intent)
            startActivity(intent)
        }

        finish()
        paused = false
    }

    private fun ignoreIntent(it: Intent) {
        // ignore!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes other than these two are ignored here, and the onResume that follows
        // returns to the caller instead.
        when (requestCode) {
            REQUEST_CODE_TO_FINISH_SELF -> {
                // 열었던 화면에서 돌아왔으므로 종료한다.
                finishAndRelaunch(true)
            }
            CrossAction.Login.getActionId() -> {
                finishAndRelaunch(true) { it ->
                    putLoginExtras(resultCode, it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.getSerializableExtra("pay_load") as? RouteData
        targetActivityClass = data?.fromClass ?: targetActivityClass

        // 라우팅 전에 앱 초기화를 보장한다.
        if (data != null) {
            // Initialization must be in place before any target screen is built.
            LiveInitializer.ensureAppInit(this)
        }

        val result = if (data != null) {
            this.handleRoute(data)
        } else {
            false
        }

        // A missing payload or an unhandled route returns to the caller at once.
        if (!result) {
            finishAndRelaunch(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Set when a started target covers this activity.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // The first resume after a pause means the target has closed, so the activity returns to
        // the caller.
        if (paused) {
            finishAndRelaunch(true)
        }
    }
}
