/*
 * Collects timing data for one landing page and turns it into a single performance log entry.
 * Callers mark page moments (init, view created, content ready, first screen ready), and two
 * TtiLogger instances gather API and image timings: the early logger through the interceptor from
 * createFirstApiInterceptor, and the page logger through createApiInterceptor and image latency
 * tracking. On submit, each logger is condensed by summarizeTti. buildPagePerfSummary merges the
 * two summaries with the marked times into ATF metrics, which go to MlpSchemaLogger. Timestamps
 * use -1 for "not recorded", and markInit must have run before submit for any duration measured
 * from init to be non-negative.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

import android.os.SystemClock
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LogInterceptorBuilder
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.tti.TtiUtils
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.common.ImageProfileHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.tti.TtiLogger
import org.json.JSONArray
import org.json.JSONObject

/**
 * 页面渲染信息采集器: 记录页面渲染过程中产生的时间戳、接口、图片链接等信息
 */
class MlpPagePerfTracker(
    ttiLoggerProvider: TTILoggerProvider,
    private val earlyTtiLogger: TtiLogger,
    private val pageName: String,
) {
    // ===== TtiLogger 实例 =====
    // 获取页面级别的 TtiLogger 实例
    private val ttiLogger: TtiLogger = ttiLoggerProvider.newTtiLogger(pageName)
    // ===== 提交状态标志 =====
    private var submitted = false  // 防止重复提交

    // ===== 时间戳字段 =====
    private var initTime = -1L              // 初始化时间
    /**
     * All marks read SystemClock.elapsedRealtime, and -1 means not yet marked; isValidTime treats
     * any negative value as missing, so durations touching an unmarked time come out as -1.
     */
    private var viewCreatedTime = -1L       // 视图创建时间
    private var contentReadyTime = -1L      // 内容就绪时间
    private var firstScreenReadyTime = -1L  // 首屏渲染完成时间
    private var submitTime = -1L            // 提交时间

    // ===== 初始化状态标志 =====
    private var initialized = false         // 是否已初始化

    // ===== 落地页配置 =====
    private val landingConfig : MlpLandingConfig? = MlpContext.getLandingConfig() // 落地页配置

    /**
     * 创建 API 拦截器：用于监控 API 请求性能
     * @param logState 日志状态标识
     */
    fun createApiInterceptor(logState: String?) = run {
        // The interceptor records into the page-level ttiLogger, whose API entries become
        // finalLoaderResult in submit.
        L.d("MlpPagePerfTracker", "create api interceptor, $logState")
        LogInterceptorBuilder().addTimeInterceptor(ttiLogger, logState).build()
    }

    /**
     * 创建首屏 API 拦截器：用于监控首屏 API 请求性能
     * @param logState 日志状态标识
     */
    fun createFirstApiInterceptor(logState: String?) = run {
        // The interceptor records into earlyTtiLogger, whose entries become firstLoaderResult and
        // drive the early milestones and the atf* extras.
        L.d("MlpPagePerfTracker", "create first api interceptor, $logState")
        LogInterceptorBuilder().addTimeInterceptor(earlyTtiLogger, logState).build()
    }

    /**
     * 标记初始化完成：记录初始化时间
     */
    fun markInit() {
        // initLogger tags the logger only on the first call, so a repeated markInit just
        // overwrites initTime.
        initTime = SystemClock.elapsedRealtime()
        L.d("MlpPagePerfTracker", "init at $initTime")
        initLogger()
    }

    /**
     * 标记内容就绪：记录内容就绪时间
     */
    fun markContentReady() {
        contentReadyTime = SystemClock.elapsedRealtime()
        L.d("MlpPagePerfTracker", "onContentReady at $contentReadyTime")
    }

    /**
     * 首屏渲染完成回调：记录首屏渲染时间并处理图片延迟追踪
     * 
     * @param onStateChange 用于发送图片延迟追踪事件的回调
     */
    fun onFirstScreenReady(onStateChange : (WidgetListContract.ViewState)->Unit) {
        // This time is the cutoff that buildPagePerfSummary uses to pick ATF APIs and images and
        // to decide bounce. The page logger is passed along so that image latency lands in the
        // same logger that submit later summarizes.
        firstScreenReadyTime = SystemClock.elapsedRealtime()
        L.d("MlpPagePerfTracker", "onFirstScreenReady at $firstScreenReadyTime")
        onStateChange(WidgetListContract.ViewState.TrackImageLatency(ttiLogger))
    }

    /**
     * 标记视图创建完成：记录视图创建时间
     */
    fun markViewCreated() {
        viewCreatedTime = SystemClock.elapsedRealtime()
        L.d("MlpPagePerfTracker", "onViewCreated at $viewCreatedTime")
    }

    /**
     * 重置状态：清除所有已记录的时间戳和指标
     */
    fun reset() {
        // If a clear throws, the later clears and timestamp resets are skipped, and the error is
        // only logged. submitted and initialized are left as they are.
        try {
            earlyTtiLogger.images.clear()
            earlyTtiLogger.apis.clear()
            ttiLogger.images.clear()
            ttiLogger.apis.clear()

            initTime = -1L
            viewCreatedTime = -1L
            contentReadyTime = -1L
            firstScreenReadyTime = -1L
            submitTime = -1L

            L.d("MlpPagePerfTracker", "Page performance tracker reset")
        } catch (e: Exception) { 
            L.e("MlpPagePerfTracker", "Error resetting tracker", e)
        }
    }

    /**
     * 初始化 TtiLogger：配置追踪器类型和页面信息
     */
    private fun initLogger() {
        // The extras are written once per instance because initialized is never reset.
        if (!initialized) {
            with(ttiLogger) {
                putExtra("tracker_type", "image_performance")
                putExtra("page_name", pageName)
            }
            initialized = true
            L.d("MlpPagePerfTracker", "TtiLogger initialized for page: $pageName")
        }
    }

    /**
     * 提交性能数据：汇总并记录页面性能数据
     */
    fun submit() {
        // 防重提交：如果已经提交过，直接返回
        if (submitted) {
            // submitted stays true even after reset, so each instance logs at most one summary.
            L.w("MlpPagePerfTracker", "submit() has already been called, ignoring duplicate submission")
            return
        }
        
        // 标记已提交，防止重复
        submitted = true
        // submitTime is taken before summarizing because bounce detection and atfSubmitTime
        // compare it with firstScreenReadyTime.
        submitTime = SystemClock.elapsedRealtime()

        TtiUtils.restoreImageTimes(earlyTtiLogger)
        TtiUtils.restoreImageTimes(ttiLogger)
        // The early logger yields the first-loader summary and the page logger the final-loader
        // summary. Both are read after TtiUtils.restoreImageTimes has run on them.
        val firstLoaderResult = summarizeTti(earlyTtiLogger)
        val finalLoaderResult = summarizeTti(ttiLogger)
        logSummary(firstLoaderResult, finalLoaderResult)

        // 资源正常释放
        reset()
    }

    private fun logSummary(firstLoaderResult: TtiPerfSummary, finalLoaderResult: TtiPerfSummary) {
        val pagePerfSummary = buildPagePerfSummary(firstLoaderResult, finalLoaderResult)

        // The url comes from the landing config that was read once at construction; a null config
        // gives a null url.
        MlpSchemaLogger.instance.logPagePerformance(
            url = landingConfig?.getUri(),
            viewCreateTime = pagePerfSummary.viewCreateTime,
            renderCompleteTime = pagePerfSummary.firstScreenReadyTime,
            submitTime = pagePerfSummary.submitTime,
            isBounce = pagePerfSummary.isBounce,
            atfApiResponse = pagePerfSummary.apiResponseTime,
            atfImageResponse = pagePerfSummary.imageLoadingTime,
            extras = toLogMap(pagePerfSummary)
        )
    }

    private fun toLogMap(pagePerfSummary: PagePerfSummary): Map<String, Any> {
        // Both lists are serialized to JSON strings with key, startTime and endTime per entry. The
        // atf* values come from early-logger milestones, while tti and the lists draw on both
        // loggers.
        return mapOf(
            "atfContentReady" to pagePerfSummary.earlyContentReadyDuration,
            "atfBounce" to pagePerfSummary.isEarlyBounce,
            "atfImageLoading" to pagePerfSummary.earlyImageDuration,
            "atfApiResponse" to pagePerfSummary.earlyApiDuration,
            "atfTti" to pagePerfSummary.earlyTti,
            "imageList" to imageListToJson(pagePerfSummary.imageList).toString(),
            "apiList" to apiListToJson(pagePerfSummary.apiList).toString(),
            "tti" to pagePerfSummary.tti,
        )
    }

    private fun buildPagePerfSummary(
        firstLoaderResult: TtiPerfSummary,
        finalLoaderResult: TtiPerfSummary
    ): PagePerfSummary {
        // Of the computed groups, only earlyApiDuration and earlyImageDuration from the phase
        // durations reach the summary, and only earlyBounce from the bounce status. remaining
        // feeds only computePhaseDurations.
        val early = extractEarlyMilestones(firstLoaderResult)
        val remaining = extractRemainingImageMilestones(firstLoaderResult, finalLoaderResult)
        val durations = computePhaseDurations(early, remaining)
        val bounce = computeBounceStatus(early)

        // --- View Metrics (not covered by compute*) ---
        val viewCreateTime = durationBetween(initTime, viewCreatedTime)

        // distinctBy keeps the first entry per url, so an API seen by both loggers keeps the early
        // logger's timing.
        val mergedApiDetails = (firstLoaderResult.allApiDetails + finalLoaderResult.allApiDetails).distinctBy { it.url }
        // apiList keeps APIs that started before first screen, while the ATF response time uses
        // only those that also finished before it. For example, with first screen at 400, an API
        // spanning 350 to 450 is listed but not timed.
        val earlyApiDetails = if (isValidTime(firstScreenReadyTime)) {
            mergedApiDetails.filter { it.startTime < firstScreenReadyTime }
        } else {
            mergedApiDetails
        }
        val atfEligibleApis = if (isValidTime(firstScreenReadyTime)) {
            mergedApiDetails.filter { it.endTime < firstScreenReadyTime }
        } else {
            mergedApiDetails
        }


        // With first screen at 400 and APIs spanning 100 to 300 and 150 to 500, only the first is
        // eligible, so apiResponseTime is 300 − 100 = 200. Without a first-screen mark, the result
        // is -1.
        val atfApiMinStart = atfEligibleApis.minOfOrNull { it.startTime } ?: -1L
        val atfApiMaxEnd = atfEligibleApis.maxOfOrNull { it.endTime } ?: -1L
        val apiResponseTime = if (isValidTime(firstScreenReadyTime)) {
            durationBetween(atfApiMinStart, atfApiMaxEnd)
        } else {
            -1L
        }

        // --- Image Metrics ---
        val atfImageCandidates = finalLoaderResult.allImageLoadDetails.filter {
            it.startTime <= firstScreenReadyTime
        }

        // isProduct was set in summarizeTti from ImageProfileHelper's product profile check.
        val atfProductImages = atfImageCandidates.filter { it.isProduct }
        val atfProductImageMinStart = atfProductImages.minOfOrNull { it.startTime } ?: -1L
        // The end is taken only when every ATF product image is tracked (loaded with a positive
        // end). One pending or failed image makes it -1, which then turns imageLoadingTime and tti
        // into -1. An empty list also gives -1.
        val atfProductImageMaxEnd = if (atfProductImages.isEmpty() || atfProductImages.all { isTrackedImage(it) }) {
            atfProductImages.maxOfOrNull { it.endTime } ?: -1L
        } else -1L

        val imageLoadingTime = durationBetween(atfProductImageMinStart, atfProductImageMaxEnd)
        // --- ATF Metrics ---
        val atfProductReadyTime = durationBetween(initTime, firstScreenReadyTime)
        val atfSubmitTime = durationBetween(initTime, submitTime)
        // The page counts as bounced unless first screen was marked and submit either was not
        // marked or came at or after it. For example, first screen at 500 and submit at 400 gives
        // bounced, so tti is -1.
        val isBounced = !(isValidTime(firstScreenReadyTime) && (!isValidTime(submitTime) || submitTime >= firstScreenReadyTime))

        // Resource readiness is the later of early API done and early image done. If only one is
        // valid, that one is used; if both are -1, the max is -1 and the duration is -1.
        val atfResourceReady = durationBetween(
            initTime, maxOf(
                if (isValidTime(early.apiDone)) early.apiDone else -1L,
                if (isValidTime(early.imageDone)) early.imageDone else -1L
            )
        )
        
        // isBounce here is the locally computed isBounced, not the early bounce status, which goes
        // to isEarlyBounce.
        val summary = PagePerfSummary(
            viewCreateTime = viewCreateTime,
            apiResponseTime = apiResponseTime,
            apiList = earlyApiDetails,
            imageLoadingTime = imageLoadingTime,
            imageList = atfProductImages,
            atfProductReadyTime = atfProductReadyTime,
            atfSubmitTime = atfSubmitTime,
            isBounce = isBounced,
            earlyContentReadyDuration = durationBetween(initTime, contentReadyTime),
            earlyApiDuration = durations.earlyApiDuration,
            earlyImageDuration = durations.earlyImageDuration,
            earlyTti = atfResourceReady,
            isEarlyBounce = bounce.earlyBounce,
            tti = if (isBounced) -1L else durationBetween(initTime, atfProductImageMaxEnd),
            initTime = toValidTime(initTime),
            viewCreatedTime = toValidTime(viewCreatedTime),
            earlyApiStart = early.apiStart,
            earlyApiDone = early.apiDone,
            earlyImageStart = early.imageStart,
            earlyImageDone = early.imageDone,
            firstScreenReadyTime = toValidTime(firstScreenReadyTime),
            atfProductImageMaxEnd = atfProductImageMaxEnd,
            submitTime = submitTime
        )

        return summary
    }

    private fun durationBetween(start: Long, end: Long): Long {
        // Both ends must be non-negative, and a reversed pair is clamped to zero. For example,
        // start 100 and end 90 gives 0, while start -1 gives -1.
        return if (isValidTime(start) && isValidTime(end)) (end - start).coerceAtLeast(0L) else -1L
    }

    private fun apiListToJson(details: List<ApiPerf>): JSONArray {
        val jsonArray = JSONArray()
        details.forEach { detail ->
            jsonArray.put(JSONObject().apply {
                put("key", detail.url)
                put("startTime", detail.startTime)
                put("endTime", detail.endTime)
            })
        }
        return jsonArray
    }

    private fun imageListToJson(details: List<ImagePerf>): JSONArray {
        val jsonArray = JSONArray()
        details.forEach { detail ->
            jsonArray.put(JSONObject().apply {
                put("key", detail.url)
                put("startTime", detail.startTime)
                put("endTime", detail.endTime)
            })
        }
        return jsonArray
    }

    private fun isTrackedImage(imageDetail: ImagePerf): Boolean {
        // Only images built by the ranged branch of summarizeTti have isLoaded set, and the
        // positive end excludes entries whose end time was never filled.
        return imageDetail.isLoaded && imageDetail.endTime > 0L
    }

    private fun isValidTime(time: Long): Boolean = time >= 0L

    private fun toValidTime(time: Long): Long {
        // Any negative value is normalized to exactly -1.
        return if (!isValidTime(time)) -1L else time
    }

    private fun summarizeTti(logger: TtiLogger): TtiPerfSummary {
        // Collect API metrics
        val apiMetrics = logger.apis
        val apiDetails = mutableListOf<ApiPerf>()
        var maxApiTime = 0L
        var totalApiTime = 0L

        // Entries without domRange are dropped from the details and totals, but apiMetrics.size
        // still counts them for apiCount and for the average divisor.
        apiMetrics.forEach { api ->
            api.domRange?.let { range ->
                val duration = range.endTime - range.startTime
                maxApiTime = maxOf(maxApiTime, duration)
                totalApiTime += duration

                apiDetails.add(
                    ApiPerf(
                        url = api.label ?: "unknown",
                        duration = duration,
                        startTime = range.startTime,
                        endTime = range.endTime
                    )
                )
            }
        }

        // Collect image metrics
        val imageMetrics = logger.images
        val imageDetails = mutableListOf<ImagePerf>()
        var maxImageTime = 0L
        var totalImageTime = 0L
        // The extreme values are sentinels. If no image has a range they stay unchanged, and the
        // time span below becomes 0.
        var firstImageStart = Long.MAX_VALUE
        var lastImageEnd = Long.MIN_VALUE
        var imageCount = 0
        var errorCount = 0
        var totalImageSize = 0L

        imageMetrics.forEach { img ->
            when {
                img.isLoaded -> {
                    errorCount++
                    imageDetails.add(
                        ImagePerf(
                            url = img.contentType,
                            isBounced = true,
                            isLoaded = false,
                            isCached = false,
                            isProduct = ImageProfileHelper.getOrCreateCollector().isProductImageProfile(img)
                        )
                    )
                }
                // Only this branch sets timing fields, counts toward loadedImageCount and the size
                // average, and produces images that can pass isTrackedImage.
                img.range != null -> {
                    img.range?.let { range ->
                        val duration = range.endTime - range.startTime

                        totalImageTime += duration
                        imageCount++

                        maxImageTime = maxOf(maxImageTime, duration)
                        firstImageStart = minOf(firstImageStart, range.startTime)
                        lastImageEnd = maxOf(lastImageEnd, range.endTime)

                        // A missing or non-numeric image_size counts as 0 but still adds to the
                        // averaging divisor.
                        val imageSize = (img.extraParams["image_size"]?.toLongOrNull() ?: 0L)
                        totalImageSize += imageSize

                        imageDetails.add(
                            ImagePerf(
                                url = img.contentType,
                                isBounced = false,
                                isLoaded = true,
                                isCached = img.isCached,
                                duration = duration,
                                startTime = range.startTime,
                                endTime = range.endTime,
                                size = imageSize,
                                decodeTime = 0L,
                                headerTime = 0L,
                                connectionTime = 0L,
                                queueTime = 0L,
                                headers = "",
                                errorState = "",
                                errorMessage = "",
                                isProduct = ImageProfileHelper.getOrCreateCollector().isProductImageProfile(img)
                            )
                        )
                    }
                }
                else -> {
                    // An image with no range and no loaded flag is recorded as not bounced and not
                    // loaded, which isPendingImage treats as still pending.
                    errorCount++
                    imageDetails.add(
                        ImagePerf(
                            url = img.contentType,
                            isBounced = false,
                            isLoaded = false,
                            isCached = img.isCached,
                            isProduct = ImageProfileHelper.getOrCreateCollector().isProductImageProfile(img)
                        )
                    )
                }
            }
        }

        // Calculate summary metrics
        val imageTimeSpan = if (firstImageStart == Long.MAX_VALUE || lastImageEnd == Long.MIN_VALUE) {
            // For example, ranged images spanning 100 to 250 and 180 to 400 give a span of 400 −
            // 100 = 300.
            0L
        } else {
            lastImageEnd - firstImageStart
        }

        val averageApiTime = if (apiMetrics.isNotEmpty()) {
            // This is integer division, so totals of 250 over 2 APIs average to 125, and 251 also
            // gives 125.
            totalApiTime / apiMetrics.size
        } else {
            0L
        }

        val averageImageTime = if (imageCount > 0) {
            totalImageTime / imageCount
        } else {
            0L
        }

        val averageImageSize = if (imageCount > 0) {
            totalImageSize / imageCount
        } else {
            0L
        }

        // imageCount counts every image entry, while loadedImageCount counts only the ranged ones.
        return TtiPerfSummary(
            apiCount = apiMetrics.size,
            avgApiTime = averageApiTime,
            maxApiTime = maxApiTime,
            totalApiTime = totalApiTime,
            imageCount = imageMetrics.size,
            loadedImageCount = imageCount,
            abortedImageCount = 0,
            errorImageCount = errorCount,
            avgImageTime = averageImageTime,
            maxImageTime = maxImageTime,
            totalImageTime = totalImageTime,
            imageTimeSpan = imageTimeSpan,
            avgImageSize = averageImageSize,
            totalImageSize = totalImageSize,
            allApiDetails = apiDetails,
            allImageLoadDetails = imageDetails
        )
    }

    private fun isPendingImage(imageDetail: ImagePerf): Boolean {
        // These are the entries from summarizeTti's fallback branch, meaning images that were
        // neither finished nor flagged bounced.
        return !imageDetail.isBounced && !imageDetail.isLoaded
    }

    private fun extractRemainingImageMilestones(
        firstPerf: TtiPerfSummary,
        finalPerf: TtiPerfSummary
    ): RemainingImageMilestones {
        // Remaining images are those in the final logger whose url never appears in the early
        // logger, compared by exact string match.
        val earlyUrls = firstPerf.allImageLoadDetails.mapTo(HashSet()) { it.url }
        val remaining = finalPerf.allImageLoadDetails.filter { it.url !in earlyUrls }
        val imageStart = remaining.filter { it.startTime > 0L }.minOfOrNull { it.startTime } ?: -1L
        // A single pending image makes imageDone -1, so the remaining image duration is -1 rather
        // than a partial value.
        val imageDone = if (remaining.any { isPendingImage(it) }) {
            -1L
        } else {
            remaining.filter { isTrackedImage(it) }.maxOfOrNull { it.endTime } ?: -1L
        }
        return RemainingImageMilestones(imageStart, imageDone)
    }

    private fun extractEarlyMilestones(firstPerf: TtiPerfSummary): EarlyMilestones {
        val apiStart = firstPerf.allApiDetails.minOfOrNull { it.startTime } ?: -1L
        val apiDone = firstPerf.allApiDetails.maxOfOrNull { it.endTime } ?: -1L
        // A single pending early image makes imageDone -1, which marks the early phase as bounced
        // in computeBounceStatus.
        val maxEndTime = if (firstPerf.allImageLoadDetails.any { isPendingImage(it) }) {
            -1L
        } else {
            firstPerf.allImageLoadDetails.filter { isTrackedImage(it) }.maxOfOrNull { it.endTime } ?: -1L
        }
        // Only positive start times count, so entries without a recorded start do not pull the
        // minimum down.
        val imageStart = firstPerf.allImageLoadDetails.filter { img -> img.startTime > 0L }.minOfOrNull { it.startTime } ?: -1L
        val imageDone = maxEndTime


        return EarlyMilestones(
            apiStart = apiStart,
            apiDone = apiDone,
            imageStart = imageStart,
            imageDone = imageDone,
            allApiDetails = firstPerf.allApiDetails,
            allImageDetails = firstPerf.allImageLoadDetails,
        )
    }

    private fun computeBounceStatus(early: EarlyMilestones): BounceStatus {
        // The early phase is bounced if the early logger has no API with an end time or its images
        // are not all done. For example, an early logger with no APIs gives apiDone -1 and
        // therefore an early bounce.
        val earlyBounce = !isValidTime(early.apiDone) || !isValidTime(early.imageDone)
        // This depends only on whether onFirstScreenReady ran, not on the submit order used for
        // isBounced.
        val finalBounce =  !isValidTime(firstScreenReadyTime)

        return BounceStatus(
            earlyBounce = earlyBounce,
            finalBounce = finalBounce
        )
    }

    private fun computePhaseDurations(
        early: EarlyMilestones,
        finalImage: RemainingImageMilestones
    ): PhaseDurations {
        // Each phase uses durationBetween, so any phase with a missing endpoint is -1 instead of
        // failing.
        return PhaseDurations(
            viewCreationDuration = durationBetween(initTime, viewCreatedTime),
            earlyApiDuration = durationBetween(early.apiStart, early.apiDone),
            earlyContentReadyDuration = durationBetween(initTime, contentReadyTime),
            earlyImageDuration = durationBetween(early.imageStart, early.imageDone),
            firstScreenDuration = durationBetween(initTime, early.imageDone),
            productImageDuration = durationBetween(
                initTime, firstScreenReadyTime
            ),
            remainingImageDuration = durationBetween(finalImage.imageStart, finalImage.imageDone),
            submitDuration = durationBetween(initTime, submitTime)
        )
    }

    companion object

}
