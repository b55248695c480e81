/*
 * Decides whether on-screen views look blank or lack required content, and reports abnormal ones
 * to monitoring along with per-page counts. It waits for the views to settle, captures each one to
 * a bitmap and runs a classification model on it. checkView and checkRecyclerView feed requests
 * into checkViews, which works on a background coroutine. There it sends each request that
 * contains a visible WebView to its own WebView stability coroutine, waits for the native views
 * through structure, image and rendering phases under one shared time budget, filters them by
 * size, attachment and visibility, and calls doCheck for each. In-flight work lives in concurrent
 * maps keyed by System.identityHashCode of the parent view or WebView, and viewPageKeys maps each
 * id to its activity key so onPageDestroyed can cancel that page's work. Page counters only
 * advance after onPageCreated has registered the page, and callbacks are always invoked on the
 * main thread.
 */
package com.telvilia.mobile.common.blankdetection

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.model.AbnormalUiData
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * View Blank Detection Checker
 *
 * Performs abnormal (blank) UI detection on views and reports abnormal results to monitoring.
 * Memory status is checked before each detection.
 */
@Singleton
class ViewBlankDetectionChecker(
    private val blankDetectionProvider: BlankDetectionProvider
) {
    // Initialization flag (prevents multiple init() calls)
    @Volatile
    private var initInProgress = false
    // Store stability checkers by their corresponding View's HashCode value (for cancel capability)
    private val stabilityCheckers = ConcurrentHashMap<Int, UIStabilityChecker>()
    /**
     * WebView checkers are keyed by the WebView's own identity hash, not by the parent view passed
     * to checkViews, so one batch can own several entries here. cancelForPage and cancelAll cancel
     * them together with the native checkers.
     */
    private val webViewStabilityCheckers = ConcurrentHashMap<Int, WebViewStabilityChecker>()
    private val pendingJobs = ConcurrentHashMap<Int, Job>()
    // Store page statistics keyed by pageKey (activityHashCode)
    private val pageStatistics = ConcurrentHashMap<String, PageStatistics>()

    /**
     * Splits a key ending in an underscore and digits into a name and a position, e.g.
     * "ProductCard_3" gives "ProductCard" and "3", and "a_b_12" gives "a_b" and "12" because the
     * first group is greedy. A key without a numeric suffix, such as "Banner", does not match.
     */
    private val pageKeyRegex = Regex("^(.*)_(\\d+)$")
    /**
     * Holds one entry per in-flight native batch (keyed by its parent view) or WebView check
     * (keyed by the WebView), so that a newer request, a page teardown or cancelAll can cancel the
     * coroutine.
     */
    private val stabilityJobs = ConcurrentHashMap<Int, Job>() // viewId -> stability coroutine Job
    /**
     * Ties a tracked view id to the activity key it was started under; cancelForPage and
     * onPageDestroyed find a page's work only through these entries.
     */
    private val viewPageKeys = ConcurrentHashMap<Int, String>() // viewId -> pageKey mapping
    // RecyclerView deduplication: stores "ViewClassName_Position" keys that have been checked
    private val recyclerViewSeenKeys = ConcurrentHashMap<Int, MutableSet<String>>()

    /**
     * Created on first access only; creating it starts a dedicated HandlerThread that keeps
     * running from then on.
     */
    private val handler: Handler by lazy { createPixelCopyHandler() }

    // ---- Public methods
    fun checkView(
        view: View,
        window: Window? = null,
        domain: String,
        pageName: String,
        viewKey: String? = null,
        minVisibleRatio: Float = 0f,
        callback: Callback? = null,
        subViewsView: View? = null,
        subViews: List<SubViewRequest>? = null,
        isPage: Boolean = false
    ) {
        // Everything, including the flag checks, runs inside the try, so any failure is reported
        // to monitoring and never reaches the caller.
        try {
            // Skip if provider is not initialized
            if (!blankDetectionProvider.isInitialized()) return

            // Skip if page is not registered in the whitelist
            if (!AbnormalUIDetectionFeatureFlag.isPageEnabled(pageName)) return

            // With both sub-view arguments supplied, the given parent and request list are checked
            // as one batch; otherwise the view itself becomes a one-item batch.
            val actualSubViewsView: View
            val actualSubViewsList: List<SubViewRequest>
            if (subViewsView != null && !subViews.isNullOrEmpty()) {
                actualSubViewsView = subViewsView
                actualSubViewsList = subViews
            } else {
                // Cancel any pending job for this view before checking it again
                val mainViewId = System.identityHashCode(view)
                // Removes and cancels whatever pending job is stored under this view's identity
                // hash before the new check starts.
                cancelSubViewJob(mainViewId)

                actualSubViewsView = view
                // A missing viewKey becomes an empty string, which later yields an empty
                // componentName and no position.
                actualSubViewsList = listOf(SubViewRequest(view, viewKey ?: "", callback))
            }

            // Note that checkView, unlike checkRecyclerView, does not consult isDetectionEnabled,
            // so the SDK version, blacklist and sampling checks are not applied on this path.
            checkViews(actualSubViewsView, actualSubViewsList, window, domain, pageName, minVisibleRatio, isPage)
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    /**
     * Unified stability wrapper for single view or sub-views requirement.
     */
    private fun checkViews(
        actualSubViewsView: View,
        actualSubViewsList: List<SubViewRequest>,
        window: Window?,
        domain: String,
        pageName: String,
        minVisibleRatio: Float,
        isPage: Boolean
    ) {
        // The batch is tracked under the parent's identity hash. A second call for the same parent
        // therefore cancels the first batch's checker, job and page mapping before launching a new
        // one.
        val parentViewId = System.identityHashCode(actualSubViewsView)
        cancelUiStability(parentViewId)
        val context = actualSubViewsView.context

        // Launch UI stability check
        val stabilityJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                // Capture pageKey once at launch time. This may legitimately be null —
                // statistics just won't count this check, but blank detection still proceeds.
                val pageKey = getActivityKey(actualSubViewsView)
                if (pageKey != null) {
                    // Registering the mapping is what lets cancelForPage stop this batch when its
                    // activity is destroyed.
                    viewPageKeys[parentViewId] = pageKey
                }

                // MANDATORY: Ensure module is installed before proceeding
                val appContext = context.applicationContext
                val isModuleAvailable = blankDetectionProvider.isModuleAvailable(appContext)
                // When the module is missing, an install is started (at most one at a time because
                // of initInProgress) and this batch is dropped without any callback; a later call
                // can proceed once the install has completed.
                if (!isModuleAvailable) {
                    ensureProviderInitialized(appContext)
                    return@launch
                }

                // A request goes to the WebView path only if some WebView in its subtree has at
                // least this fraction of its area on screen; for example, at a threshold of 0.3, a
                // WebView showing 20% of its area is treated as not found.
                val webViewProbeMinRatio =
                    AbnormalUIDetectionFeatureFlag.getWebViewVisibleRatioThreshold()

                val webViewRequests = ArrayList<Pair<SubViewRequest, WebViewInfo>>()
                val nativeViewRequests = ArrayList<SubViewRequest>()

                for (req in actualSubViewsList) {
                    // Each request is classified independently, so one batch can be split between
                    // the two paths.
                    val webViewInfo = findWebViewForRequest(
                        req, webViewProbeMinRatio
                    )
                    if (webViewInfo != null) {
                        L.d(
                            "ViewBlankDetectionChecker",
                            "View classified as WebView: viewKey=${req.viewKey}, webViewVisibleRatio=${webViewInfo.visibleRatio}"
                        )
                        // What is kept is the WebView found inside the request's view, not the
                        // request's view itself; the WebView path therefore tracks and captures
                        // that WebView.
                        webViewRequests.add(Pair(req, webViewInfo))
                    } else {
                        L.d("ViewBlankDetectionChecker", "View classified as native: viewKey=${req.viewKey}")
                        nativeViewRequests.add(req)
                    }
                }

                L.d(
                    "ViewBlankDetectionChecker",
                    "Partition result: webViewRequests.size=${webViewRequests.size}, nativeViewRequests.size=${nativeViewRequests.size}"
                )

                if (webViewRequests.isNotEmpty()) {
                    // The WebView checks are only launched here and run on their own coroutines,
                    // so native processing continues at once without waiting for them.
                    processWebViewRequests(
                        webViewRequests, window, domain, pageName, pageKey
                    )
                }

                // A batch made up only of WebViews ends here; the finally block still clears the
                // parent's tracking entries.
                if (nativeViewRequests.isEmpty()) {
                    L.d("ViewBlankDetectionChecker", "No native views to process, returning early")
                    return@launch
                }

                // Three-phase stability check with exclusive deadline.
                // Each phase checks remaining time before starting, preventing
                // cumulative timeout where sequential phases each consume up to maxDelayMs.
                val maxDelayMs = AbnormalUIDetectionFeatureFlag.getMaxDelayMs()
                val structureIntervalMs = AbnormalUIDetectionFeatureFlag.getStructureStabilityCheckIntervalMs()
                val structureRequired = AbnormalUIDetectionFeatureFlag.getStructureStabilityRequiredChecks()
                val monitorTextChanges = AbnormalUIDetectionFeatureFlag.isMonitorTextChanges()
                val monitorImageDrawables = AbnormalUIDetectionFeatureFlag.isMonitorImageDrawables()
                val imageLoadCheckIntervalMs = AbnormalUIDetectionFeatureFlag.getImageLoadCheckIntervalMs()
                val renderingIntervalMs = AbnormalUIDetectionFeatureFlag.getRenderingStabilityCheckIntervalMs()
                val renderingRequired = AbnormalUIDetectionFeatureFlag.getRenderingStabilityRequiredChecks()
                val maxRenderingWaitMs = AbnormalUIDetectionFeatureFlag.getMaxRenderingWaitMs()
                val minViewWidthDp = AbnormalUIDetectionFeatureFlag.getMinViewWidth()
                val minViewHeightDp = AbnormalUIDetectionFeatureFlag.getMinViewHeight()

                // All tuning values are read once per batch, so changing the feature flags does
                // not affect a batch that has already started.
                val config = UIStabilityChecker.Config(
                    structureRequired = structureRequired,
                    monitorTextChanges = monitorTextChanges,
                    monitorImageDrawables = monitorImageDrawables,
                    maxRenderingWaitMs = maxRenderingWaitMs,
                    renderingRequired = renderingRequired
                )
                // The checker is registered before waiting so that cancelUiStability or
                // cancelForPage can call cancel() on it while it is blocked in a phase.
                val checker = UIStabilityCheckerImpl(config, minViewWidthDp, minViewHeightDp)
                stabilityCheckers[parentViewId] = checker

                val startTime = SystemClock.elapsedRealtime()
                // The structure phase watches the whole parent view, not just the requested
                // sub-views, and may use up to the whole maxDelayMs.
                checker.waitForStructureStability(actualSubViewsView, structureIntervalMs, maxDelayMs)
                val structureMs = SystemClock.elapsedRealtime() - startTime

                // Wait for images in the attached, visible views within the remaining time
                var unloadedViews = emptySet<View>()
                val imageRemainingMs = maxDelayMs - structureMs
                if (imageRemainingMs > 0) {
                    // The image phase waits only for native targets that are attached and VISIBLE;
                    // detached or hidden ones are rejected later by the precheck anyway.
                    val allVisibleViews = nativeViewRequests.map { it.view }.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
                    if (allVisibleViews.isNotEmpty()) {
                        val imageResult = checker.waitForImagesInViews(allVisibleViews, imageRemainingMs, imageLoadCheckIntervalMs)
                        unloadedViews = imageResult.viewsWithUnloadedImages
                    }
                }
                // imageMs is measured even when the image phase was skipped, so it then records
                // only the few milliseconds spent in between.
                val imageMs = SystemClock.elapsedRealtime() - startTime - structureMs

                // Rendering gets whatever budget is left. For example, with maxDelayMs 3000, a
                // 1200 ms structure phase and a 1500 ms image phase, rendering gets 300 ms; if
                // structure alone takes 3100 ms, both later phases are skipped.
                val renderingRemainingMs = maxDelayMs - structureMs - imageMs
                if (renderingRemainingMs > 0) {
                    checker.waitForRenderingStability(actualSubViewsView, renderingIntervalMs, renderingRemainingMs, renderingRequired)
                }
                val totalMs = SystemClock.elapsedRealtime() - startTime
                // This flag is only set for page-level checks, and only when the three phases
                // together used up the whole budget; it is reported with the result and does not
                // stop the check.
                val exceedsAPIMaxDelayTime = isPage && totalMs >= maxDelayMs
                L.d(
                    "ViewBlankDetectionChecker",
                    "Three-phase stability complete: structure=${structureMs}ms, images=${imageMs}ms, rendering=${totalMs - structureMs - imageMs}ms, total=${totalMs}ms, maxDelayMs=$maxDelayMs, viewsWithUnloadedImages=${unloadedViews.size}"
                )

                for (req in nativeViewRequests) {
                    val targetView = req.view

                    // The reasons are tested in order and only the first failure is reported; the
                    // visible-ratio test runs only when the caller asked for a positive ratio.
                    val precheckReason = when {
                        !meetsMinSize(targetView) ->
                            "view does not meet min size"
                        !targetView.isAttachedToWindow || targetView.visibility != View.VISIBLE ->
                            "view detached or invisible (attached=${targetView.isAttachedToWindow}, visibility=${targetView.visibility})"
                        minVisibleRatio > 0f && !meetsMinVisibleRatio(targetView, minVisibleRatio) ->
                            "view does not meet min visible ratio (minVisibleRatio=$minVisibleRatio)"
                        else -> null
                    }
                    if (precheckReason != null) {
                        // The skip notification is switched onto the main thread; the view is then
                        // dropped, is not counted in viewNum and no bitmap is captured for it.
                        withContext(Dispatchers.Main) {
                            notifyViewSkipped(req, precheckReason)
                        }
                        continue
                    }

                    if (pageKey != null) {
                        // viewNum counts the views that passed the precheck. It only advances when
                        // onPageCreated has registered statistics for this page key.
                        pageStatistics[pageKey]?.let { it.viewNum += 1 }
                    }

                    // A view whose images were still loading when the image phase ended is still
                    // checked; the result only carries this flag.
                    val exceedsImageMaxDelayTime = unloadedViews.contains(targetView)

                    // doCheck receives the callback wrapped in a WeakReference.
                    doCheck(
                        view = targetView,
                        window = window,
                        domain = domain,
                        pageName = pageName,
                        viewKey = req.viewKey,
                        pageKey = pageKey,
                        exceedsImageMaxDelayTime = exceedsImageMaxDelayTime,
                        exceedsAPIMaxDelayTime = exceedsAPIMaxDelayTime,
                        callback = WeakReference(req.callback)
                    )
                }
            } catch (throwable: Throwable) {
                // The failure is logged and reported for the batch as a whole; the requests do not
                // get individual error callbacks.
                L.d("ViewBlankDetectionChecker", "Stability check error: ${throwable.message}")
                AmpReporter.reportError(throwable.message, throwable)
                // Only a one-item batch is passed to reportStabilityError; multi-view batches
                // produce no per-view error notification.
                if (actualSubViewsList.size == 1) {
                    withContext(Dispatchers.Main) {
                        reportStabilityError(actualSubViewsList, throwable)
                    }
                }
            } finally {
                // The cleanup runs on success, early return, failure and cancellation alike, so
                // the parent id is free for the next batch.
                stabilityJobs.remove(parentViewId)
                stabilityCheckers.remove(parentViewId)
                viewPageKeys.remove(parentViewId)
            }
        }
        // The job is stored after launch so that the next checkViews call for the same parent,
        // cancelForPage or cancelAll can cancel it.
        stabilityJobs[parentViewId] = stabilityJob
    }

    /**
     * Runs one view through the memory guard, capture, model inference and label evaluation,
     * reports the result when it is abnormal, and notifies the callback on the main thread.
     */
    private suspend fun doCheck(
        view: View,
        window: Window?,
        domain: String,
        pageName: String,
        viewKey: String?,
        pageKey: String?,
        exceedsImageMaxDelayTime: Boolean,
        exceedsAPIMaxDelayTime: Boolean,
        callback: WeakReference<Callback?>
    ) {
        L.d("ViewBlankDetectionChecker", "doCheck started: viewKey=${viewKey}, pageName=${pageName}")
        val context = view.context

        // Memory is checked before capturing because the bitmap is the large allocation; either
        // system-wide low memory or a tight JVM heap skips the view.
        if (context.isMemoryLow() || isJvmMemoryLow()) {
            L.d("ViewBlankDetectionChecker", "Skip detection due to low memory")
            withContext(Dispatchers.Main) {
                notifySkipped(callback)
            }
            return
        }

        // The capture is switched onto the main thread; a null bitmap ends the check with a
        // no-bitmap notification.
        val bitmap = captureViewToBitmap(view, window)
        if (bitmap == null) {
            withContext(Dispatchers.Main) {
                notifyNoBitmap(callback)
            }
            return
        }

        // The bitmap is recycled on this early return because the try/finally below only covers
        // the paths that follow a successful getApi call.
        val api = blankDetectionProvider.getApi(context)
        if (api == null) {
            bitmap.recycle()
            withContext(Dispatchers.Main) {
                notifyNoApi(callback)
            }
            return
        }
        try {
            // init is called for every checked view, before each detect call.
            api.init(view.context)

            val response = api.detect(bitmap, AbnormalUIDetectionFeatureFlag.getLabels())

            // Extract componentName or remove position suffix
            val componentName = viewKey?.let { key ->
                pageKeyRegex.matchEntire(key)?.groupValues?.getOrNull(1) ?: key
            } ?: ""

            // Get component requirements
            val componentRequirements = AbnormalUIDetectionFeatureFlag.getRequirementsForComponent(componentName)

            // Get per-label thresholds
            val labelThresholds = AbnormalUIDetectionFeatureFlag.getLabelThresholds()
            // The blank label is handled separately from all other labels: a high blank
            // probability is abnormal, while for the other labels a low probability is abnormal.
            val blankLabel = BlankDetectionError.getBlankUi()

            // Calculate abnormal status based on per-label confidence thresholds
            // Support multiple abnormal types: collect ALL abnormal labels (not just first)
            val probabilities = response.allProbabilities
            // Several reasons can be collected, but only among the non-blank labels, because a
            // blank hit skips the second pass.
            val abnormalLabels = mutableListOf<String>()

            // Check blank first with its configured threshold
            val blankThreshold = labelThresholds[blankLabel] ?: 0f
            // A missing or non-positive threshold turns blank detection off, and the
            // label-by-label checks below then decide alone.
            if (blankThreshold > 0f) {
                val blankProb = probabilities[blankLabel] ?: 0f
                if (blankProb >= blankThreshold) {
                    abnormalLabels.add(blankLabel)
                }
            }

            // If not blank, check other labels ONLY if they are required for this component
            // and if their confidence is below the configured threshold
            // Example: text=false (below threshold) for text_view component → abnormal
            if (abnormalLabels.isEmpty()) {
                // For example, with thresholds {has_text: 0.5} and a component requiring has_text,
                // a probability of 0.2 adds "missing_text"; a label the component does not require
                // is ignored whatever its probability.
                for ((label, threshold) in labelThresholds) {
                    if (threshold <= 0f) continue
                    if (label == blankLabel) continue

                    val prob = probabilities[label] ?: 0f

                    // Only check labels that are REQUIRED for this component
                    val isRequired = componentRequirements[label] == true
                    if (isRequired && prob < threshold) {
                        // Extract short type name for reporting (e.g., "has_text" -> "text")
                        val shortType = label.substringAfter("has_")
                        // substringAfter keeps the whole label when it has no "has_" prefix, so a
                        // label "color" would be reported as "missing_color".
                        abnormalLabels.add("missing_$shortType")
                    }
                }
            }

            // Abnormal if any abnormal label was collected
            val isAbnormal = abnormalLabels.isNotEmpty()
            // Build abnormal reason: join all abnormal labels with "-" separator
            val abnormalReason = abnormalLabels.joinToString("-")

            // isBlank is true for any abnormal label, not only for the blank label, and label
            // holds the joined reason, e.g. "missing_text-missing_image".
            val result = CheckResult(
                isBlank = isAbnormal,
                confidence = response.confidence,
                label = abnormalReason,
                inferenceTimeMs = response.inferenceTimeMs,
                error = null
            )

            if (isAbnormal) {
                val t0 = System.nanoTime()
                // Hierarchy and hit-map failures are reported separately and become null, so the
                // abnormal result is still sent.
                val hierarchy = try {
                    ViewAnalysisUtils.describeHierarchy(view)
                } catch (throwable: Throwable) {
                    AmpReporter.reportError(throwable.message, throwable)
                    null
                }
                val hitMap = try {
                    ViewAnalysisUtils.describeHitMap(bitmap)
                } catch (throwable: Throwable) {
                    AmpReporter.reportError(throwable.message, throwable)
                    null
                }
                // verifyTimeMs covers only the hierarchy and hit-map description, in milliseconds,
                // with sub-millisecond precision from nanoTime.
                val verifyTimeMs = (System.nanoTime() - t0) / 1_000_000.0

                // Each label is true when it counts as abnormal: the blank label when its
                // probability is at or above its threshold, and a required label when its
                // probability is below its threshold. Labels that are not required and not blank
                // are left out.
                val abnormalLabelMap = mutableMapOf<String, Boolean>()
                for ((label, threshold) in labelThresholds) {
                    if (threshold <= 0f) continue
                    val prob = probabilities[label] ?: 0f
                    if (label == blankLabel) {
                        abnormalLabelMap[blankLabel] = prob >= threshold
                    } else if (componentRequirements[label] == true) {
                        // 그 라벨 이름으로 추가
                        abnormalLabelMap[label] = prob < threshold
                    }
                }

                // Map values such as componentRequirements and allProbabilities only end up in the
                // JSON "result" string, while scalar entries also become top-level metrics in
                // reportDetectionResult.
                val reportData: MutableMap<String, Any?> = mutableMapOf(
                    "detectionType" to "check",
                    "isAbnormal" to true,
                    "abnormalReason" to abnormalReason,
                    "componentName" to componentName,
                    "componentRequirements" to componentRequirements,
                    "allProbabilities" to probabilities,
                    "inferenceTimeMs" to result.inferenceTimeMs,
                    "featureComputeTimeMs" to result.featureComputeTimeMs,
                    "view_hierarchy" to hierarchy,
                    "hit_map" to hitMap,
                    "verifyTimeMs" to verifyTimeMs,
                    "exceedsImageMaxDelayTime" to exceedsImageMaxDelayTime,
                    "exceedsAPIMaxDelayTime" to exceedsAPIMaxDelayTime,
                )
                // The label keys are merged in last and overwrite any entry that has the same
                // name.
                reportData.putAll(abnormalLabelMap)
                // This runs after reportData has captured the model's inference time, so the
                // report carries the model time while the callback's result carries the
                // verification time.
                result.inferenceTimeMs = verifyTimeMs
                reportDetectionResult(domain, pageName, viewKey, reportData)
            }

            // The callback is notified for normal results as well as abnormal ones.
            withContext(Dispatchers.Main) {
                notifyResult(callback, result)
            }
            if (pageKey != null) {
                // checkedViewNum only counts views whose detection completed without throwing, so
                // for a registered page it never exceeds viewNum.
                pageStatistics[pageKey]?.let { it.checkedViewNum += 1 }
            }
        } catch (throwable: Throwable) {
            // A detection failure is sent to the callback first and reported to monitoring after
            // that; no abnormal report is sent.
            withContext(Dispatchers.Main) {
                notifyError(callback, throwable)
            }
            AmpReporter.reportError(throwable.message, throwable)
        } finally {
            // Recycling here covers the normal, abnormal and exception paths once the API was
            // obtained.
            bitmap.recycle()
        }
    }

    /**
     * Accepts a Fragment, an Activity or a View, and returns null for anything else or when no
     * Activity is found.
     */
    private fun findActivity(cur: Any?): Activity? {
        if (cur is Fragment) return cur.activity
        if (cur is Activity) return cur
        if (cur is View) {
            // For a ViewGroup with children, the first child's context is used instead of the
            // group's own.
            var context: Context? = if (cur is ViewGroup && cur.childCount > 0) {
                cur.getChildAt(0).context
            } else {
                cur.context
            }
            // Unwrapping stops after 20 ContextWrapper levels, so a deeply nested or cyclic
            // wrapper chain yields null instead of looping.
            var depth = 20
            while (context is ContextWrapper && depth-- > 0) {
                if (context is Activity) return context
                context = context.baseContext
            }
        }
        return null
    }

    /**
     * Iterative depth-first search with an explicit stack, so deep hierarchies do not grow the
     * call stack. It returns the first WebView in pre-order whose visible ratio reaches minRatio;
     * a WebView below the ratio is skipped, and its children are still searched.
     */
    private fun findWebView(view: View, minRatio: Float): WebViewInfo? {
        val stack = ArrayDeque<View>()
        stack.addLast(view)
        while (stack.isNotEmpty()) {
            val v = stack.removeLast()
            if (v is WebView) {
                val ratio = computeVisibleRatio(v)
                if (ratio >= minRatio) {
                    return WebViewInfo(v, ratio)
                }
            }
            if (v is ViewGroup) {
                // Children are pushed last-to-first so that child 0 is popped first, keeping the
                // document order.
                for (i in v.childCount - 1 downTo 0) {
                    v.getChildAt(i)?.let { stack.addLast(it) }
                }
            }
        }
        return null
    }

    /**
     * Unwraps ContextWrappers with no depth limit and returns the first Activity's window, or
     * null.
     */
    private fun findWindow(view: View): Window? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context.window
            }
            context = context.baseContext
        }
        return null
    }

    // Stack-safe activity key generation
    private fun getActivityKey(cur: Any?): String? {
        // The key is the Activity's identity hash as a decimal string, so every view inside the
        // same Activity instance maps to the same page.
        val activity = findActivity(cur) ?: return null
        return System.identityHashCode(activity).toString()
    }

    /**
     * Fraction of the view's own area that is visible on screen, e.g. a 200x100 view clipped to
     * 200x50 gives 0.5; zero size or no visible rect gives 0.
     */
    private fun computeVisibleRatio(view: View): Float {
        if (view.width <= 0 || view.height <= 0) return 0f
        val visibleRect = Rect()
        if (!view.getGlobalVisibleRect(visibleRect)) return 0f
        val total = view.width * view.height
        val visible = visibleRect.width() * visibleRect.height()
        return visible.toFloat() / total.toFloat()
    }

    private fun findWebViewForRequest(req: SubViewRequest, minRatio: Float): WebViewInfo? {
        return findWebView(req.view, minRatio)
    }

    /**
     * Checks if blank detection should be performed.
     * Returns false if any of the following conditions are met:
     * - Provider is not initialized
     * - OS version not supported
     * - Device is blacklisted
     * - Device is not sampled
     * - Page is not in whitelist
     */
    fun isDetectionEnabled(pageName: String?): Boolean {
        // Checks run cheapest first; sampling is only consulted once the provider, SDK and
        // blacklist checks have passed.
        if (!blankDetectionProvider.isInitialized()) return false
        if (!AbnormalUIDetectionFeatureFlag.isSdkVersionSupported()) return false
        if (AbnormalUIDetectionFeatureFlag.isDeviceBlacklisted()) return false
        if (!AbnormalUIDetectionFeatureFlag.shouldSample()) return false
        // A null pageName skips the page whitelist and allows detection on every page.
        return pageName == null || AbnormalUIDetectionFeatureFlag.isPageEnabled(pageName)
    }

    /**
     * Checks JVM heap memory status before allocating large buffers (bitmap capture).
     * Returns true if less than 20% of the max heap is still available.
     */
    private fun isJvmMemoryLow(): Boolean {
        return try {
            val runtime = Runtime.getRuntime()
            val maxMem = runtime.maxMemory()
            // For example, with a max heap of 512 MB and 450 MB in use, (512 - 450) / 512 ≈ 0.12,
            // which is below 0.2 and counts as low.
            val usedMem = runtime.totalMemory() - runtime.freeMemory()
            (maxMem - usedMem).toDouble() / maxMem < 0.2
        } catch (throwable: Throwable) {
            L.d("ViewBlankDetectionChecker", "Failed to check jvm memory status")
            AmpReporter.reportError(throwable.message, throwable)
            // Failures count as not low, so the check continues instead of being skipped.
            false
        }
    }

    private fun Context.isMemoryLow(): Boolean {
        return try {
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (manager != null) {
                val memInfo = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(memInfo)
                // For example, 0.5 GB available out of 4 GB gives 0.125, below 0.15, so the view
                // is skipped even when lowMemory is false.
                val ratio = memInfo.availMem.toDouble() / memInfo.totalMem.toDouble()
                // Skip if memory usage exceeds ~85%
                memInfo.lowMemory || ratio < 0.15
            } else {
                false
            }
        } catch (throwable: Throwable) {
            L.d("ViewBlankDetectionChecker", "Failed to check memory status")
            AmpReporter.reportError(throwable.message, throwable)
            false
        }
    }

    private fun reportDetectionResult(domain: String, pageName: String, viewKey: String?, result: Map<String, Any?>) {
        // Bulky or routing entries are kept out of the JSON "result" string; the hierarchy and hit
        // map are sent as separate metrics instead.
        val excludeKeys = setOf("view_hierarchy", "hit_map", "verifyOption")
        val jsonObject = JSONObject()
        val filteredResult = LinkedHashMap<String, Any?>()
        result.forEach {
            if (!excludeKeys.contains(it.key))
                filteredResult[it.key] = it.value
        }
        // Rects become {left, top, right, bottom} objects, maps get their keys stringified into a
        // nested object, null values are dropped and anything else is put as-is.
        filteredResult.forEach { (key, value) ->
            when (value) {
                is Rect -> {
                    val rectJson = JSONObject().apply {
                        put("left", value.left)
                        put("top", value.top)
                        put("right", value.right)
                        put("bottom", value.bottom)
                    }
                    jsonObject.put(key, rectJson)
                }
                is Map<*, *> -> {
                    val stringKeyed = LinkedHashMap<String, Any?>()
                    for ((entryKey, entryValue) in value) {
                        stringKeyed[entryKey.toString()] = entryValue
                    }
                    jsonObject.put(key, JSONObject(stringKeyed))
                }
                null -> {}
                else -> jsonObject.put(key, value)
            }
        }
        val resultJson = jsonObject.toString()

        // For example, the viewKey "ProductCard_3" gives componentName "ProductCard" and position
        // "3", while "Banner" gives "Banner" and a null position.
        val componentName: String
        val position: String?

        if (viewKey != null) {
            // Parse viewKey once to get match groups
            val matchResult = pageKeyRegex.matchEntire(viewKey)

            // Extract group 1 (component name) or fallback to original key
            componentName = matchResult?.groupValues?.getOrNull(1) ?: viewKey
            // Extract group 2 (position) if available
            position = matchResult?.groupValues?.getOrNull(2)
        } else {
            componentName = ""
            position = null
        }

        // The option falls back to "VH" when the result has no string "verifyOption" entry.
        val verifyOption = (result["verifyOption"] as? String) ?: "VH"
        val metrics: MutableMap<String, Any?> = mutableMapOf(
            "position" to position,
            "result" to resultJson,
            "verifyOption" to verifyOption,
            "view_hierarchy" to result["view_hierarchy"]?.toString(),
            "hit_map" to result["hit_map"]?.toString(),
            "ml_model" to AbnormalUIDetectionFeatureFlag.getMlModel(),
        )

        // Every Boolean, Number or String entry outside the excluded keys is also copied as a
        // string, so flags like isAbnormal and the per-label booleans appear at the top level of
        // the metrics.
        result.forEach {
            if (excludeKeys.contains(it.key)) {
                return@forEach
            }
            if (it.value is Boolean || it.value is Number || it.value is String) {
                metrics[it.key] = it.value.toString()
            }
        }

        // The report type is the joined abnormal reason, or empty when it is missing.
        AmpReporter.reportAbnormalUi(
            AbnormalUiData(
                domain = domain,
                type = result["abnormalReason"]?.toString() ?: "",
                pageName = pageName,
                componentName = componentName,
                metric = metrics
            )
        )
    }
    /**
     * Sends the per-page view counts as a system event through FluentLogger; it is called once per
     * page, when onPageDestroyed removes that page's statistics.
     */
    private fun logPageStatistics(domain: String, pageName: String, page: String?, viewNum: Long?, checkedViewNum: Long?) {
        val builder = AbnormalUiDetectionToolLog.Builder(
            domain = domain,
            logCategory = "system",
            logType = "error",
            pageName = pageName,
            eventName = "abnormal_ui_detection_tool_log",
            page = page,
            viewNum = viewNum,
            checkedViewNum = checkedViewNum,
        )
        FluentLogger.createEventBuilder().log(builder.build()).send()
    }

    /**
     * Checks if view meets minimum size requirements (dp-based, converted to pixels)
     */
    private fun meetsMinSize(view: View): Boolean {
        // A view that has not been laid out (zero width or height) always fails.
        if (view.width <= 0 || view.height <= 0) return false

        val minWidthDp = AbnormalUIDetectionFeatureFlag.getMinViewWidth()
        val minHeightDp = AbnormalUIDetectionFeatureFlag.getMinViewHeight()

        // When both minimums are zero or negative, any laid-out view passes without a dp
        // conversion.
        if (minWidthDp <= 0 && minHeightDp <= 0) return true

        val context = view.context
        val minWidthPx = Dp.toPixels(minWidthDp, context)
        val minHeightPx = Dp.toPixels(minHeightDp, context)

        // Both dimensions must reach their converted minimums.
        return view.width >= minWidthPx && view.height >= minHeightPx
    }

    /**
     * Checks if view meets minimum visible ratio requirement
     */
    private fun meetsMinVisibleRatio(view: View, minVisibleRatio: Float): Boolean {
        // Uses the same area ratio as computeVisibleRatio but compares it with the caller's
        // threshold, e.g. a ratio of 0.5 passes a threshold of 0.5.
        if (view.width <= 0 || view.height <= 0) return false
        val visibleRect = Rect()
        if (!view.getGlobalVisibleRect(visibleRect)) return false
        val total = view.width * view.height
        val visible = visibleRect.width() * visibleRect.height()
        val ratio = visible.toFloat() / total.toFloat()
        return ratio >= minVisibleRatio
    }

    private fun processWebViewRequests(
        requests: List<Pair<SubViewRequest, WebViewInfo>>,
        window: Window?,
        domain: String,
        pageName: String,
        pageKey: String?
    ) {
        // These settings are read once and shared by every WebView in this batch.
        val maxWaitMs = AbnormalUIDetectionFeatureFlag.getWebViewMaxWaitMs()
        val pollIntervalMs = AbnormalUIDetectionFeatureFlag.getWebViewPollIntervalMs()
        val minRenderWaitMs = AbnormalUIDetectionFeatureFlag.getWebViewMinRenderWaitMs()
        val requiredStableChecks = AbnormalUIDetectionFeatureFlag.getWebViewStableThreshold()
        val minContentHeightDp = AbnormalUIDetectionFeatureFlag.getWebViewMinContentHeight()

        for ((req, webViewInfo) in requests) {
            val webView = webViewInfo.webView
            val webViewId = System.identityHashCode(webView)
            // A newer request for the same WebView cancels the older checker and coroutine before
            // the new one is registered.
            cancelWebViewStability(webViewId)

            if (pageKey != null) {
                // Mapping the WebView id to the page lets cancelForPage stop this WebView check on
                // activity teardown.
                viewPageKeys[webViewId] = pageKey
            }

            val context = webView.context
            val stabilityChecker = WebViewStabilityCheckerImpl()
            webViewStabilityCheckers[webViewId] = stabilityChecker

            // Each WebView gets its own Default-dispatcher coroutine, so the WebViews in one batch
            // are checked in parallel.
            val stabilityJob = CoroutineScope(Dispatchers.Default).launch {
                runWebViewStability(
                    context = context,
                    stabilityChecker = stabilityChecker,
                    webView = webView,
                    maxWaitMs = maxWaitMs,
                    pollIntervalMs = pollIntervalMs,
                    minRenderWaitMs = minRenderWaitMs,
                    requiredStableChecks = requiredStableChecks,
                    minContentHeightDp = minContentHeightDp,
                    req = req,
                    pageKey = pageKey,
                    window = window,
                    domain = domain,
                    pageName = pageName,
                    webViewId = webViewId
                )
            }
            // The coroutine is stored under the WebView's id in the same map as the native batch
            // jobs.
            stabilityJobs[webViewId] = stabilityJob
        }
    }

    private fun ensureProviderInitialized(context: Context) {
        // The volatile flag makes concurrent callers see an install that is already in progress,
        // so a second install is not started.
        if (initInProgress) return
        initInProgress = true

        blankDetectionProvider.installModule(
            context,
            onSuccess = { clearInitFlag() },
            onError = { throwable ->
                onProviderInitError(throwable)
            }
        )
    }

    /**
     * Resetting the flag on success lets a later call start an install again if the module still
     * reports unavailable.
     */
    private fun clearInitFlag() {
        initInProgress = false
    }

    /**
     * Resetting the flag on failure lets the next check that finds the module missing retry the
     * install; the error itself is not reported here.
     */
    private fun onProviderInitError(throwable: Throwable) {
        initInProgress = false
    }

    private suspend fun captureViewToBitmap(
        view: View,
        window: Window?
    ): Bitmap? {
        // copyViewToBitmap is always run on the main thread, and the suspending caller waits for
        // its result.
        return withContext(Dispatchers.Main) {
            copyViewToBitmap(view, window)
        }
    }

    private fun createPixelCopyHandler(): Handler {
        // Each call starts a new HandlerThread; the lazy handler field ensures this happens only
        // once per instance.
        val handlerThread = HandlerThread("PixelCopyThread")
        handlerThread.start()
        return Handler(handlerThread.looper)
    }

    private fun cancelForPage(currentPageKey: String) {
        try {
            // The matching ids are copied out first so that the map can be modified while
            // cancelling.
            val viewIdsToCancel = viewPageKeys.entries
                .filter { it.value == currentPageKey }
                .map { it.key }

            L.d("ViewBlankDetectionChecker", "cancelForPage: pageKey=${currentPageKey}, viewIdsToCancel=${viewIdsToCancel.size}")

            for (viewId in viewIdsToCancel) {
                // Every kind of tracked work is removed and cancelled for each id, since an id may
                // belong to either a native batch or a WebView check.
                stabilityCheckers.remove(viewId)?.cancel()
                webViewStabilityCheckers.remove(viewId)?.cancel()
                pendingJobs.remove(viewId)?.cancel()
                stabilityJobs.remove(viewId)?.cancel()
                viewPageKeys.remove(viewId)
            }
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    private fun cancelSubViewJob(mainViewId: Int) {
        // Removing before cancelling ensures that a job is cancelled at most once and is not left
        // behind in the map.
        pendingJobs.remove(mainViewId)?.cancel()
    }

    private fun cancelUiStability(parentViewId: Int) {
        // Clears all three entries for a native batch: its checker, its coroutine and its page
        // mapping.
        stabilityCheckers.remove(parentViewId)?.cancel()
        stabilityJobs.remove(parentViewId)?.cancel()
        viewPageKeys.remove(parentViewId)
    }

    private fun cancelWebViewStability(webViewId: Int) {
        // Cancels the WebView checker and its coroutine but leaves the WebView's viewPageKeys
        // entry in place.
        webViewStabilityCheckers.remove(webViewId)?.cancel()
        stabilityJobs.remove(webViewId)?.cancel()
    }

    /**
     * Removes the dedup key when the check was skipped, so the item can be checked again later.
     */
    private fun removeFromSetIfSkipped(set: MutableSet<String>, key: String, result: CheckResult) {
        // When a check was skipped, dropping its dedup key lets the next checkRecyclerView call
        // for the same item queue it again; completed and failed checks keep their key.
        if (result.isSkipped) {
            set.remove(key)
        }
    }

    /**
     * viewNum and checkedViewNum are mutable counters updated from detection coroutines and read
     * once when the page is destroyed.
     */
    data class PageStatistics(val domain: String, val pageName: String, val page: String?, var viewNum: Long, var checkedViewNum: Long)

    /**
     * Checks visible RecyclerView items for blank detection.
     *
     * Deduplication: Tracks checked items using "ViewClassName_Position" keys per RecyclerView instance.
     */
    fun checkRecyclerView(recyclerView: RecyclerView, domain: String, pageName: String) {
        try {
            // Unlike checkView, this path applies every gate in isDetectionEnabled, including the
            // sampling check.
            if (!isDetectionEnabled(pageName)) return

            val layoutManager = recyclerView.layoutManager ?: return
            val recyclerViewId = System.identityHashCode(recyclerView)
            // Each RecyclerView instance has its own set of seen keys, which lives until
            // clearRecyclerViewState or onPageDestroyed removes it.
            val seenKeys = recyclerViewSeenKeys.getOrPut(recyclerViewId) { ConcurrentHashMap.newKeySet() }

            // Layout managers other than linear and staggered grid make the method return without
            // checking anything; for staggered grids, the smallest first and largest last
            // positions across all spans are used.
            val firstVisible = when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: -1
                else -> return
            }
            val lastVisible = when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
                else -> return
            }

            // -1 means no visible item, e.g. for an empty adapter.
            if (firstVisible == -1 || lastVisible == -1) return

            val subViewsToCheck = mutableListOf<SubViewRequest>()
            // Items in the range that have no attached view are skipped, and their keys are not
            // marked as seen.
            for (position in firstVisible..lastVisible) {
                val child = layoutManager.findViewByPosition(position) ?: continue
                // For example, a child of class ItemView at position 4 gets "ItemView_4", which
                // the regex later splits into component "ItemView" and position "4".
                val key = "${child.javaClass.simpleName}_${position}"

                // add returns false for a key that was already seen, so each class/position pair
                // is checked at most once until it is cleared.
                if (seenKeys.add(key)) {
                    // Remove the dedup key again if the check is skipped
                    subViewsToCheck.add(SubViewRequest(child, key, { result ->
                        removeFromSetIfSkipped(seenKeys, key, result)
                    }))
                }
            }

            if (subViewsToCheck.isNotEmpty()) {
                // Posting defers the batch until after work already queued on the main thread. The
                // RecyclerView is the parent, so a newer batch for the same list cancels one that
                // is still running.
                recyclerView.post {
                    checkViews(recyclerView, subViewsToCheck, null, domain, pageName, AbnormalUIDetectionFeatureFlag.getMinVisibleRatio(), false)
                }
            }
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    /**
     * Clears the dedup state for a specific RecyclerView.
     */
    fun clearRecyclerViewState(recyclerView: RecyclerView) {
        // Only the dedup keys are cleared; a batch that is already running continues.
        val recyclerViewId = System.identityHashCode(recyclerView)
        recyclerViewSeenKeys.remove(recyclerViewId)
    }

    // ---- Page lifecycle management for statistics and job cleanup
    fun onPageCreated(cur: Any, domain: String, pageName: String, page: String?) {
        try {
            // Pages whose object resolves to no Activity get no statistics, so their counters
            // never advance.
            val currentPageKey = getActivityKey(cur) ?: return

            // Registering again for the same activity replaces the old statistics and resets both
            // counters to zero.
            pageStatistics[currentPageKey] = PageStatistics(
                domain = domain,
                pageName = pageName,
                page = page,
                viewNum = 0L,
                checkedViewNum = 0L
            )
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    fun onPageDestroyed(cur: Any) {
        try {
            val currentPageKey = getActivityKey(cur) ?: return

            // Clean up dedup keys for RecyclerViews belonging to this page
            val recyclerViewIdsToClean = viewPageKeys.entries
                .filter { it.value == currentPageKey }
                .map { it.key }
            // The dedup sets are cleared before cancelForPage because cancelForPage removes the
            // very viewPageKeys entries used to find them.
            for (viewId in recyclerViewIdsToClean) {
                recyclerViewSeenKeys.remove(viewId)
            }

            cancelForPage(currentPageKey)

            // Removing the statistics ensures that each page's counts are logged only once.
            val stats = pageStatistics.remove(currentPageKey)
            if (stats != null) {
                logPageStatistics(
                    domain = stats.domain,
                    pageName = stats.pageName,
                    page = stats.page,
                    viewNum = stats.viewNum,
                    checkedViewNum = stats.checkedViewNum
                )
            }

            L.d("ViewBlankDetectionChecker", "onPageDestroyed: pageKey=${currentPageKey}, cleaned ${recyclerViewIdsToClean.size} RecyclerView records")
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    // ---- Cancel / remove job
    fun cancelAll() {
        try {
            // The values and keys are copied out before cancelling, so entries added concurrently
            // are not included in this cancellation pass.
            val checkers = stabilityCheckers.values.toList()
            val webViewCheckers = webViewStabilityCheckers.values.toList()
            val pendingJobIds = pendingJobs.keys.toList()
            val stabilityJobIds = stabilityJobs.keys.toList()

            for (checker in checkers) checker.cancel()
            stabilityCheckers.clear()

            for (checker in webViewCheckers) checker.cancel()
            webViewStabilityCheckers.clear()

            // Each pending job is removed and cancelled through the same helper that checkView
            // uses.
            for (viewId in pendingJobIds) cancelSubViewJob(viewId)

            for (viewId in stabilityJobIds) stabilityJobs.remove(viewId)?.cancel()
            // pageStatistics and recyclerViewSeenKeys are kept, so page counts are still logged
            // and dedup state persists after cancelAll.
            viewPageKeys.clear()
        } catch (throwable: Throwable) {
            AmpReporter.reportError(throwable.message, throwable)
        }
    }

    // ---- Models
    /**
     * Scan result callback
     */
    fun interface ScanCallback {
        fun onResult(result: ScanResult)
    }

    /**
     * Scan result containing the detected blank region and confidence
     */
    data class ScanResult(
        var hasBlankRegion: Boolean = false,      // Whether any blank region was detected
        var blankRegion: Rect? = null,            // Bounding box of detected blank region
        var blankConfidence: Float = 0f,          // Confidence of blank detection
        var scannedCount: Int = 0,                // Number of regions scanned
        var totalRegions: Int = 0,                // Total number of regions to scan
        var inferenceTimeMs: Double = 0.0,        // Total inference time
        var featureComputeTimeMs: Double = 0.0,   // Total feature computation time
        var isSkipped: Boolean = false,           // Whether scan was skipped
        var error: Throwable? = null             // Error if scan failed
    )

    /**
     * Callback for async blank check result.
     * Uses fun interface (SAM) to allow Java lambda/instance usage.
     */
    fun interface Callback {
        /**
         * Delivered on the main thread by the checks in this class, once per view for skipped,
         * result, error and other outcomes alike.
         */
        fun onResult(result: CheckResult)
    }

    /**
     * Result of blank UI check.
     *
     * @property isBlank Whether the UI is blank
     * @property confidence Model confidence score
     * @property label Label of the classification result
     * @property inferenceTimeMs Model inference time in milliseconds
     * @property featureComputeTimeMs Feature computation time in milliseconds
     * @property isSkipped Whether the check was skipped
     * @property error Error if check failed
     */
    data class CheckResult(
        val isBlank: Boolean,
        val confidence: Float = 0f,
        val label: String = "",
        var inferenceTimeMs: Double = 0.0,
        val featureComputeTimeMs: Double = 0.0,
        val isSkipped: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * Request for checking a sub-view.
     */
    data class SubViewRequest(
        val view: View,
        val viewKey: String,
        val callback: Callback?
    )

    // WebView found inside a requested view, with its visible ratio
    private data class WebViewInfo(
        val webView: WebView,
        val visibleRatio: Float
    )
}
