/*
 * Collects app cold-start timings and flags into one startup-time event and a separate path-node
 * event, and sends each through FluentLogger. setup must run early: it reads foreground importance
 * and first-install state and registers lifecycle callbacks that trace FirstScreenDisplay on the
 * first resumed activity. trace keeps one elapsed-realtime stamp per stage. Only the first call to
 * submit runs; it turns those stamps into durations and sends the startup event. collectNode,
 * traceActivityRelaunchTime and submitWithSourceTag all write into the same path-node builder,
 * which setup also fills.
 */
package com.telvilia.mobile.common.logger

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.logger.StartupStage.*
import com.telvilia.mobile.common.logger.internal.schema.AppStartupPathNode
import com.telvilia.mobile.common.logger.internal.schema.AppStartupTime
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.monitoring.metric.start.AppStartTimeMetricTrace
import dagger.Lazy
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AppLaunchLoggerImpl(
    networkInfoProvider: NetworkInfoProvider,
    private val context: Context,
    abTestMap: Lazy<ABTestMap>
) : AppLaunchLogger {
    private val networkInfo = networkInfoProvider
    private val abTestMapLazy = abTestMap

    private var firstInstall = false
    private var isAdSplash = false

    /**
     * Process start time on the elapsed-realtime clock; every stage offset and the
     * process-start-based durations are measured against it.
     */
    val startElapsedTime by lazy {
        Process.getStartElapsedRealtime()
    }

    /**
     * Gathers every field of the single startup-time event from many callers until submit builds
     * it.
     */
    private var appStartupBuilder = AppStartupTime.Builder()

    /**
     * Set by the first submit; after that, submit returns at once and setIsJumpBeforeHome changes
     * nothing.
     */
    private val submitted = AtomicBoolean(false)
    /**
     * Absolute elapsed-realtime stamp per stage, keyed by the enum name; the first write wins, as
     * trace enforces.
     */
    private val stageTimes = ConcurrentHashMap<String, Long>()
    /**
     * Name to elapsed-time maps for initializers and activity lifecycle; submit serializes each
     * one as a JSON string extra.
     */
    private val initializerTimes = ConcurrentHashMap<String, Long>()
    private val activityLifecycleTimes = ConcurrentHashMap<String, Long>()
    /**
     * Class name of the first resumed activity, empty until then; it is used as the page name in
     * every event sent.
     */
    var pageStartType = ""

    override fun setup(application: Application) {
        startElapsedTime // lazy init
        // Failures are swallowed, so an exception part way leaves the later fields unset and can
        // skip the callback registration.
        runCatching {
            val importance = getCurrentImportance()
            // Both FOREGROUND and VISIBLE count as foreground; any other importance is recorded as
            // background.
            val isForeground = importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE
            appStartupBuilder.isForeground(isForeground)
            appStartupBuilder.putExtra("importance", importance)
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

            val oldVersion = AppInfoSharedPref.getAppOldVersion()
            // A missing, empty or "0.0.0" stored old version is treated as a first install;
            // firstInstall later overrides coldLaunchCase in submit.
            if (oldVersion.isNullOrEmpty() || "0.0.0" == AppInfoSharedPref.getAppOldVersion()) {
                appStartupBuilder.isFirstInstall(true)
                firstInstall = true
            } else {
                appStartupBuilder.isFirstInstall(false)
                firstInstall = false
            }
            // Jump and bounce start as false; setIsJumpBeforeHome may set them before submit.
            appStartupBuilder.isJumpBeforeHome(false)
            appStartupBuilder.isBounced(false)

            pathNodeBuilder.putExtra("isForegroundImportance", isForeground)
            pathNodeBuilder.putExtra("importance", importance)
            pathNodeBuilder.putExtra("isFirstInstall", firstInstall)
            pathNodeBuilder.putExtra("isJumpBeforeHome", false)

            // Only in the B group, foreground state is sampled again once the main looper runs the
            // posted task, after the current main-thread work; that pass can only raise
            // isForeground to true.
            if (abTestMapLazy.get().isB(CommonABTestMap.TC_STARTUP_LOG)) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    recordForegroundState(this)
                }
            }
        }
    }

    /**
     * Both wait times become extras on the startup-time event under fixed keys.
     */
    override fun traceApplicationWaitTime(time: Long) {
        appStartupBuilder.putExtra("applicationWaitTime", time)
    }

    override fun traceStartupWaitTime(time: Long) {
        appStartupBuilder.putExtra("startupWaitTime", time)
    }

    /**
     * Fills a fresh RunningAppProcessInfo for this process through
     * ActivityManager.getMyMemoryState and returns its importance.
     */
    private fun getCurrentImportance(): Int {
        val runningAppProcessInfo = RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        return runningAppProcessInfo.importance
    }

    override fun traceABResult(name: String, isB: Boolean) {
        appStartupBuilder.putExtra(name, isB)
    }

    override fun setIsJumpBeforeHome(isJumpBeforeHome: Boolean) {
        // submit 이후에는 값을 바꾸지 않는다.
        if (submitted.get()) {
            return
        }
        appStartupBuilder.isJumpBeforeHome(isJumpBeforeHome)
        // A jump before home also marks the launch as bounced and records the reason; passing
        // false never clears a bounce set earlier.
        if (isJumpBeforeHome) {
            appStartupBuilder.isBounced(true)

            appStartupBuilder.putExtra("bouncedReason", "isJumpBeforeHome")
        }
    }

    override fun setIsAdSplash(isAdSplash: Boolean, type: SplashType) {
        appStartupBuilder.isAdSplash(isAdSplash)
        appStartupBuilder.splashTypeCode(type.code)
        when (type) {
            SplashType.None ->     appStartupBuilder.splashTypeName("noSplash")
            SplashType.Image ->     appStartupBuilder.splashTypeName("image")
            SplashType.Gif ->  appStartupBuilder.splashTypeName("gif")
            SplashType.Animation -> appStartupBuilder.splashTypeName("lottie")
        }

        // Kept in a field because fillStartupTimings counts the splash extension only for ad
        // splashes.
        this.isAdSplash = isAdSplash
    }

    /**
     * Returns the absolute stamp, or 0 for a stage never traced, which the duration math then
     * treats as time zero.
     */
    override fun getRecordTime(stage: StartupStage): Long = stageTimes[stage.name] ?: 0L

    override fun appendParams(key: String, value: Any?): AppLaunchLogger {
        // A null value is stored as an empty string.
        appStartupBuilder.putExtra(key, value ?: "")
        return this
    }

    /**
     * A later call with the same name replaces the earlier time.
     */
    override fun traceInitializer(name: String, elapsedTime: Long) {
        initializerTimes[name] = elapsedTime
    }

    override fun traceActivityLifecycle(stage: ActivityLifecycleStage, elapsedTime: Long) {
        activityLifecycleTimes[stage.name] = elapsedTime
    }

    override fun traceActivityRelaunchTime(relaunchTime: Long) {
        // The relaunch node is sent at most once per logger; its key shares the tag map with
        // submitWithSourceTag.
        if (loggedSourceTags.containsKey("activity_relaunch_time")) {
            return
        }
        loggedSourceTags["activity_relaunch_time"] = true

        pathNodeBuilder.setPageName(pageStartType)
        pathNodeBuilder.putExtra("activity_relaunch_time", relaunchTime)
        FluentLogger.createEventBuilder().withSchema(pathNodeBuilder.build()).send()
    }

    override fun trace(point: StartupStage) {
        // Only the first trace of a stage counts, and repeats keep the earliest stamp.
        if (stageTimes.keys.contains(point.name)) {
            return
        }

        val nowTime = SystemClockProvider.elapsedRealtime()
        stageTimes[point.name] = nowTime

        // stageTimes keeps the absolute stamp while the builder gets the offset from process
        // start; for example, start 1000 and now 1800 store 1800 and set 800.
        applyStageTime(appStartupBuilder, point, nowTime - startElapsedTime)
    }

    override fun appendStartupPoint(pointName: String): AppLaunchLogger {
        // Writes the offset from process start to the startup-time event, unlike collectNode,
        // which writes to the path node.
        appStartupBuilder.putExtra(pointName, SystemClockProvider.elapsedRealtime() - startElapsedTime)
        return this
    }

    override fun addPageStartType(type: String) {
        appStartupBuilder.addPageStartType(type)
    }

    override fun submit() {
        // getAndSet checks and sets in one step, so only one caller ever sends, even across
        // threads.
        if (submitted.getAndSet(true)) {
            return
        }
        // Errors while filling are swallowed, but the event below is still sent with whatever was
        // set.
        runCatching {
            // Needed data for log
            val json = JSONObject(initializerTimes.toMap()).toString()
            appStartupBuilder.putExtra("applicationInitializers", json)
            val afterBuilderStartupTime = JSONObject(activityLifecycleTimes.toMap()).toString()
            appStartupBuilder.putExtra("activityLifecycle", afterBuilderStartupTime)

            val (startupInfo, coldLaunchCase) = AppStartTimeMetricTrace.getStartupInfo()

            appStartupBuilder.appStartType(startupInfo.value)

            // First installs report "appFirstInstall" in place of the cold-launch case from
            // AppStartTimeMetricTrace.
            if (firstInstall) {
                appStartupBuilder.putExtra("coldLaunchCase", "appFirstInstall")
            } else {
                appStartupBuilder.putExtra("coldLaunchCase", coldLaunchCase)
            }
            appStartupBuilder.isStartedFromBackground(AppStartTimeMetricTrace.isStartFromBackground)

            // Empty if no activity has resumed yet.
            appStartupBuilder.pageName(pageStartType)

            val networkState = networkInfo.getActiveNetworkType()
            appStartupBuilder.networkState(networkState)

            val packageName: String = context.packageName
            appStartupBuilder.packageName(packageName)

            fillStartupTimings()
        }
        FluentLogger.createEventBuilder().withSchema(appStartupBuilder.build()).send()
    }

    private val loggedSourceTags = ConcurrentHashMap<String, Boolean>()

    private val pathNodeBuilder = AppStartupPathNode.Builder()

    /**
     * 단계별 기록 시각으로 구간별 소요시간을 계산해 기록한다.
     * */
    private fun fillStartupTimings() {
        // 프로세스 시작 ~ 어플리케이션 onCreate
        val buildAppLoadTime =
            getRecordTime(ApplicationCreated) - startElapsedTime
        // An untraced ApplicationCreated reads as 0, which turns this into minus the process start
        // time.
        appStartupBuilder.appLoadTime(buildAppLoadTime)


        // 어플리케이션 onCreate ~ MainActivity 생성
        val trueBeforeAppCreateTime =
            stageDurationMillis(ApplicationCreated, MainActivityCreated)
        // Subtracts absolute stamps; for example, ApplicationCreated at 1200 and
        // MainActivityCreated at 1500 give 300, and if only the end was traced the result is the
        // whole end stamp.
        appStartupBuilder.appCreatedToMainActivityCreatedTime(trueBeforeAppCreateTime)

        // MainActivity 생성 ~ intro 화면 표시
        val realBeforeIntroCreateTime =
            stageDurationMillis(MainActivityCreated, IntroPageAppear)
        appStartupBuilder.mainActivityCreatedToIntroAppearTime(realBeforeIntroCreateTime)

        // intro abff
        val introABFFTime =
            stageDurationMillis(IntroABFFStart, IntroABFFEnd)
        appStartupBuilder.introABFFTime(introABFFTime)


        // intro 화면 표시 ~ intro 화면 종료
        val rawIntroSplashTime =
            stageDurationMillis(IntroPageAppear, IntroPageDisappear)
        appStartupBuilder.rawIntroSplashTime(rawIntroSplashTime)

        // splash extend
        val splashExtendDuration = stageDurationMillis(SplashExtendStart, SplashExtendEnd)

        // 광고 스플래시가 아니거나 음수값이면 0으로 처리
        val splashExtendTime = if (isAdSplash && splashExtendDuration > 0L) {
            splashExtendDuration
        } else {
            0L
        }
        appStartupBuilder.splashExtendTime(splashExtendTime)

        // For example, a raw intro time of 2500 with an ad splash extension of 1000 gives 1500;
        // with no ad splash it equals the raw time.
        val introSplashTime = rawIntroSplashTime - splashExtendTime
        appStartupBuilder.introSplashTime(introSplashTime)

        // intro 화면 종료 ~ 첫 tab 화면 시작
        val realBeforeMainInitTime = stageDurationMillis(IntroPageDisappear, DomainPageInit)
        appStartupBuilder.introDisappearToDomainPageInitTime(realBeforeMainInitTime)
        // 같은 값을 함께 기록
        appStartupBuilder.beforeMainInitTime(realBeforeMainInitTime)

        // 프로세스 시작 ~ 첫 tab 화면 시작 (splash extend 제외)
        val afterMainCreateToMainInitTime =
            getRecordTime(DomainPageInit) - startElapsedTime - splashExtendTime
        // For example, a DomainPageInit stamp of 5000, a start of 1000 and an extension of 1000
        // give 3000.
        appStartupBuilder.appStartToDomainPageInitTime(afterMainCreateToMainInitTime)

        // 프로세스 시작 ~ intro 화면 종료 (splash extend 제외)
        val barTouchUntilIntroStartTime =
            getRecordTime(IntroPageDisappear) - startElapsedTime - splashExtendTime
        appStartupBuilder.appStartToIntroDisappearTime(barTouchUntilIntroStartTime)

        val moduleInitTime =
            stageDurationMillis(ModulesInitializerStart, ModulesInitializerEnd)
        appStartupBuilder.moduleInitTime(moduleInitTime)
    }

    /**
     * Only FirstScreenDisplay and pageStartType are recorded here, and the callback unregisters
     * itself on the first resume, so later activities leave both alone.
     */
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            runCatching {
                trace(StartupStage.FirstScreenDisplay)

                pageStartType = activity::class.java.name

                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun submitWithSourceTag(tag: String) {
        // Each source tag sends at most one path-node event; repeat calls with the same tag return
        // at once.
        if (loggedSourceTags.containsKey(tag)) {
            return
        }
        loggedSourceTags[tag] = true

        val (startupInfo, coldLaunchCase) = AppStartTimeMetricTrace.getStartupInfo()
        val isStartFromBackground = AppStartTimeMetricTrace.isStartFromBackground
        val networkState = networkInfo.getActiveNetworkType()

        // Writes onto the shared path-node builder that setup and collectNode also fill.
        pathNodeBuilder.setPageName(pageStartType)
            .putExtra("source", tag)
            .putExtra("appStartType", startupInfo.value)
            .putExtra("coldLaunchCase", coldLaunchCase)
            .putExtra("isStartedFromBackground", isStartFromBackground)
            .putExtra("networkState", networkState)
        FluentLogger.createEventBuilder().withSchema(pathNodeBuilder.build()).send()
    }

    override fun collectNode(name: String): AppLaunchLogger {
        // Records the offset from process start on the path-node builder, not on the startup-time
        // event.
        pathNodeBuilder.putExtra(name, SystemClockProvider.elapsedRealtime() - startElapsedTime)
        return this
    }

   /**
    * End stamp minus start stamp; negative when only the start was traced or when the end was
    * stamped earlier.
    */
   private fun stageDurationMillis(start: StartupStage, end: StartupStage): Long =
        getRecordTime(end) - getRecordTime(start)


    private fun applyStageTime(
        builder: AppStartupTime.Builder,
        stage: StartupStage,
        time: Long
    ): AppStartupTime.Builder {
        // Stages not matched here fall to else and stay only in stageTimes, with no builder field.
        when (stage) {
            ApplicationCreated -> builder.applicationCreated(time)
            IntroPageAppear -> builder.introPageAppear(time)
            IntroABFFStart -> builder.introABFFStart(time)
            FFEnd -> builder.ffEnd(time)
            IntroABFFEnd -> builder.introABFFEnd(time)
            IntroPageDisappear -> builder.introPageDisappear(time)
            DomainPageInit -> builder.domainPageInit(time)
            MainActivityInitEnd -> builder.mainActivityInitEnd(time)
            MainActivityCreated -> builder.mainActivityCreated(time)
            FirstScreenDisplay -> builder.firstScreenDisplay(time)
            SplashExtendStart -> builder.splashExtendStart(time)
            SplashExtendEnd -> builder.splashExtendEnd(time)
            ModulesInitializerStart -> builder.modulesInitializerStart(time)
            ModulesInitializerEnd -> builder.modulesInitializerEnd(time)
            EnterMain -> builder.enterMain(time)
            HomePageCreate -> builder.homePageCreate(time)
            StartupStage.IntroEnd -> builder.introEnd(time)
            StartupStage.ABEnd -> builder.abEnd(time)
            else -> Unit
        }
        return builder
    }

    companion object {

        /**
         * Runs on the main thread from setup's posted task; it adds isForegroundStarted and
         * importanceAfterMain, and can raise the foreground flags on both builders but never
         * lowers them.
         */
        private fun recordForegroundState(impl: AppLaunchLoggerImpl) {
            runCatching {
                val importanceAfterMain = impl.getCurrentImportance()
                val isForegroundAfterMain =
                    importanceAfterMain == RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                            importanceAfterMain == RunningAppProcessInfo.IMPORTANCE_VISIBLE
                impl.appStartupBuilder.putExtra("isForegroundStarted", isForegroundAfterMain)
                impl.appStartupBuilder.putExtra("importanceAfterMain", importanceAfterMain)
                if (isForegroundAfterMain) {
                    impl.appStartupBuilder.isForeground(true)
                    impl.pathNodeBuilder.putExtra("isForegroundImportance", true)
                }
            }
        }
    }

}
