/*
 * Hosts a product-detail web page below native content inside a connected scrolling parent: it
 * forces its own measured height, passes vertical drags and flings back and forth with that
 * parent, and bridges page JavaScript to native bus events. Touch events go through onTouchEvent
 * into a GestureDetector and an OverScroller. computeScroll drains the scroller, and once the page
 * sits at scrollY 0 with a fling pending, it hands the remaining velocity to the parent; the
 * parent can hand a fling back through onFling. The parent's scroll position arrives in
 * onScrollChanged, which derives contentOffset, publishes threshold crossings, starts blank-page
 * checks and may nudge the height. URLs come from the view model's loadState and load through
 * posted runnables that are tracked so that detaching can cancel them.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.widget.OverScroller

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.blankdetection.BlankDetectionEntryPoint
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.review.LLMReviewPayloadDTO
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.view.widget.DcoFontScaleInfoProvider
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.webview.di.factory.ProductDetailWebViewViewModelFactory
import com.telvilia.mobile.domain.sdp.business.webview.monitor.blankpage.WebViewBlankPageChecker
import com.telvilia.mobile.domain.sdp.business.webview.presentation.viewmodels.ProductDetailWebViewViewModel
import com.telvilia.mobile.domain.sdp.business.webview.util.extractChromeVersion
import com.telvilia.mobile.domain.sdp.business.webview.util.isChromeVersionIn
import com.telvilia.mobile.domain.sdp.di.module.SdpModuleEntryPoint
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.featureflag.SdpFeatureFlag
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.monitoring.log.SdpLog
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailActivity
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailFragment
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ConnectedScrollChild
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ConnectedScrollParent
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.OnScrollChangedListener
import com.telvilia.mobile.domain.sdp.util.BtfScrollTrackerManager
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ViewTrackerState
import com.telvilia.mobile.domain.webview.common.ToggleReviewTranslateListener
import com.telvilia.mobile.domain.webview.common.WebViewThemeProvider
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.rebuild.IPageBehavior
import com.telvilia.mobile.domain.webview.common.view.SnackBarListener
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartCountInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.nullsafety.NullableSimpleOnGestureListener
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.rds.theme.Theme
import com.google.gson.JsonSyntaxException

import dagger.hilt.android.EntryPointAccessors

import org.json.JSONObject

import java.util.Collections
import java.util.Locale

import kotlin.math.abs

/**
 * Implements ConnectedScrollChild so the parent can set its height, ask whether it can scroll down
 * and hand it flings, and OnScrollChangedListener so it receives the parent's scroll position. The
 * remaining interfaces let the JavaScript bridge objects registered in addJavascriptInterfaces
 * call back into this view.
 */
@SuppressLint("SetJavaScriptEnabled")
class ProductDetailCommonWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EcommerceWebView(context, attrs, defStyleAttr), ConnectedScrollChild, OnScrollChangedListener,
    ContextEventHelper, SnackBarListener, ToggleReviewTranslateListener, WebViewThemeProvider {

    /**
     * Direction currently being counted by trackBtfScroll. It starts at NO_CHANGE and goes back to
     * NO_CHANGE in resetScrollState.
     */
    private var viewTrackerState: ViewTrackerState = ViewTrackerState.NO_CHANGE
    /**
     * After a change of direction, the same direction must repeat this many more times before
     * notifyScroll fires once more; see the trace in trackBtfScroll.
     */
    private val scrollStreakLimit = 3  // 동일 방향 스크롤 감지 기준
    /**
     * Computed once in init from the window's system UI flags. updateWebViewHeight reads it to
     * decide whether to subtract the navigation bar height.
     */
    private var navigationHidden = false
    /**
     * True only while this view is following a fling that the parent handed over through onFling.
     * computeScroll applies scroller.currY only in that state.
     */
    private var flinging = false

    /**
     * Stays null until setConnectedScrollParent is called. Until then every parent call in this
     * class does nothing.
     */
    private var scrollParent: ConnectedScrollParent? = null
    /**
     * Once set by setWebViewCrashed, updateWebViewHeight yields 0, and the flag is sent along with
     * any white-screen log.
     */
    private var webViewCrashed = false
    /**
     * Last value of webViewHeight <= contentOffset computed in onScrollChanged. It can be
     * overwritten from outside through setBtfReachedTop.
     */
    private var btfReachedTop = false
    /**
     * trackBtfScroll does nothing while this is null or empty.
     */
    var btfScrollTrackerManager: BtfScrollTrackerManager? = null
    /**
     * The scrollY at the last direction measurement, compared against the current scrollY to pick
     * up or down. resetScrollState sets it back to 0.
     */
    private var lastScrollY = 0
    /**
     * Count of consecutive same-direction measurements since the last change or notification.
     */
    private var scrollStreak = 0


    /**
     * Gates checkBlankPage in onScrollChanged and is included in renderer crash logs.
     */
    private var whiteScreenDetectionEnabled = false // WebViewItemDTO 의 enableWhiteScreenDetection 값
    /**
     * One-shot guard, so checkBlankPage starts the sampling checker at most once per view.
     */
    private var blankPageChecked = false
    /**
     * One-shot guard for checkViewBlankDetection. It is set before the target-page check, so a
     * non-target page is not asked again.
     */
    private var blankCheckStarted = false
    /**
     * Master switch checked first by both blank checks. While false, neither check runs.
     */
    private var blankCheckEnabled = false

    /**
     * Latest theme emitted by the view model. getThemeInfo and getSystemTextSizeScale read it.
     */
    private var themeInfo: Theme? = null

    /**
     * Scoped to this view's own ViewModelStoreOwner. It is first touched by observeViewModelState
     * during init, and crashlytics is already assigned by then because its initializer sits above
     * the init block.
     */
    private val viewModel: ProductDetailWebViewViewModel by lazy {
        ViewModelProvider(
            this.asViewModelStoreOwner(), ProductDetailWebViewViewModelFactory(
                crashlytics,
                EntryPointAccessors.fromApplication(
                    context.applicationContext, AdvertisingSingletonEntryPoint::class.java
                ).getViewableImpressionWrapper(),
                EntryPointAccessors.fromApplication(
                    context.applicationContext, AdvertisingSingletonEntryPoint::class.java
                ).getAdSDPTracker()
            )
        )[ProductDetailWebViewViewModel::class.java]
    }
    /**
     * Wall-clock milliseconds of the last accepted fixWebViewHeight call, used for its 100 ms
     * throttle.
     */
    private var lastFixHeightTime = 0L

    /**
     * True only after the page reports a load key equal to expectedMethod. onScrollChanged sends
     * onScrollFromFirstScreen only when it is true.
     */
    private var methodLoaded = false
    /**
     * Set from loadState in loadWebViewUrl before each load, so a key reported by the previous
     * page no longer matches.
     */
    private var expectedMethod: String? = null
    /**
     * The height onMeasure always reports, whatever the parent's measure spec. Its sources are
     * updateWebViewHeight, resetConnectedScrollChildHeight and the +1 nudges from
     * fixWebViewHeight.
     */
    private var webViewHeight = 0
    /**
     * Distance the parent has scrolled past this view's top. It is negative while the top edge is
     * still below the parent's scroll position and grows as the view moves up.
     */
    private var contentOffset = 0
    /**
     * Last published value of contentOffset >= 0, kept so the bus event fires only on a change.
     */
    private var scrolledPastTop = false
    /**
     * When true, onMethodLoaded pushes the ads configuration into the page.
     */
    private var adsConfigEnabled = false
    /**
     * Recomputed on every onScroll callback. While true, downward flings are not primed, and
     * ACTION_MOVE keeps the parent from intercepting. Down, up and cancel clear it.
     */
    private var interceptBlocked = false // 가로 스크롤 제스처와 세로 스크롤 제스처 구분 목적

    /**
     * Y of the latest ACTION_DOWN in view coordinates. ACTION_MOVE compares against it to detect a
     * downward drag while the page is at its top.
     */
    private var touchDownY = 0f
    // 모션 이벤트들은 모두 메인스레드에서 동작하기 때문에 동시성 문제가 발생하지 않습니다.
    // 동시성 문제가 명확한 변수들에는 Synchronized를 활용해주시면 됩니다.
    private var flingPending = false
    /**
     * Holds every runnable posted by postLoadUrl so that removeExecutedRunnables can cancel the
     * ones still queued. It is a synchronized list, so iterating it needs the explicit
     * synchronized block used there.
     */
    private val executedRunnables = Collections.synchronizedList(mutableListOf<Runnable>())

    /**
     * Receives every event from onTouchEvent before the action switch runs. The listener's return
     * values are ignored there, so the WebView's own handling always follows.
     */
    private val gestureDetector: GestureDetector =
        GestureDetector(context, object : NullableSimpleOnGestureListener() {
            // Positive velocityY means the finger moved down, toward the top of the page. The
            // scroller is only primed here, and computeScroll hands its velocity to the parent
            // once the page reaches scrollY 0.
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float
            ): Boolean {
                if (velocityY <= 0 || interceptBlocked) { // 위에서 아래 스크롤 아닌 경우는 펑스크롤 동작 발생하지 않아야함
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
                // Consumed in computeScroll when scrollY becomes 0, and cleared on the next
                // ACTION_DOWN or parent fling.
                flingPending = true
                // Keeps computeScroll from applying scroller.currY. During this phase the WebView
                // scrolls itself, and the scroller only tracks the decaying velocity.
                flinging = false
                scroller.forceFinished(true) // 이전 fling 명시적 종료
                // X is fixed at 0. Y may range from 0 to Int.MAX_VALUE, so only friction ends the
                // fling and currVelocity stays meaningful until the handoff.
                scroller.fling(
                    0, 0, 0, velocityY.toInt(), 0, 0, 0, Int.MAX_VALUE, 0, 0
                )
                return false
            }

            // GestureDetector reports distanceY as previous minus current y, so a finger moving up
            // gives a positive delta. That delta is published as webViewScrollY.
            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float
            ): Boolean {
                // The axis is reclassified on every callback, so one gesture can switch between
                // horizontal and vertical. Example: distanceX 12 and distanceY 5 set
                // interceptBlocked, and no scroll event is posted.
                val dispatchScrollEvent = {
                    interceptBlocked = abs(distanceX) > abs(distanceY)
                    if (!interceptBlocked) {
                        postBusEvent(
                            ActivityEvent::class.java,
                            ActivityEvent::webViewScrollY.name,
                            distanceY.toInt()
                        )
                    }
                }

                dispatchScrollEvent()

                // Corrects one state: the parent has stopped intercepting and the BTF is flagged
                // as reached top, yet the parent's scrollY is not this view's top. In that state
                // the BTF is asked to move to the screen top.
                if (SdpABTest.isTcBtfPositionIssue() && VersionUtils.isTargetVersion() && scrollParent != null) {

                    val btfScrolledToTop =
                        scrollParent?.disallowIntercept() == true && isBtfReachedTop()
                    val isBtfNotFullyOnScreen =
                        scrollParent?.getScrollY() != top // top 는 BTF top의 위치를 나타냄

                    val isInvalidState = btfScrolledToTop && isBtfNotFullyOnScreen
                    if (isInvalidState) { // top이 fully visibled이 아닌 경우
                        scrollBTFToScreenTop()
                    }
                }

                return false // false : 자식 뷰 스크롤
            }
        })

    /**
     * Shared by the gesture fling, the parent's fling in onFling and computeScroll. Every new
     * fling force-finishes the previous one first.
     */
    private val scroller = OverScroller(context)

    private val crashlytics: CrashlyticsWrapper =
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getCrashlytics()

    /**
     * Resolved only on first use, from the application's Hilt entry point.
     */
    private val gson: CommonGsonProvider by lazy {
        resolveGsonProvider(context)
    }

    private val dcoFontScaleInfoProvider: DcoFontScaleInfoProvider by lazy {
        resolveDcoFontScaleInfoProvider(context)
    }

    /**
     * Built only when checkBlankPage first needs it. The thresholds and the half-size lambdas are
     * passed through to WebViewBlankPageChecker unchanged.
     */
    private val webViewBlankPageChecker: WebViewBlankPageChecker by lazy {
        WebViewBlankPageChecker(
            crashlytics = crashlytics,
            blankRateThreshold = 0.98f,
            sampleRate = 0.2f,
            getHalfWidth = { it.width / 2 },
            getHalfHeight = { it.height / 2 }
        )
    }

    /**
     * The height must be set before the first measure, so it is computed here. The view model is
     * created by observeViewModelState.
     */
    init {
        // The view is not focusable by default. A feature-controlled block may still enable focus
        // in touch mode.
        isFocusable = false
        FeatureControl.createFeature("ECFS-61463") {
            isFocusableInTouchMode = true
        }
        // When the context resolves to no Activity, webViewHeight stays 0 and no URL-loading or
        // crash callbacks are installed.
        val activity: Activity? = ActivityUtil.findActivity(context)
        activity?.let {
            activity.window?.let {
                // True when the HIDE_NAVIGATION bit is clear in decorView.systemUiVisibility.
                this.navigationHidden = (it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
            }
            // Runs after navigationHidden is assigned, because updateWebViewHeight reads it.
            updateWebViewHeight()

            shouldOverrideUrlLoadingCallback = BTFShouldOverrideUrlLoadingCallback(it)
            setICrashCallback(BTFICrashCallback())
        }

        registerEventObservers()
        observeViewModelState()

        finishActivityOnReceivedError = false

        // Delegates every IPageBehavior method to the existing iPageBehavior except
        // isPageMoreVisible, which is forced to false.
        FeatureControl.createFeature("RED-1727") {
            setIPageBehavior(object : IPageBehavior by iPageBehavior {
                override fun isPageMoreVisible(): Boolean = false
            })
        }
    }

    /**
     * Called on every computeScroll frame. It measures only when scrollY > 0 and scrollY differs
     * from the last measured value.
     */
    private fun trackBtfScroll() {
        if (scrollY > 0 && lastScrollY != scrollY) {
            val manager = btfScrollTrackerManager
            if (manager != null && !manager.isEmpty()) {
                val state = if (lastScrollY > scrollY) ViewTrackerState.BTF_SCROLL_UP
                else ViewTrackerState.BTF_SCROLL_DOWN
                // lastScrollY is only advanced inside this branch. While the manager is null or
                // empty, it keeps its old value.
                lastScrollY = scrollY

                // Trace: after down-scrolling, an up step sets the state and resets the streak
                // without notifying. The next three up steps raise the streak to 3, and the fourth
                // notifies BTF_SCROLL_UP and resets the streak to 0.
                if (state == viewTrackerState) {
                    if (scrollStreak < scrollStreakLimit) {
                        scrollStreak++
                    } else {
                        viewTrackerState = state
                        scrollStreak = 0
                        btfScrollTrackerManager?.notifyScroll(state)
                    }
                } else {
                    viewTrackerState = state
                    scrollStreak = 0
                }
            }
        }
    }

    /**
     * Order matters: viewed impressions are flushed before all impressions are sent, and onStop
     * runs last.
     */
    fun stopViewModelTracking() {
        viewModel.flushViewedImpressions()
        viewModel.sendAllImpressions()
        viewModel.onStop()
    }

    // LiveDataBus 이벤트 키를 만들고 해당 LiveData 를 조회
    @Suppress("UNCHECKED_CAST")
    private fun <T> busLiveData(
        eventClass: Class<*>,
        eventName: String,
        action: String
    ): LiveDataBus.BusMutableLiveData<T>? {
        // Without a context hash no key can be built, so every post or observe through this helper
        // becomes a no-op.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        // The instance index keeps bus keys apart when several product detail screens exist at
        // once.
        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
        // Example: BodyEvent's canonical name plus "/scrollToTop/2" for the scrollToTop event on
        // instance 2.
        var key = eventClass.canonicalName + "/" + eventName + "/" + instanceIndex
        // Events whose ProductDetailEvent annotation has fragment scope also append contextInfo,
        // so each fragment gets its own key.
        if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.verbose(
            "EventHelper",
            javaClass.simpleName + " " + action + " " + eventClass.simpleName + "::" + eventName + " [" + key + "]"
        )
        // The `as?` cast yields null when the bus returns something other than a
        // BusMutableLiveData.
        return LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    // 메인 스레드가 아니면 postValue 로 전달하고 오류를 수집
    private fun postBusEvent(eventClass: Class<*>, eventName: String, value: Any?) {
        // On the main thread, observers are notified synchronously. Elsewhere, postValue delivers
        // on a later main-loop pass and an exception is recorded in the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            busLiveData<Any?>(eventClass, eventName, "post")?.setValue(value)
        } else {
            busLiveData<Any?>(eventClass, eventName, "post")?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    private fun registerEventObservers() {

        // A sticky observer also receives the last web-view info posted before registration.
        // Emissions that arrive while the view is detached are dropped.
        lifecycleOwner?.let { owner ->
            busLiveData<WebViewItemDTO?>(WebInfoEvent::class.java, WebInfoEvent::webviewInfo.name, "observeSticky")
                ?.observeSticky(owner, Observer { webViewItemDTO ->
                    if (!isAttachedToWindow) return@Observer

                    webViewItemDTO?.let {
                        viewModel.applyWebViewInfo(it)
                        whiteScreenDetectionEnabled = it.enableWhiteScreenDetection ?: false
                    }
                })
        }

        // Any onScrollTo emission resets this view's scroll, whatever string it carries.
        lifecycleOwner?.let { owner ->
            busLiveData<String?>(BodyEvent::class.java, BodyEvent::onScrollTo.name, "observe")
                ?.observe(owner, Observer {
                    resetScrollState()
                })
        }
    }

    /**
     * Each loadState emission starts a load through loadWebViewUrl. Theme emissions are only
     * cached.
     */
    private fun observeViewModelState() {
        viewModel.loadState.observe(
            this.getOrCreateLifecycleOwner(),
            Observer { state ->
                loadWebViewUrl(state.webUrl, state.methodLoadKey)
            }
        )

        viewModel.theme.observe(
            this.getOrCreateLifecycleOwner(),
            Observer { themeInfo ->
                this.themeInfo = themeInfo
            }
        )
    }

    /**
     * Calls removeCallbacks for every tracked runnable. Runnables that have already run are
     * unaffected.
     */
    private fun removeExecutedRunnables() {
        synchronized(executedRunnables) {
            executedRunnables.forEach {
                removeCallbacks(it)
            }
        }
    }

    private fun clearViewModelState() {
        viewModel.clearUrls()
    }

    /**
     * Both arguments are wrapped in single quotes. Example: navigateToSection("review", null)
     * calls navigateToSection('review','false') in the page, if that function exists.
     */
    fun navigateToSection(sectionId: String, isFromCollapsibleTab: String? = "false") {
        callJavascript(
            "navigateToSection",
            "'$sectionId'",
            "'${isFromCollapsibleTab ?: "false"}'"
        )
    }

    /**
     * The DTO is serialized to JSON and passed unquoted, so the page receives an object literal. A
     * null payload sends nothing.
     */
    fun callWithReviewPayload(functionName: String, reviewPayloadDTO: LLMReviewPayloadDTO?) {
        reviewPayloadDTO?.let {
            val payloadString = gson.getDefaultGson().toJson(it)
            callJavascript(functionName, payloadString)

        }
    }

    /**
     * Direction 1 asks whether the page content can still move further down.
     */
    override fun canScrollDown(): Boolean {
        return canScrollVertically(1)
    }

    /**
     * Runs every animation frame. BTF direction tracking happens before the scroller is examined.
     */
    override fun computeScroll() {
        super.computeScroll()
        trackBtfScroll()

        // When the scroller has stopped, a handed-over fling ends here and the parent is told
        // exactly once.
        if (!scroller.computeScrollOffset()) {
            if (flinging) { // 계산 종료
                flinging = false
                scrollParent?.setFlingStatus(false)
            }
            return
        }

        // Trace: a downward fling starts at scrollY 300. The WebView scrolls itself back to 0
        // while the scroller keeps decaying, and on the first frame at 0 the current velocity is
        // passed to the parent.
        if (scrollY == 0 && flingPending) { // 최상단 도달했고 Fling이 예정되어있으면 Fling 시작
            flingPending = false
            (scrollParent)?.onFling(scroller.currVelocity.toInt())
        }

        // Only a parent-initiated fling moves this view from the scroller position. A gesture
        // fling leaves scrolling to the WebView.
        if (flinging) { // 부모 뷰 주도 스크롤 처리
            scrollTo(0, scroller.currY)
        }
    }

    override fun getThemeInfo(): Theme? = themeInfo

    /**
     * Registers this view under its own bridge name. The other bridge objects are added only when
     * an Activity can be found from the context.
     */
    override fun addJavascriptInterfaces() {
        super.addJavascriptInterfaces()
        addJavascriptInterface(this, "brandSDPDetailContentView")
        ActivityUtil.findActivity(context)?.let {
            addJavascriptInterface(
                WebAppInterface(
                    it, null, null, this, null,
                    null, this, null
                ),
                "CoupangApp"
            )

            val entryPoint = EntryPointAccessors.fromApplication(
                context, NotificationSingletonEntryPoint::class.java
            )
            val badgeSharedPref = entryPoint.getBadgeSharedPref()
            addJavascriptInterface(WebAppCartCountInterface(badgeSharedPref),
                "CoupangCartCount"
            )
            addJavascriptInterface(
                WebAppUtilInterface(it),
                "CoupangAppUtil"
            )
            // The compositor bridge is the target of window.compositor.requestLayout() in the
            // scroll-stop script.
            addJavascriptInterface(
                WebCompositorInterface(this),
                WebCompositorInterface.JAVASCRIPT_NAME
            )
            // Receives the app's font-scale provider and whether app font scaling is applied, both
            // read now at registration time.
            addJavascriptInterface(
                WebViewInterface(
                    findActivity(this),
                    this,
                    null,
                    this,
                    EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getFontScaleInfoProvider(),
                    FontScaleInfoProvider.isAppFontScaleApplied(context)
                ),
                "CoupangWebView"
            )
        }
    }

    fun sendToggleReviewTranslate(isChecked: Boolean) {
        // The boolean is passed unquoted, giving toggleReviewTranslate(true) or
        // toggleReviewTranslate(false).
        callJavascript("toggleReviewTranslate", isChecked)
    }

    /**
     * Throttled to one call per 100 ms, and each accepted call grows the height by 1 px to force a
     * relayout. Example: at height 2400, calls at 1000, 1050 and 1120 ms give 2401, then no
     * change, then 2402.
     */
    fun fixWebViewHeight() {
        L.verbose("ProductDetailCommonWebView", "fixWebViewHeight")
        val now = System.currentTimeMillis()
        if (now - lastFixHeightTime < 100) return
        lastFixHeightTime = now

        applyWebViewHeight(webViewHeight + 1)
    }

    // web interface
    @JavascriptInterface
    fun leaveAdvertisingViewableLogUpdateEvent(event: String?) {
        // Bridge calls arrive on a background thread, so processing is posted to the main thread.
        // A null event is ignored.
        event?.let {
            post {
                viewModel.processLogs(it)
            }
        }
    }

    @JavascriptInterface
    fun leavePageLogUpdateEvent(logString: String?) {
        // Unlike processLogs, this is stored directly on the bridge thread.
        logString?.let {
            viewModel.storeSrcLogs(it)
        }
    }

    /**
     * Passing true stops the parent from taking over the current gesture, and false lets it
     * intercept again.
     */
    fun forceDisallowIntercept(disallow: Boolean) {
        scrollParent?.forceDisallowInterceptTouchEvent(disallow)
    }

    /**
     * Stops the native scroller, stops the WebView's own fling and jumps to the page top. It also
     * clears direction tracking, so the next measurement starts fresh.
     */
    fun resetScrollState() {
        scroller.forceFinished(true)
        flingScroll(0, 0)
        scrollTo(0, 0)
        lastScrollY = 0
        viewTrackerState = ViewTrackerState.NO_CHANGE
    }

    @SuppressLint("JavascriptInterface")
    override fun onCalled(message: String?) {
        // A null message parses to null with Gson, so nothing is posted. Any parse or posting
        // exception is swallowed by runCatching.
        runCatching {
            val snackBar = gson.getDefaultGson().fromJson(message, SnackbarVO::class.java)
            snackBar?.let {
                post {
                    postBusEvent(
                        BodyEvent::class.java,
                        BodyEvent::showSnackBar.name,
                        ShowSnackBarDetailModel(it)
                    )
                }
            }
        }
    }

    /**
     * Cancels any load runnables still queued and then destroys the WebView, so this instance
     * cannot be attached again afterwards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.flushViewedImpressions()

        removeJavascriptInterface("CoupangApp")
        removeJavascriptInterface("CoupangAppTracking")
        removeJavascriptInterface("CoupangRecommendStore")
        removeJavascriptInterface("brandSDPDetailContentView")
        removeJavascriptInterface("CoupangWebView")
        removeExecutedRunnables()
        destroy()
    }

    /**
     * Called by the parent to continue a fling inside the page. Non-positive velocity is ignored.
     */
    override fun onFling(velocity: Int) {
        SdpLog.logDebug("BTF.onFling: $velocity")
        if (velocity <= 0) return
        scrollTo(0, 1)
        flingPending = false
        flinging = true
        (scrollParent)?.setFlingStatus(true)
        // The previous fling is stopped before the new one starts. With flinging true,
        // computeScroll then follows currY upward from 0 until friction stops the scroller.
        scroller.forceFinished(true)

        scroller.fling(
            0, 0, 0, velocity, 0, 0, 0, Int.MAX_VALUE, 0, 0
        )
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            // Also recorded here, so touchDownY holds the down position even when onTouchEvent
            // does not see this ACTION_DOWN.
            touchDownY = e.y // 모바일웹 BTF 내부의 y포지션
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the measured width but always overrides the height with webViewHeight.
        setMeasuredDimension(measuredWidth, webViewHeight)
    }

    @JavascriptInterface
    fun onMethodLoaded(methodLoadKey: String?) {
        // Example: if expectedMethod is "m1", a reported "m1" sets true and a stale "m0" sets
        // false. With no expected key the result is always false.
        methodLoaded = expectedMethod != null && methodLoadKey == expectedMethod
        if (adsConfigEnabled) {
            // Falls back to encodeSearchQuery("") when the model has no non-empty ads
            // configuration.
            callJavascript(
                "setAdsConfig",
                viewModel.requireModel().adsConfig()?.takeIf { it.isNotEmpty() } ?: encodeSearchQuery("")
            )
        }
    }

    @JavascriptInterface
    fun onProductSellingPointsAppearToTop(isTop: Boolean) {
        post {
            postBusEvent(BodyEvent::class.java, BodyEvent::onProductSellingPointsAppearToTop.name, isTop)
        }
    }

    override fun onScrollChanged(
        scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int, rangeOffset: Int
    ) {
        // Example: parent scrollY 1500, rangeOffset 0 and this view's top at 1200 give
        // contentOffset 300.
        contentOffset = scrollY + rangeOffset - top
        // Fires on every parent scroll while the page is at its own top, the load key matched and
        // the view is above the screen top.
        if (this.scrollY == 0 && methodLoaded && contentOffset > 0) {
            callJavascript("onScrollFromFirstScreen", webViewHeight, contentOffset)
        }

        if (whiteScreenDetectionEnabled) {
            checkBlankPage()
        }

        checkViewBlankDetection()

        // Example: with webViewHeight 2400, offsets of 2400 or more count as reached top. Both bus
        // events below are sent only when their value changes.
        val reachedTop = webViewHeight <= contentOffset
        val whiteGap = contentOffset >= 0
        if (scrolledPastTop != whiteGap) {
            scrolledPastTop = whiteGap
            postBusEvent(BodyEvent::class.java, BodyEvent::onScrolledPastTop.name, scrolledPastTop)
        }
        if (reachedTop != btfReachedTop) {
            postBusEvent(ActivityEvent::class.java, ActivityEvent::shouldDetachBTFScroll.name, reachedTop)
            btfReachedTop = reachedTop
        }
        // The 1 px height nudge applies only while past the top and only when the WebView version
        // check passes.
        if (scrolledPastTop && checkChromeVersionSupported())
            fixWebViewHeight()
    }

    @JavascriptInterface
    fun onSectionReadyToNavigate(navigatorLabel: String?) {
        // The label reaches the view model on the main thread.
        post {
            viewModel.url(navigatorLabel)
        }
    }

    override fun onToggleReviewTranslate(isChecked: Boolean) {
        post {
            postBusEvent(BodyEvent::class.java, BodyEvent::onToggleReviewTranslate.name, isChecked)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, so onFling and onScroll state is set before the
        // action switch reads it.
        gestureDetector.onTouchEvent(event)

        when (event.action) {
            // A new touch cancels any pending or active fling and tells the parent that no fling
            // is running.
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                interceptBlocked = false
                flingPending = false
                flinging = false
                if(!scroller.isFinished) scroller.forceFinished(true)
                (scrollParent)?.setFlingStatus(false)
            }

            MotionEvent.ACTION_MOVE -> {
                if (interceptBlocked) {
                    forceDisallowIntercept(true)
                } else {
                    val y = event.y
                    // Example: touchDownY 400, y 430 and scrollY 0 mean a downward drag at the
                    // page top. The parent may intercept, and returning false leaves the WebView
                    // out of this event.
                    if (scrollY == 0 && y > touchDownY) { // 스크롤부모뷰로 이벤트 전달
                        forceDisallowIntercept(false)
                        return false
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                interceptBlocked = false
                // After a cancel the parent may intercept again only when the page is at its top.
                forceDisallowIntercept(if (scrollY == 0) false else true)
            }

            MotionEvent.ACTION_UP -> {
                interceptBlocked = false
                forceDisallowIntercept(if (scrollY == 0) false else true)
            }
        }
        // Reached for every action except the downward-drag-at-top case, which returns early.
        return super.onTouchEvent(event)
    }

    @JavascriptInterface
    fun openAdsMiniSdp(url: String?) {
        // A null URL is ignored. Otherwise the mini page opens directly on the bridge thread,
        // without posting.
        url?.let {
            val network =
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                    .getNetwork()
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                AdvertisingSingletonEntryPoint::class.java
            ).getAdDcoWrapper().openMiniSdp(context, network, url)
        }
    }

    @JavascriptInterface
    fun openTranslateReport(reviewInfo: String?) {
        post {
            postBusEvent(BodyEvent::class.java, BodyEvent::onOpenTranslateReport.name, reviewInfo)
        }
    }

    fun isBtfReachedTop() = btfReachedTop

    /**
     * Same-height calls return without relayout. Otherwise the height goes into webViewHeight and
     * layoutParams before a layout is requested.
     */
    override fun resetConnectedScrollChildHeight(height: Int) {
        if (this.webViewHeight == height) return
        this.webViewHeight = height
        layoutParams.height = webViewHeight
        requestLayout()
        L.verbose("ProductDetailCommonWebView", "resetConnectedScrollChildHeight: $height")
    }

    /**
     * Delegates to the view model's URL set.
     */
    fun canHandleUrl(url: String?): Boolean = viewModel.containsUrl(url)

    @JavascriptInterface
    fun scrollBTFToScreenTop() {
        // Publishes an empty payload. It is also called from onScroll on the main thread, where
        // the post only delays it.
        post { postBusEvent(BodyEvent::class.java, BodyEvent::scrollBTFToScreenTop.name, "") }
    }

    @JavascriptInterface
    fun scrollToTop() {
        post { postBusEvent(BodyEvent::class.java, BodyEvent::scrollToTop.name, "") }
    }

    fun setBtfReachedTop(top: Boolean) {
        // The next onScrollChanged compares its computed value with this stored one, so the bus
        // event fires only if the two differ.
        this.btfReachedTop = top
    }

    override fun setConnectedScrollParent(parent: ConnectedScrollParent?) {
        this.scrollParent = parent
    }

    fun setWebViewCrashed(detail: RenderProcessGoneDetail?) {
        // Must be set before updateWebViewHeight, so the height collapses to 0.
        webViewCrashed = true

        updateWebViewHeight()

        layoutParams?.apply {
            this.height = webViewHeight
        }
        requestLayout()

        // Hands gestures back to the parent, since the collapsed view can no longer scroll.
        forceDisallowIntercept(false)

        if (EntryPointAccessors.fromApplication(
                context,
                SdpModuleEntryPoint::class.java
            ).getFeatureFlagMap()[SdpFeatureFlag.abnormalApiCheckFlag] == true
        ) {
            logRendererCrash(detail)
        }
    }

    @JavascriptInterface
    fun showFeedbackCollectionBottomSheet(
        rawFeedbackBottomSheet: String?,
        rawSnackBar: String?
    ) {
        // Both payloads are required. JSON errors are dropped silently, so the page gets no
        // feedback about failures.
        if (rawFeedbackBottomSheet == null || rawSnackBar == null) return
        try {
            val gson = gson.getDefaultGson()
            val feedbackBottomSheet =
                gson.fromJson(rawFeedbackBottomSheet, FeedbackBottomSheetVO::class.java)
            val snackbar = gson.fromJson(rawSnackBar, SnackbarVO::class.java)

            // Parsing happens on the bridge thread, and only the publish of the pair is posted.
            post {
                postBusEvent(
                    BodyEvent::class.java,
                    BodyEvent::feedbackCollectionBottomSheet.name,
                    Pair(feedbackBottomSheet, snackbar)
                )
            }
        } catch (e: JsonSyntaxException) {
        } catch (e: IllegalStateException) {
        }

    }

    @JavascriptInterface
    fun showGoToTopButton(show: Boolean) {
        post { postBusEvent(WebInfoEvent::class.java, WebInfoEvent::goToTopButton.name, show) }
    }

    @JavascriptInterface
    fun showLLMReviewForm(rawLLMReviewPopupVO: String?) {
        // A null or malformed payload posts nothing.
        if (rawLLMReviewPopupVO == null) return
        try {
            val llmReviewFormVO = gson.getDefaultGson()
                .fromJson(rawLLMReviewPopupVO, LLMReviewPopupVO::class.java)
            post { postBusEvent(BodyEvent::class.java, BodyEvent::llmReviewForm.name, llmReviewFormVO) }
        } catch (e: JsonSyntaxException) {
        } catch (e: IllegalStateException) {
        }
    }

    @JavascriptInterface
    fun showRdsDialog(rawPopUpTemplate: String?) {
        if (rawPopUpTemplate == null) return
        try {
            // Resolves the Gson provider from the same entry point that the lazy gson uses.
            val gson = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider().getDefaultGson()
            val popUpTemplate =
                gson.fromJson(rawPopUpTemplate, PopupTemplateVO::class.java)
            post {
                postBusEvent(
                    BodyEvent::class.java,
                    BodyEvent::rdsDialog.name,
                    popUpTemplate
                )
            }
        } catch (e: JsonSyntaxException) {
        } catch (e: IllegalStateException) {
        }
    }

    @JavascriptInterface
    fun showSnackBar(message: String?) {
        // Follows the same path as onCalled.
        onCalled(message)
    }

    fun onViewDestroy() {
        viewModel.onDestroy()
    }

    @JavascriptInterface
    fun getSystemTextSizeScale(): Float {
        val appFontScaleApplied = FontScaleInfoProvider.isAppFontScaleApplied(context)
        // Example: scaledDensity 3.3 and density 3.0 give 1.1. The density is clamped to at least
        // 0.1 before dividing, so the divisor is never zero.
        return if (themeInfo != Theme.RLUX && appFontScaleApplied) {
            1.0f
        } else {
            resources.displayMetrics.scaledDensity / resources.displayMetrics.density.coerceAtLeast(
                0.1f
            )
        }
    }

    /**
     * Returns the DCO provider's scale whenever isDcoFontScaleEnabled() is true, whatever
     * isDcoOnly is. Otherwise it uses the same density ratio as the other overload.
     */
    @JavascriptInterface
    fun getSystemTextSizeScale(isDcoOnly: Boolean?): Float =
        if (CommonABTestMap.isDcoFontScaleEnabled() || (CommonABTestMap.isDcoFontScaleEnabled() && isDcoOnly == true)) {
            dcoFontScaleInfoProvider.getFontScale()
        } else {
            resources.displayMetrics.scaledDensity / resources.displayMetrics.density.coerceAtLeast(
                0.1f
            )
        }


    /**
     * Returns -1 when the host is not a ProductDetailActivity, no fragment is tagged "PAGE_ATF",
     * or scrollToBottom yields null.
     */
    @JavascriptInterface
    fun getNativeTopOffset(): Int =
        ((ActivityUtil.findActivity(context) as? ProductDetailActivity)
            ?.supportFragmentManager
            ?.findFragmentByTag("PAGE_ATF") as? ProductDetailFragment)
            ?.scrollToBottom() ?: -1


    private fun updateWebViewHeight() {
        // Example: a real height of 2400 with a navigation bar of 126 and navigationHidden true
        // gives 2274. After a crash the result is 0.
        webViewHeight = run {
            if (webViewCrashed) {
                0
            } else {
                if (navigationHidden) {
                    getRealDeviceHeight() - DeviceInfoUtil.getNavigationBarHeight(context)
                } else {
                    getRealDeviceHeight()
                }
            }
        }
    }

    private fun checkBlankPage() {
        if (!blankCheckEnabled) return
        // Waits until this view's top has passed the parent's scroll position.
        if (contentOffset <= 0) return

        if (blankPageChecked) return
        blankPageChecked = true

        L.info("WebViewMonitor", "checkBlankPage")
        // Only blank results are logged to the view model, together with the crash flag. Every
        // result is written to the debug log.
        webViewBlankPageChecker.start(this, 500L) { result ->
            if (result.isBlankPage) {
                viewModel.logWhiteScreen(result, webViewCrashed)
            }
            L.info(
                "WebViewMonitor",
                "checkBlankPage result: isBlankPage = ${result.isBlankPage}, blankPixelRate = ${result.blankPixelRate}"
            )
        }
    }

    private fun checkViewBlankDetection() {
        try {
            if (!blankCheckEnabled) return
            // Example: at density 3, the check waits until contentOffset exceeds 150 px.
            if (contentOffset <= Dp.toPx(50, context)) return
            if (blankCheckStarted) return
            blankCheckStarted = true

            val checker = EntryPointAccessors.fromApplication(
                context.applicationContext,
                BlankDetectionEntryPoint::class.java
            ).viewBlankDetectionChecker()
            if (!checker.isTargetPage("sdp")) return
            // Any exception from lookup or checking is reported and does not propagate out of
            // onScrollChanged.
            checker.check(
                view = this,
                pageType = "sdp",
                pageName = "sdp",
                viewName = ProductDetailCommonWebView::class.simpleName,
                extraInfo = null
            )
        } catch (e: Exception) {
            L.info("WebViewMonitor", "blank check error")
            AmpReporter.e(e.message, e)
        }
    }

    // 스크롤이 멈추면 compositor.requestLayout() 을 호출하는 스크립트 주입
    private fun injectScrollStopListener() {
        // Each page scroll event clears the previous timer, so compositor.requestLayout() runs
        // once, 100 ms after scrolling stops. Errors are caught in the page.
        evaluateJavascript(
            "(function() {\n    let scrollTimeout;\n    \n    function onScrollStop() {\n        try {\n            window.compositor.requestLayout();\n        } catch (e) {\n            console.error('ProductDetailCommonWebView: request layout error', e);\n        }\n    }\n    \n    window.addEventListener('scroll', () => {\n        if (scrollTimeout) {\n            clearTimeout(scrollTimeout);\n        }\n        scrollTimeout = setTimeout(() => {\n            onScrollStop();\n        }, 100);\n    });\n})();",
            null
        )
    }

    private fun applyWebViewHeight(height: Int) {
        L.verbose("ProductDetailCommonWebView", "fixWebViewHeight: $height")
        // Reassigning layoutParams makes the parent lay out again. The type check also skips a
        // null layoutParams.
        webViewHeight = height
        val params = layoutParams
        if (params is ViewGroup.LayoutParams) {
            params.height = webViewHeight
            layoutParams = params
        }
    }

    private fun callJavascript(methodName: String?, vararg args: Any) {
        // The %<s reuses methodName as the call target, and the arguments are joined with commas
        // using toString. Example: ("onScrollFromFirstScreen", 2400, 300) gives typeof
        // onScrollFromFirstScreen === 'function' && onScrollFromFirstScreen(2400,300), which does
        // nothing if the page lacks the function.
        val methodIfExists = String.format(
            Locale.getDefault(), "javascript:typeof %s === 'function' && %<s(%s)",
            methodName, TextUtils.join(",", args)
        )
        postLoadUrl(methodIfExists)
    }

    private fun checkChromeVersionSupported(): Boolean {
        L.verbose("ProductDetailCommonWebView", "chrome version: ${extractChromeVersion(settings)}")
        // Both conditions must hold: the WebView version must match one of the listed exact
        // versions, and the height-fix A/B test must be on.
        return isChromeVersionIn(settings, supportedChromeVersions)
                && SdpABTestMap.isBtfHeightFixEnabled()
    }

    private fun postLoadUrl(url: String) {
        // Posting runs the load on a later main-loop pass, and tracking the runnable lets detach
        // cancel it.
        val runnable = Runnable { loadUrl(url) }
        executedRunnables.add(runnable)
        post(runnable)
    }

    private fun loadWebViewUrl(webUrl: String, methodLoadKey: String?) {
        // A blank URL leaves the previous method key and URL state untouched.
        if (webUrl.isBlank()) return

        methodLoaded = false
        expectedMethod = methodLoadKey
        clearViewModelState()

        var url = webUrl
        runCatching {
            viewModel.getAdParams(context)?.let {
                // Appended with &, so webUrl is expected to already carry a query string. Failures
                // are ignored, and the URL then loads without ad parameters.
                url = "$url&adParams=$it"
            }
        }

        try {
            // ads eng mode(16384) 가 켜져 있으면 광고 디버그 파라미터 추가
            if (EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                    .getEngModeWrapper()
                    .isEnabled(16384)
            ) {
                postLoadUrl("$url&enableAdDebug=true")
            } else {
                postLoadUrl(url)
            }
        } catch (e: Exception) {
            // If checking the engineering mode fails, nothing is posted and the view model's URL
            // is cleared.
            viewModel.clearUrl()
            crashlytics.logException(e)
        }
    }

    private fun logRendererCrash(crashDetail: RenderProcessGoneDetail?) {
        val validationLogger =
            EntryPointAccessors.fromApplication(context.applicationContext, SdpModuleEntryPoint::class.java)
                .getValidationLogger()
        val crashDetailMap = mutableMapOf<String, Any?>()
        // Crash details are added only when a detail object exists and the API level is 26 or
        // higher. The white-screen flag is always recorded.
        if (crashDetail != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            crashDetailMap["didCrash"] = crashDetail.didCrash()
            crashDetailMap["rendererPriorityAtExit"] = crashDetail.rendererPriorityAtExit()
        }
        crashDetailMap["enableWhiteScreenDetection"] = whiteScreenDetectionEnabled

        validationLogger.logException("sdp", "sdp://btf-crashed",
            null,
            AbnormalResponseException(
                "widget",
                crashDetailMap,
                mapOf("BTFCrashed" to null)
            )
        )
    }

    private fun encodeSearchQuery(encodableSearchQuery: String): String {
        val queryString =
            JSONObject().put("extraQueries", JSONObject().put("searchQuery", encodableSearchQuery))
                .toString()
        // Example: "" becomes {"extraQueries":{"searchQuery":""}}, then Base64 text wrapped in
        // single quotes so it can be passed as a JavaScript string argument.
        return "'${
            Base64.encodeToString(
                queryString.toByteArray(),
                Base64.DEFAULT
            )
        }'"
    }

    private fun resolveDcoFontScaleInfoProvider(context: Context): DcoFontScaleInfoProvider {
        val entryPoint = EntryPointAccessors.fromApplication(context, AdvertisingSingletonEntryPoint::class.java)
        return entryPoint.getDcoFontScaleInfoProvider()
    }

    private fun resolveGsonProvider(context: Context): CommonGsonProvider {
        val entryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
        return entryPoint.getCommonGsonProvider()
    }

    fun getRealDeviceHeight(): Int {
        // Starts from the display-metrics height. getRealSize replaces it with the full display
        // height, including system bars, and if that call fails the fallback is kept and the error
        // logged.
        var realDeviceHeight = DisplayMetricsProvider.getScreenHeight(context)

        try {
            (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                val size = Point()
                it.defaultDisplay.getRealSize(size)
                realDeviceHeight = size.y
            }
        } catch (e: Exception) {
            crashlytics.logException(e)
        }
        return realDeviceHeight
    }

    /**
     * Page scripts call requestLayout on the bridge thread. The work is posted to the view, and
     * the fixWebViewHeight throttle still applies.
     */
    class WebCompositorInterface(private val webView: ProductDetailCommonWebView) {

        @JavascriptInterface
        fun requestLayout() {
            webView.post {
                if (webView.checkChromeVersionSupported()) {
                    webView.fixWebViewHeight()
                }
            }
        }

        companion object {
            /**
             * Must match window.compositor in the script injected by injectScrollStopListener.
             */
            const val JAVASCRIPT_NAME = "compositor"
        }
    }

    companion object {
        /**
         * Exact version strings checked by isChromeVersionIn. A version outside this list disables
         * the height nudge.
         */
        private val supportedChromeVersions =
            listOf("139.0.7258.3", "139.0.7258.32")
    }
}
