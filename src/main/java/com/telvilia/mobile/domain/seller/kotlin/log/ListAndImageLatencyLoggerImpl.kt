/*
 * Measures page latency and image download time through a TtiLogger, which is either passed in or
 * created for the page via Falcon. Lifecycle hooks mark the logger as inflated when the view is
 * created and finish it on stop. Each image listener handed out starts a new image profile
 * attached to the logger. Every download completion stamps that profile and then calls submit.
 * Because submit marks the logger only from its second call on, the first call, from a download or
 * from outside, just arms it.
 */
package com.telvilia.mobile.domain.seller.kotlin.log

import android.os.SystemClock
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.common.tti.TtiUtils
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDownLoadListener2
import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.TtiLogger
import com.telvilia.mobile.tti.metrics.Profile

class ListAndImageLatencyLoggerImpl(
    private val page: String,
    private val imageDownloadCondition: SimpleLatencyLogger.CheckImageDownload?
) : SimpleLatencyLogger {
    /**
     * Null until an init method or getTtiLogger sets it; calls made through ttiLogger?. before
     * then do nothing.
     */
    private var ttiLogger: TtiLogger? = null
    /**
     * Every listener reads this one field, and each getImageDownLoadListener call replaces it, so
     * older listeners report into the newest profile.
     */
    private var imageProfile: Profile.Image? = null
    private var imageStartTime: Long = 0
    /**
     * Stays true after the first submit call, so every later submit marks the logger.
     */
    private var submitted: Boolean = false

    override fun initLatencyLogger(ttiLogger: TtiLogger) {
        this.ttiLogger = ttiLogger
    }

    override fun initLatencyLogger() {
        ttiLogger = createTtiLogger()
    }

    override fun startOnViewCreated() {
        ttiLogger?.markInflated()
    }

    override fun startOnStop() {
        ttiLogger?.finish()
    }

    // The first call only arms the logger; the actual submit happens on the following call.
    override fun submit() {
        if (submitted) {
            ttiLogger?.let {
                it.markSubmit()
            }
        }
        submitted = true
    }

    override fun getTtiLogger(): TtiLogger {
        // createTtiLogger also stores the new logger in the field, so later calls return that same
        // instance.
        return ttiLogger ?: createTtiLogger()
    }

    override fun getLoggerInterceptorList(): List<*> {
        return listOf(TimeInterceptor.createNamed(ttiLogger, page))
    }

    override fun getImageDownLoadListener(imageCount: Int): ImageDownLoadListener? {
        // With a null condition, every image count is profiled; when the condition is false, no
        // listener is returned and no profile is started.
        if (imageDownloadCondition != null && !imageDownloadCondition.condition(imageCount)) {
            return null
        }
        startImageProfile()
        return object : ImageDownLoadListener2 {
            override fun onDownloadCompleted(success: Boolean, dataSource: DataSource?) {
                finishDownload(success, dataSource)
            }

            override fun onDownloadCompleted(success: Boolean, dataSource: DataSource?, byteSize: Long) {
                imageProfile?.addHeader("image_size", byteSize.toString())
                finishDownload(success, dataSource)
            }

            override fun onDownloadCompleted(success: Boolean, dataSource: DataSource?, option: ImageMetricsOption) {
                // Metrics tags are added only while the profile has no range, that is, before the
                // first completion stamps it.
                if (imageProfile?.range == null) {
                    imageProfile?.let {
                        TtiUtils.addMetricsTags(it, option)
                    }
                }
                finishDownload(success, dataSource)
            }
        }
    }

    private fun createTtiLogger(): TtiLogger {
        return Falcon.newTtiLogger(page).also {
            ttiLogger = it
            it.markCreate()
        }
    }

    private fun startImageProfile() {
        imageProfile = Profile.Image().also { profile ->
            profile.url = page
            ttiLogger?.let {
                it.addImage(profile)
            }
            // The start time uses the same elapsed-realtime clock that finishDownload reads, so
            // the range is a duration unaffected by wall-clock changes.
            imageStartTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Only the first completion sets the range and the cached flag; later completions keep that
     * timing but still call submit.
     */
    private fun finishDownload(success: Boolean, dataSource: DataSource?) {
        imageProfile?.let {
            if (it.range == null) {
                it.setRange(imageStartTime, SystemClock.elapsedRealtime())
                it.setCached(success)
            }
        }
        submit()
    }
}
