package com.telvilia.mobile.common.clickhook

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.common.blankdetection.ViewAnalysisUtils
import com.telvilia.mobile.common.clickhook.callback.ClickContext
import com.telvilia.mobile.common.clickhook.callback.ClickHookCallback
import com.telvilia.mobile.common.clickhook.callback.ClickResult
import com.telvilia.mobile.common.clickhook.callback.NoListenerClickCallback
import com.telvilia.mobile.common.clickhook.callback.NoListenerClickContext
import com.telvilia.mobile.common.clickhook.config.ClickHookConfig
import com.telvilia.mobile.common.clickhook.config.ClickHookFeatureFlag
import com.telvilia.mobile.common.clickhook.config.ClickNoResponseLog
import com.telvilia.mobile.common.clickhook.internal.DefaultPageInfoProvider
import com.telvilia.mobile.common.clickhook.internal.DefaultViewTraverser
import com.telvilia.mobile.common.clickhook.internal.DefaultWindowTracker
import com.telvilia.mobile.common.clickhook.provider.PageInfoProvider
import com.telvilia.mobile.common.clickhook.provider.ViewTraverser
import com.telvilia.mobile.common.clickhook.provider.WindowTracker
import com.telvilia.mobile.common.logger.CoupangDomain
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.model.AbnormalUiData
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * ClickHook 피처 플래그 매니저.
 *
 * 초기화, 활성화/비활성화, 시스템 컨텍스트 접근을 담당한다.
 * 모든 공개 메서드는 예외 시 안전값을 반환한다 (hook이 앱 동작에 영향 없음).
 */
class ClickHookManager private constructor() {

    /** 활성화 여부 */
    @Volatile
    private var _enabled: Boolean = false

    /** initialize() 성공 여부 */
    @Volatile
    private var _initialized: Boolean = false

    /** Application 컨텍스트 (프로세스 스코프) */
    @Volatile
    private var _application: Application? = null

    /** Application 컨텍스트 */
    @Volatile
    private var _applicationContext: Context? = null

    /** 영구 비활성화 상태 (메모리 부족 시) */
    @Volatile
    private var _permanentlyDisabledByLowMemory: Boolean = false

    /** 관측 콜백 */
    @Volatile
    private var _clickHookCallback: ClickHookCallback? = null

    /** NO_LISTENER 클릭 감지 콜백 */
    @Volatile
    private var _noListenerClickCallback: NoListenerClickCallback? = null

    /** 페이지 정보 제공자 */
    @Volatile
    private var _pageInfoProvider: PageInfoProvider? = null

    /** View 순회 제공자 */
    @Volatile
    private var _viewTraverser: ViewTraverser? = null

    /** 윈도우 추적 제공자 */
    @Volatile
    private var _windowTracker: WindowTracker? = null

    /** AB 테스트 그룹 C 여부 */
    @Volatile
    var isGroupC: Boolean = false

    /** 기능 플래그 맵 */
    @Volatile
    var featureFlagMap: FeatureFlagMap? = null

    /** 뷰 트리 스냅샷 활성화 여부 */
    @Volatile
    var enableViewTreeSnapshot: Boolean = false

    /** 메인 Handler */
    private val mainHandlerDelegate: Handler by lazy {
        // If creating a Handler on the main looper throws, this falls back to the current thread's
        // looper.
        runCatching { Handler(Looper.getMainLooper()) }.getOrElse {
            Handler(Looper.myLooper() ?: Looper.getMainLooper())
        }
    }

    /**
     * Feature Flag 백엔드 설정 반환.
     *
     * @return 현재 설정. 예외 시 [ClickHookFeatureFlag.DEFAULT_CONFIG]
     */
    val config: ClickHookConfig get() =
        runCatching { ClickHookFeatureFlag.getConfig() }.getOrElse { ClickHookFeatureFlag.DEFAULT_CONFIG }

    /**
     * 기본값 fallback이 적용된 설정 반환.
     *
     * @return 현재 설정. 예외 시 기본값
     */
    fun getEffectiveConfig(): ClickHookConfig =
        runCatching { config }.getOrElse { ClickHookFeatureFlag.DEFAULT_CONFIG }

    /** 메인 스레드 포스팅용 핸들러 */
    internal fun getMainHandler(): Handler = mainHandlerDelegate

    //region Listener 블랙리스트 조회

    /**
     * Listener 훅 블랙리스트 포함 여부 확인.
     *
     * @return 블랙리스트이면 true. 예외 시 false
     */
    fun isListenerHookBlacklisted(
        listenerClassName: String?,
        sourceTypeName: String?,
        methodName: String
    ): Boolean =
        runCatching { ClickHookFeatureFlag.isListenerHookBlacklisted(listenerClassName, sourceTypeName, methodName) }
            .getOrDefault(false)

    /**
     * NO_LISTENER 클릭 추적 블랙리스트 확인.
     *
     * @param activeSessionPageKey 활성 세션의 페이지 키
     * @param noListenerClickHookKey NO_LISTENER 클릭 키
     * @return 블랙리스트이면 true
     */
    fun isNoListenerBlacklisted(activeSessionPageKey: String?, noListenerClickHookKey: String?): Boolean =
        runCatching { ClickHookFeatureFlag.isNoListenerBlacklisted(activeSessionPageKey, noListenerClickHookKey) }
            .getOrDefault(false)

    //endregion

    //region 설정 조회 편의 메서드

    /**
     * 클릭 후 ViewTree 스냅샷까지의 지연 시간.
     *
     * @return 지연 시간 (ms, 0~60000 클램핑). 예외 시 500ms
     */
    val postClickDelayMs: Long get() =
        runCatching { config.viewTreePostClickDelayMs }
            .getOrDefault(500L)
            .coerceIn(0L, 60000L)

    /**
     * 연속 클릭 임계값 (예외 시 4, 1-10 클램핑).
     */
    val consecutiveClickThreshold: Int get() =
        runCatching { config.clickConsecutiveThreshold }
            .getOrDefault(4)
            .coerceIn(MIN_CONSECUTIVE_CLICK_COUNT, MAX_CONSECUTIVE_CLICK_COUNT)

    /**
     * 연속 클릭 간격 (ms, 예외 시 1000, 0-10000 클램핑).
     */
    val consecutiveClickIntervalMs: Long get() =
        runCatching { config.clickConsecutiveIntervalMs }
            .getOrDefault(1000L)
            .coerceIn(MIN_CLICK_INTERVAL_MS, MAX_CLICK_INTERVAL_MS)

    /**
     * NO_LISTENER 연속 클릭 리포팅 임계값 (예외 시 8, 1-10 클램핑).
     */
    val noListenerClickThreshold: Int get() =
        runCatching { config.noListenerConsecutiveThreshold }
            .getOrDefault(8)
            .coerceIn(MIN_CONSECUTIVE_CLICK_COUNT, MAX_CONSECUTIVE_CLICK_COUNT)

    /**
     * NO_LISTENER 연속 클릭 간격 (ms, 예외 시 1000, 0-10000 클램핑).
     */
    val noListenerClickIntervalMs: Long get() =
        runCatching { config.noListenerConsecutiveIntervalMs }
            .getOrDefault(1000L)
            .coerceIn(MIN_CLICK_INTERVAL_MS, MAX_CLICK_INTERVAL_MS)

    //endregion

    //region 비활성화

    /**
     * 어느 스레드에서나 호출 가능한 영구 비활성화.
     *
     * 상태는 즉시 해제하고, 싱글톤 상태 정리는 메인 스레드에서 실행한다.
     */
    internal fun disableFromAnyThread() {
        synchronized(this) {
            // Returning early means a second call does not post the cleanup again. The flag is set
            // only here and in releaseInternal.
            if (_permanentlyDisabledByLowMemory) return

            // The app and provider are read before the fields are nulled below, because the
            // release posted to the main thread still needs them after this block ends.
            val app = _application
            val provider = _pageInfoProvider

            _permanentlyDisabledByLowMemory = true
            _initialized = false
            _enabled = false
            _clickHookCallback = null
            _noListenerClickCallback = null
            _pageInfoProvider = null
            _viewTraverser = null
            _windowTracker = null
            onViewAddedListeners.clear()
            enableViewTreeSnapshot = false
            _application = null
            _applicationContext = null
            lastCheckTime = 0L
            // The cached memory result stays true, so any throttled check later in the process
            // also reports low memory.
            lastCheckResult = true
            isGroupC = false

            // 프로세스 스코프 싱글톤 상태 정리 — 메인 스레드에서 실행
            val mainHandler = getMainHandler()
            // Only the dispatcher cleanup and the provider release wait for the main thread. Every
            // field above is already cleared when this method returns, so other threads see the
            // disabled state at once.
            mainHandler.post {
                runCatching { ClickHookDispatcher.clearStateForGlobalDisable() }
                runCatching { TouchHookDispatcher.clearStateForGlobalDisable() }
                // DefaultPageInfoProvider인 경우에만 해제
                runCatching {
                    (provider as? DefaultPageInfoProvider)?.release(app)
                }
            }
        }
    }

    //endregion

    //region 관찰 콜백

    /**
     * 클릭 직전 콜백 알림.
     *
     * @param context 클릭 컨텍스트
     */
    internal fun notifyBeforeClick(context: ClickContext) {
        // The callback field is read once, and a missing or throwing callback never reaches the
        // click path.
        runCatching { _clickHookCallback?.onBeforeClick(context) }
    }

    /**
     * 클릭 무응답 콜백 알림.
     *
     * @param context 클릭 컨텍스트
     * @param result 클릭 분석 결과
     */
    internal fun notifyClickNoResponse(
        context: ClickContext,
        result: ClickResult
    ) {
        runCatching { _clickHookCallback?.onClickNoResponse(context, result) }
    }

    /**
     * NO_LISTENER 클릭 감지 콜백 알림.
     *
     * @param context NO_LISTENER 클릭 컨텍스트
     */
    internal fun notifyNoListenerClick(context: NoListenerClickContext) {
        runCatching { _noListenerClickCallback?.onNoListenerClick(context) }
    }

    //endregion

    //region 초기화

    /** AB 테스트 확인 후 초기화 위임 */
    fun initialize(application: Application, abTestMap: ABTestMap) {
        if (_permanentlyDisabledByLowMemory) return

        // Locale.ROOT keeps the lowercasing independent of the device language, so manufacturer
        // names compare the same on every device.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val blockedManufacturers = listOf("huawei", "oppo", "vivo", "xiaomi")

        // When this AB test reports A and the maker is listed, initialization is skipped silently.
        // _initialized stays false, so later calls reach this check again.
        if (abTestMap.isA(CommonABTestMap.TC_ABNORMAL_UI_DETECTION_SPECIAL_MANUFACTURER_OPEN) &&
            manufacturer in blockedManufacturers
        ) {
            return
        }

        // This is an unlocked fast path. The check is repeated under the lock so two threads
        // cannot both initialize.
        if (_initialized) return

        synchronized(this) {
            if (_initialized) return
            // Any exception from initializeInternal leaves the manager uninitialized and disabled,
            // and nothing is thrown to the caller.
            runCatching { initializeInternal(application) }
                .onFailure {
                    _initialized = false
                    _enabled = false
                }
        }
    }

    /**
     * Each provider is built in its own runCatching, so a failing one stays null while the others
     * are still set.
     */
    private fun initializeInternal(application: Application) {
        _application = application
        _pageInfoProvider = runCatching {
            DefaultPageInfoProvider().also { it.init(application) }
        }.getOrNull()
        // 각 구성요소 생성 실패는 개별적으로 격리
        _viewTraverser = runCatching { DefaultViewTraverser() }.getOrNull()
        _windowTracker = runCatching {
            DefaultWindowTracker().also {
                // The tracker is hooked first, then the listeners queued before it existed are
                // moved onto it.
                it.initAndHook()
                addWindowListener(it)
            }
        }.getOrNull()
        _applicationContext = application.applicationContext
        // The flags are set last, after the providers. A thread that reads _initialized as true
        // also sees the fields written above, because the fields are volatile.
        _initialized = true
        _enabled = true
    }

    /** 윈도우 추적기 생성 전에 등록된 리스너를 추적기로 옮긴다. */
    private fun addWindowListener(tracker: DefaultWindowTracker) {
        runCatching {
            if (onViewAddedListeners.isNotEmpty()) {
                for (listener in onViewAddedListeners) {
                    // Each queued listener is wrapped so an exception from one does not reach the
                    // tracker or the other listeners.
                    tracker.addOnViewAddedListener { view -> runCatching { listener.onViewAdded(view) } }
                }
                // The queue is emptied after the transfer, so a listener is not attached twice.
                onViewAddedListeners.clear()
            }
        }
    }

    //endregion

    //region View 트리 헬퍼

    private fun getScreenRootView(view: View?): View? = runCatching {
        var current = view
        // The loop climbs while the parent is a View. The top View's parent is not a View, so the
        // loop stops at the window's root. A null view gives null.
        while (current?.parent is View) {
            current = current.parent as View
        }
        current
    }.getOrNull()

    /**
     * 화이트리스트 기반 View 계층 extra 구축.
     *
     * Activity 클래스 이름이 뷰 계층 화이트리스트와 일치하면 화면 루트 기준 뷰 계층 JSON을
     * `view_hierarchy`로 반환. 화이트리스트에 없으면 빈 맵 반환.
     */
    private fun buildScreenSkeletonExtra(clickedView: View?, activityClassName: String?): Map<String, String> = runCatching {
        if (!isViewHierarchyEnabled(activityClassName)) {
            emptyMap()
        } else {
            // Inside the inline runCatching, this return leaves buildScreenSkeletonExtra with an
            // empty map when there is no root view or no skeleton.
            val rootView = getScreenRootView(clickedView) ?: return emptyMap()
            val skeleton = ViewAnalysisUtils.buildSkeletonJson(rootView, clickedView)
                ?: return emptyMap()
            mapOf("view_hierarchy" to skeleton.toString())
        }
    }.getOrDefault(emptyMap())

    private fun isViewHierarchyEnabled(activityClassName: String?): Boolean = runCatching {
        val whitelist = config.viewHierarchyWhitelist
        // An empty whitelist matches nothing, and "*" matches every activity, even one with no
        // name. Otherwise an entry matches the exact name or, when it starts with "*", any name
        // ending with the rest. "*DetailActivity" matches "a.b.ProductDetailActivity"; other
        // wildcard forms match nothing.
        when {
            whitelist.isEmpty() -> false
            whitelist.contains("*") -> true
            activityClassName.isNullOrEmpty() || whitelist.isEmpty() -> false
            else -> whitelist.any { pattern ->
                when {
                    pattern == activityClassName -> true
                    pattern.startsWith("*") -> activityClassName.endsWith(pattern.drop(1))
                    else -> false
                }
            }
        }
    }.getOrDefault(false)

    //endregion

    //region AmpReporter 헬퍼

    /**
     * 클릭 무응답을 AmpReporter로 보고.
     *
     * @param message 추적 메시지
     * @param listenerClassName 리스너 클래스 이름
     * @param activityClassName Activity 클래스 이름
     * @param fragmentClassName Fragment 클래스 이름
     * @param extra 추가 컨텍스트 데이터
     * @param clickedView 선택적 뷰 계층 덤프용 클릭 뷰
     */
    fun reportAMP(
        message: String,
        listenerClassName: String?,
        activityClassName: String?,
        fragmentClassName: String?,
        extra: Map<String, String?>,
        clickedView: View? = null
    ) {
        // The maps are joined with +, where the right side wins on duplicate keys. Caller extra
        // can replace domain and pageInfo, and the skeleton's view_hierarchy replaces the same key
        // in extra.
        runCatching {
            val skeleton = buildScreenSkeletonExtra(clickedView, activityClassName)
            val data = AbnormalUiData(
                errorCode = "click_no_response",
                message = message,
                component = listenerClassName,
                extra = mapOf(
                    "domain" to resolveDomain(listenerClassName, activityClassName, fragmentClassName),
                    "pageInfo" to getPageInfo(activityClassName, fragmentClassName)
                ) + extra + skeleton
            )
            AmpReporter.reportAbnormalUi(data)
        }
    }

    /**
     * 도메인 정보 해결.
     *
     * Fragment, Activity, 첫 번째 클래스 이름 순으로 도메인을 찾는다. 찾지 못하면 null,
     * 예외 시 빈 문자열.
     *
     * @param clickedViewPackageName 클릭된 뷰 또는 리스너의 클래스 이름
     * @param activityPackageName Activity 클래스 이름
     * @param fragmentPackageName Fragment 클래스 이름 (우선)
     */
    private fun resolveDomain(
        clickedViewPackageName: String?,
        activityPackageName: String?,
        fragmentPackageName: String?
    ): String? = runCatching {
        // The fragment name is tried first, then the activity, then the class passed first. Null
        // means no domain was found, while an exception yields an empty string.
        fragmentPackageName?.let { CoupangDomain.findByPackageName(it)?.toString() }
            ?: activityPackageName?.let { CoupangDomain.findByPackageName(it)?.toString() }
            ?: clickedViewPackageName?.let { CoupangDomain.findByPackageName(it)?.toString() }
    }.getOrDefault("")

    /**
     * 페이지 정보 해결.
     *
     * 크래시 가드 적용.
     */
    private fun getPageInfo(activityClassName: String?, fragmentClassName: String?): String =
        runCatching {
            // Both names null gives "Unknown". Activity "MainActivity" and fragment "HomeFragment"
            // give "Activity: MainActivity, Fragment: HomeFragment". An exception gives an empty
            // string.
            val parts = mutableListOf<String>()

            activityClassName?.let { parts.add("Activity: $it") }
            fragmentClassName?.let { parts.add("Fragment: $it") }

            if (parts.isEmpty()) "Unknown" else parts.joinToString(", ")
        }.getOrElse { "" }

    //endregion

    //region 클릭 로그 이벤트

    /**
     * 클릭 진단 이벤트를 Fluent 로거로 전송.
     *
     * 크래시 가드 적용.
     *
     * @param logType 로그 유형
     * @param listenerClassName OnClickListener 구현 클래스 이름
     * @param viewClassName 클릭된 뷰의 클래스 이름
     * @param viewIdName 뷰의 리소스 ID 이름
     * @param activityClassName 현재 Activity 클래스 이름
     * @param fragmentClassName 현재 Fragment 클래스 이름
     * @param activeSessionCount 활성 세션 수
     * @param isGroupC AB 테스트 그룹 값
     */
    internal fun reportClickLog(
        logType: String,
        listenerClassName: String?,
        viewClassName: String?,
        viewIdName: String?,
        activityClassName: String?,
        fragmentClassName: String?,
        activeSessionCount: Int,
        isGroupC: Int
    ) {
        runCatching {
            val log = ClickNoResponseLog.Builder(
                domain = resolveDomain(viewClassName, activityClassName, fragmentClassName),
                pageName = getPageInfo(activityClassName, fragmentClassName),
                eventName = logType,
                logType = logType
            )
                .listenerClassName(listenerClassName)
                .viewClassName(viewClassName)
                .viewIdName(viewIdName)
                .activityClassName(activityClassName)
                .fragmentClassName(fragmentClassName)
                .activeSessions(activeSessionCount.toString())
                .inABGroup(isGroupC.toLong())
                .build()

            FluentLogger.createEventBuilder()
                .withLog(log)
                .send()
        }
    }

    // onViewAdded 콜백 대기열 (windowTracker 초기화 전에 addOnViewAddedListener 호출 대비)
    private val onViewAddedListeners = CopyOnWriteArrayList<OnViewAddedListener>()

    /**
     * 새 Window 생성 또는 이전 Window에 View 추가 리스너.
     */
    fun addOnViewAddedListener(listener: OnViewAddedListener) {
        runCatching {
            // Before the tracker exists the listener is queued for addWindowListener. After that
            // it is attached only when the tracker is a DefaultWindowTracker.
            val wt = _windowTracker ?: run {
                onViewAddedListeners.add(listener)
                return@runCatching
            }
            if (wt is DefaultWindowTracker) {
                wt.addOnViewAddedListener { view -> runCatching { listener.onViewAdded(view) } }
            }
        }
    }

    /**
     * onViewAdded 리스너 인터페이스.
     */
    fun interface OnViewAddedListener {
        fun onViewAdded(view: View)
    }

    /** 모든 상태를 해제하고 override 설정과 featureFlagMap을 초기화 */
    internal fun reset() {
        runCatching {
            synchronized(this) {
                // Passing false also clears the permanent-disable flag, so initialize can run
                // again after a reset.
                releaseInternal(permanentlyDisabled = false)
            }
            ClickHookFeatureFlag.overrideConfig = null
            featureFlagMap = null
        }
    }

    /**
     * Unlike disableFromAnyThread, this clears the dispatchers and releases the provider on the
     * calling thread. Both callers hold the instance lock.
     */
    private fun releaseInternal(permanentlyDisabled: Boolean) {
        val app = _application
        val provider = _pageInfoProvider
        _permanentlyDisabledByLowMemory = permanentlyDisabled
        _initialized = false
        _enabled = false
        runCatching { ClickHookDispatcher.clearStateForGlobalDisable() }
        runCatching { TouchHookDispatcher.clearStateForGlobalDisable() }
        // DefaultPageInfoProvider인 경우에만 해제
        runCatching {
            (provider as? DefaultPageInfoProvider)?.release(app)
        }
        _clickHookCallback = null
        _noListenerClickCallback = null
        _pageInfoProvider = null
        _viewTraverser = null
        _windowTracker = null
        onViewAddedListeners.clear()
        enableViewTreeSnapshot = false
        _application = null
        _applicationContext = null
        lastCheckTime = 0L
        // The cached memory result follows the new state: false after reset, true after a
        // low-memory disable.
        lastCheckResult = permanentlyDisabled
        isGroupC = false
    }

    //endregion

    //region 편의 메서드

    /** 관찰 콜백 설정 (null로 해제) */
    fun setClickHookCallback(callback: ClickHookCallback?) {
        _clickHookCallback = callback
    }

    /** NO_LISTENER 클릭 감지 콜백 설정 (null로 해제) */
    fun setNoListenerClickCallback(callback: NoListenerClickCallback?) {
        _noListenerClickCallback = callback
    }

    /** 영구 비활성화 상태가 아닌 경우에만 활성 상태 설정 */
    fun setEnabled(enabled: Boolean) {
        // Enabling cannot override a permanent disable, while disabling always takes effect.
        _enabled = enabled && !_permanentlyDisabledByLowMemory
    }

    /** 설정 override (예외 무시) */
    @VisibleForTesting
    fun setOverrideConfig(config: ClickHookConfig?) {
        runCatching { ClickHookFeatureFlag.overrideConfig = config }
    }

    /** 페이지 정보 제공자 (미초기화 시 null) */
    val pageInfoProvider: PageInfoProvider? get() = _pageInfoProvider

    /** 윈도우 추적 제공자 (미초기화 시 null) */
    val windowTracker: WindowTracker? get() = _windowTracker

    /** View 순회 제공자 (getter 호출 시 지연 생성) */
    val viewTraverser: ViewTraverser get() {
        // Creation is double-checked under the instance lock, so concurrent callers share one
        // traverser.
        val traverser = _viewTraverser ?: synchronized(this) {
            _viewTraverser ?: (runCatching { DefaultViewTraverser() }.getOrElse { DefaultViewTraverser() })
                .also { _viewTraverser = it }
        }
        runCatching {
            if (traverser is DefaultViewTraverser) {
                // The blacklist and heap checker are set again on every call, so config changes
                // reach the traverser at the next getter call. The list is a mutable copy.
                traverser.snapshotViewBlacklist = config.snapshotViewBlacklist.toSet()
                traverser.jvmHeapLowChecker = { isJvmHeapLow() }
            }
        }
        return traverser
    }

    /**
     * 스로틀링 없이 메모리 부족 상태를 즉시 확인.
     *
     * 부족하면 프로세스를 영구 비활성화한다.
     */
    internal fun isMemoryLowNow(): Boolean {
        // Unlike isMemoryLow, this passes force, so the one-second throttle is skipped.
        if (_permanentlyDisabledByLowMemory) return true
        return runCatching { checkMemoryLow(force = true) }.getOrDefault(false)
    }

    /** JVM 힙 사용 비율이 임계값을 넘으면 프로세스를 영구 비활성화하고 true 반환 */
    internal fun isJvmHeapLow(): Boolean {
        if (_permanentlyDisabledByLowMemory) return true
        return runCatching {
            val runtime = Runtime.getRuntime()
            val maxMemory = runtime.maxMemory()
            val used = runtime.totalMemory() - runtime.freeMemory()
            // maxMemory > 0 guards the division. Crossing 0.7 disables the process permanently,
            // the same as in checkMemoryLow.
            if (maxMemory > 0 && used.toDouble() / maxMemory > JVM_HEAP_HIGH_RATIO) {
                disableForProcessOnLowMemory()
                true
            } else false
        }.getOrDefault(false)
    }

    /** 메모리 부족 감지 시 영구 비활성화 상태로 전체 상태 해제 */
    private fun disableForProcessOnLowMemory() {
        synchronized(this) {
            if (!_permanentlyDisabledByLowMemory) {
                releaseInternal(permanentlyDisabled = true)
            }
        }
    }

    /** 활성 상태 (영구 비활성화 시 false) */
    val isEnabled: Boolean get() = _enabled && !_permanentlyDisabledByLowMemory

    /** initialize() 성공 여부 */
    val isInitialized: Boolean get() = _initialized

    /** 메모리 부족으로 인한 영구 비활성화 여부 */
    val isPermanentlyDisabled: Boolean get() = _permanentlyDisabledByLowMemory

    /** 메모리 부족 조건 확인 (MIN_CHECK_INTERVAL_MS 내에서는 캐시된 결과) */
    fun isMemoryLow(): Boolean {
        if (_permanentlyDisabledByLowMemory) return true
        return runCatching { checkMemoryLow() }.getOrDefault(false)
    }

    /**
     * 메모리 부족 조건 확인.
     *
     * @param force true이면 스로틀링 우회
     */
    private fun checkMemoryLow(force: Boolean = false): Boolean {
        if (_permanentlyDisabledByLowMemory) return true

        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory()
        val jvmUsed = runtime.totalMemory() - runtime.freeMemory()
        // The heap ratio is checked on every call, before the throttle, so heap pressure is never
        // hidden by a cached result. With maxMemory 512 MB and 400 MB used, 0.78 exceeds 0.7 and
        // the process is disabled.
        if (maxMemory > 0 && jvmUsed.toDouble() / maxMemory > JVM_HEAP_HIGH_RATIO) {
            lastCheckResult = true
            disableForProcessOnLowMemory()
            return true
        }

        val now = System.currentTimeMillis()
        // 스로틀링: MIN_CHECK_INTERVAL_MS 내 재확인 시 캐시된 결과 반환
        if (!force && (now - lastCheckTime) < MIN_CHECK_INTERVAL_MS) {
            return lastCheckResult
        }
        // The timestamp is updated before the system query. If the query below throws,
        // lastCheckResult is unchanged, so calls within the next interval return the earlier
        // result.
        lastCheckTime = now

        // Before initialization there is no context, so the check reports not low and caches
        // nothing.
        val context = _applicationContext ?: return false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // totalMem > 0 guards the division. With 4 GB total and 1 GB available, 0.25 is below 0.3,
        // so memory is judged low.
        val isLow = memoryInfo.lowMemory || (
            memoryInfo.totalMem > 0 &&
            (memoryInfo.availMem.toDouble() / memoryInfo.totalMem) < LOW_MEMORY_AVAILABLE_RATIO
        )

        lastCheckResult = isLow
        // A single low reading disables the process permanently; only reset clears it.
        if (lastCheckResult) disableForProcessOnLowMemory()
        return lastCheckResult
    }

    //endregion

    companion object {

        /** 사용 가능 메모리 비율 임계값 — 이 비율 미만이면 메모리 부족 판정 */
        private const val LOW_MEMORY_AVAILABLE_RATIO = 0.3

        /** JVM 힙 사용 비율 임계값 — 이 비율을 넘으면 프로세스 영구 비활성화 */
        internal const val JVM_HEAP_HIGH_RATIO = 0.7

        /** 메모리 체크 최소 간격(ms) — 스로틀링 기준 */
        private const val MIN_CHECK_INTERVAL_MS = 1000L

        /** 마지막 체크 시각 */
        @Volatile
        private var lastCheckTime: Long = 0L

        /** 마지막 체크 결과 */
        @Volatile
        private var lastCheckResult: Boolean = false

        private const val MIN_CLICK_INTERVAL_MS = 0L
        private const val MAX_CLICK_INTERVAL_MS = 10000L
        /**
         * Thresholds are clamped into 1..10, so a configured 0 becomes 1 and 15 becomes 10.
         * Intervals are clamped into 0..10000 ms.
         */
        private const val MIN_CONSECUTIVE_CLICK_COUNT = 1
        private const val MAX_CONSECUTIVE_CLICK_COUNT = 10
        private const val MIN_DELAY_MS = 0L
        private const val MAX_DELAY_MS = 60000L

        /** 싱글톤 인스턴스 */
        private val lazyInstance: ClickHookManager by lazy { ClickHookManager() }

        @JvmStatic
        fun getInstance(): ClickHookManager = lazyInstance
    }
}
