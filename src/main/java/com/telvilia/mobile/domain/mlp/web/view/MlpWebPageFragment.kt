/*
 * Builds the MLP web page screen on the shared e-commerce web view fragment: it reads web_url from
 * the arguments, registers JS bridge processors, and forwards page, error, crash and lifecycle
 * callbacks to traffic funnel logs and to an MlpWebPageTracker. The tracker keeps a timestamp for
 * each step: creation, the first main frame request, page start and page finish. It sends a single
 * record, on whichever report call comes first: finish, error, crash or background. The bridge
 * manager also pushes a foreground event to the page on each resume, and its back key processor
 * lets the page take over back presses.
 */
package com.telvilia.mobile.domain.mlp.web.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.extension.findChildByClass
import com.telvilia.mobile.domain.mlp.model.MlpShareManagerImpl
import com.telvilia.mobile.domain.mlp.popup.ShareDialogManager
import com.telvilia.mobile.domain.mlp.web.extension.logTrafficFunnel
import com.telvilia.mobile.domain.mlp.web.jsbridge.JsBridgeManager
import com.telvilia.mobile.domain.mlp.web.jsbridge.JsBridgeManagerImpl
import com.telvilia.mobile.domain.mlp.web.jsbridge.NativeEventType
import com.telvilia.mobile.domain.mlp.web.jsbridge.NativeEventVO
import com.telvilia.mobile.domain.mlp.web.model.AddToCartJsProcessor
import com.telvilia.mobile.domain.mlp.web.model.MlpServiceInteractorImpl
import com.telvilia.mobile.domain.mlp.web.model.processors.BackKeyInterceptProcessor
import com.telvilia.mobile.domain.mlp.web.model.processors.GetDeviceOptinStatusProcessor
import com.telvilia.mobile.domain.mlp.web.model.processors.GetNotShowOptinCheckTimeProcessor
import com.telvilia.mobile.domain.mlp.web.model.processors.OpenPushSettingProcessor
import com.telvilia.mobile.domain.mlp.web.model.processors.SetNotShowOptinProcessor
import com.telvilia.mobile.domain.mlp.web.model.processors.ShareProcessor
import com.telvilia.mobile.domain.mlp.web.schema.MlpTrafficFunnel
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebViewFragment
import com.telvilia.mobile.domain.webview.common.rebuild.client.MalfunctionClient
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldInterceptRequestCallback
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class MlpWebPageFragment : EcommerceWebViewFragment(), MalfunctionClient, ShouldInterceptRequestCallback {
    /**
     * Created in onCreateView before the web view is built, so its creation time is the start of
     * the view init duration.
     */
    private var tracker: MlpWebPageTracker? = null
    private var backKeyProcessor: BackKeyInterceptProcessor? = null

    // 트래픽 퍼널 로그에 함께 남기는 웹 주소
    private var webUrl: String? = null

    private var jsBridgeManager: JsBridgeManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        webUrl = arguments?.getString("web_url")
        tracker = MlpWebPageTracker(webUrl)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Called after super.onCreateView, so the webView it hands to the bridge is read once the
        // base fragment has built its view.
        initJsBridge()
        webView?.setMalfunctionClient(this)
        webView?.setShouldInterceptRequestCallback(this)
        TrackFunnnel("mlp_webview_initview", webUrl)
        // TitleBar가 없는 환경이 있을수 있어서 custom layout에 실제 titleBar가 있으면 key Setting.
        val titleBar = findTitleBar()
        titleBar?.setParentScreen("mlsdp_web")
        return view
    }

    /**
     * Does nothing when the fragment has no activity; jsBridgeManager and backKeyProcessor then
     * stay null, so onBack falls through to the default behavior and foreground events are
     * dropped.
     */
    private fun initJsBridge() {
        activity?.let { act ->
            val manager = JsBridgeManagerImpl(act, webView, commonGsonProvider.defaultGson)
                .registerProcessor(
                    AddToCartJsProcessor(
                        MlpServiceInteractorImpl(coupangNetwork, commonGsonProvider)
                    )
                )
            jsBridgeManager = manager

            val mlpEntryPoint = if (context != null) {
                EntryPointAccessors.fromApplication(requireContext(), MlpEntryPoint::class.java)
            } else null
            // ShareProcessor is registered only when both the entry point and a device user are
            // present; the processors below are always registered, even with a null push behavior.
            mlpEntryPoint?.let {
                it.getDeviceUser()?.let { deviceUser ->
                    manager.registerProcessor(
                        ShareProcessor(MlpShareManagerImpl(coupangNetwork, deviceUser).apply {
                            setListener(ShareDialogManager(this@MlpWebPageFragment, it.getSchemeHandler()))
                        })
                    )
                }
            }
            manager.registerProcessor(OpenPushSettingProcessor(mlpEntryPoint?.getPushBehavior()))
            manager.registerProcessor(SetNotShowOptinProcessor())
            manager.registerProcessor((GetNotShowOptinCheckTimeProcessor()))
            manager.registerProcessor((GetDeviceOptinStatusProcessor(mlpEntryPoint?.getPushBehavior())))

            // The back key processor wraps the same manager and is kept so onBack can ask it
            // whether the page wants the back press.
            val processor = BackKeyInterceptProcessor(manager)
            manager.registerProcessor(processor)
            backKeyProcessor = processor
        }
    }

    override fun onBack() {
        // JS에서 뒤로가기를 가로챈 경우 기본 동작을 하지 않는다.
        if (backKeyProcessor != null && backKeyProcessor?.dispatchPendingInterceptor() == true) {
            return
        }
        super.onBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackFunnnel("mlp_webview_destory", webUrl)
    }

    override fun onResume() {
        super.onResume()
        TrackFunnnel("mlp_webview_foreground", webUrl)
        // 어플리케이션 Fore/Background Data Event 작업
        dispatchForegroundEvent()
    }

    override fun onPause() {
        super.onPause()
        // If the page has not finished loading yet, this background report is the one record the
        // tracker sends, with the render duration as -1.
        TrackFunnnel("mlp_webview_background", webUrl)
        // 1. 페이지 로드 시간 업데이트 전송 (background 전달)
        tracker?.reportBackground()
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
        // Logged with isDebugOnly false, like page_load and page_error. Events on the default
        // true, such as page_finish, are dropped unless the debug A/B test is on.
        TrackFunnnel("mlp_webview_page_start", url, isDebugOnly = false)
        // pageLoad Time
        tracker?.markPageStart()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        TrackFunnnel("mlp_webview_page_finish", url)
        // 1. 페이지 로드 완료 시간 전송
        tracker?.reportFinish()
    }

    override fun onWebViewPageFinished(webView: WebView?, url: String?, isJSRequestFinished: Boolean) {
        // Both finish callbacks call reportFinish, but the tracker keeps the first finish time and
        // sends only once, so the second call changes nothing.
        TrackFunnnel("mlp_webview_page_finish2", url, extra = isJSRequestFinished.toString())
        // 1. 페이지 로드 완료 시간 전송
        tracker?.reportFinish()
    }

    override fun onWebViewReceivedHttpError(
        webView: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // extra becomes "statusCode:reasonPhrase", for example "404:Not Found", or null when there
        // is no response.
        TrackFunnnel("mlp_webview_page_error", request?.url?.toString(), extra = errorResponse?.run { "$statusCode:$reasonPhrase" }, isDebugOnly = false)
        // 2. 페이지 오류 전송
        tracker?.reportError()
    }

    override fun onWebViewReceivedMainFrameError(
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        TrackFunnnel("mlp_webview_page_error", request?.url?.toString(), extra = error?.run { "$errorCode:$description" }, isDebugOnly = false)
        // 2. 페이지 오류 전송
        tracker?.reportError()
    }

    override fun onRenderProcessGone(webView: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Logs after the base handler runs and returns its result unchanged.
        val result = super.onRenderProcessGone(webView, detail)
        TrackFunnnel("mlp_webview_page_crash", webUrl, extra = detail.toString())
        // 3. 페이지 크래시 전송
        tracker?.reportCrash()
        return result
    }

    override fun webviewNotInstall() {
        super.webviewNotInstall()
        TrackFunnnel("mlp_webview_page_crash", webUrl, extra = "webviewNotInstall")
        // 3. 페이지 크래시 전송
        tracker?.reportCrash()
    }

    /**
     * Only records timing: returning null leaves every request to the web view's normal loading.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // main frame 요청 시점을 측정한다
        if (request.isForMainFrame) {
            val url = request.url.toString()
            // Skips empty and javascript URLs so script calls do not count as a page request. Only
            // the first real request sets requestTime. For example, with creation at 1000 ms and
            // this at 1200 ms, the view init duration is 200 ms.
            if (url.isNotEmpty() && !url.startsWith("javascript")) {
                TrackFunnnel("mlp_webview_page_load", url, isDebugOnly = false)
                // 뷰 초기화 시간: webView 생성부터 페이지 요청 시작까지
                tracker?.markRequestStart()
            }
        }
        return null
    }

    // custom layout에 실제 titleBar가 있으면 찾아서 반환한다.
    private fun findTitleBar(): BaseTitleBar? {
        if (view is ViewGroup) {
            return findChildByClass((view as ViewGroup?)!!, BaseTitleBar::class.java)
        }
        return null
    }

    private fun dispatchForegroundEvent() {
        val pageForegroundEvent = NativeEventVO(NativeEventType.pageWillEnterForeground)
        jsBridgeManager?.onNativeEvent(pageForegroundEvent)
    }

    // 트래픽 퍼널 로그. isDebugOnly 이면 AB 테스트가 켜진 경우에만 전송한다.
    private fun TrackFunnnel(
        event: String,
        data: String?,
        subData: String? = null,
        extra: String? = null,
        isDebugOnly: Boolean = true
    ) {
        // With isDebugOnly true and the A/B test off, nothing is logged.
        if (isDebugOnly && !CommonABTest.isTrafficFunnelDebugEnabled()) return
        MlpTrafficFunnel.logTrafficFunnel("MLP", event, data, subData, extra)
    }

    companion object {
        fun newInstance(bundle: Bundle?): MlpWebPageFragment {
            val fragment = MlpWebPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
