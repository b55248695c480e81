/*
 * Downloads a zipped web bundle described by JSON in the worker's input, checks its MD5, unpacks
 * it into a destination folder and records it as the applied config. doWork runs the steps in a
 * fixed order: parse input, downloadBundle, checkBundleMd5, unzipBundle, then
 * WebCacheSharedPref.saveConfig, reporting outcomes to WebMonitoringEventLogging. A failed
 * download asks WorkManager to retry, while a bad MD5 or a failed unzip ends the work as failed.
 * createInputData writes the input keys that doWork reads back, so the two must use the same keys.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.content.Context
import android.os.SystemClock
import androidx.hilt.work.HiltWorker
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging
import com.telvilia.mobile.domain.webview.common.utils.computeMd5
import com.telvilia.mobile.domain.webview.common.utils.unzip
import com.telvilia.mobile.domain.webview.common.utils.writeStreamToFile
import com.telvilia.mobile.foundation.util.L
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

@HiltWorker
class OfflineBundleDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val webCacheSharedPref: WebCacheSharedPref,
    private val commonGsonProvider: CommonGsonProvider,
    private val webMonitoringEventLogging: WebMonitoringEventLogging,
) : Worker(context, workerParams) {
    /**
     * Returns false after logging a downloadFailure with a reason when the HTTP status is not
     * successful or the body is missing; otherwise it returns whatever writing the body stream
     * into zipFile returns.
     */
    private fun downloadBundle(
        url: String,
        zipFile: File,
        config: OfflineBundleConfig,
        trigger: String?,
    ): Boolean {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        // isSuccessful accepts any 2xx code; other codes are logged as "code:message", for example
        // "404:Not Found".
        if (!response.isSuccessful) {
            webMonitoringEventLogging.logOfflineBundleDownloadAndApply(
                "downloadFailure",
                config,
                trigger,
                "HttpStatusCodeNot200",
                "${response.code}:${response.message}"
            )
            return false
        }
        val inputStream = response.body?.byteStream()
        if (inputStream == null) {
            webMonitoringEventLogging.logOfflineBundleDownloadAndApply(
                "downloadFailure",
                config,
                trigger,
                "NoResponse",
                "empty body"
            )
            return false
        }
        return zipFile.writeStreamToFile(inputStream)
    }

    /**
     * The old bundle folder is deleted before unzipping, so new files never mix with old ones; if
     * unzip then fails, the old folder is already gone and the zip file is kept.
     */
    private fun unzipBundle(
        zipFile: File,
        destFolder: File,
    ): Boolean {
        //delete old folder
        destFolder.deleteRecursively()
        if (!zipFile.unzip(destFolder)) {
            return false
        }
        //delete zip file after unzipping
        zipFile.delete()
        return true
    }

    /**
     * A null digest counts as a mismatch; otherwise the comparison ignores case, so "AB12" matches
     * "ab12".
     */
    private fun checkBundleMd5(
        zipFile: File,
        md5FromConfig: String,
    ): Boolean {
        val generatedMd5 = zipFile.computeMd5()
        L.b(
            TAG,
            "offline bundle generatedMd5 = $generatedMd5, md5 = $md5FromConfig"
        )
        if (generatedMd5 == null) {
            return false
        }
        return generatedMd5.equals(md5FromConfig, ignoreCase = true)
    }

    /**
     * 1. download offline bundle
     * 2. check md5
     * 3. unzip/store bundle files
     * 4. update configState
     */
    override fun doWork(): Result {
        // Gson returns null for a null JSON string, so missing input falls through to
        // Result.failure().
        val offlineBundleInfoJsonString =
            this.inputData.getString(OFFLINE_BUNDLE_INFO)
        val bundle = commonGsonProvider.getDefaultGson()
            .fromJson(offlineBundleInfoJsonString, OfflineBundleConfig::class.java)
            ?: return Result.failure()
        val triggerType = this.inputData.getString(TRIGGER_TYPE)
        // A missing url, md5, name or destination path fails permanently instead of retrying.
        val configUrl = bundle.url ?: return Result.failure()
        val configMd5 = bundle.md5 ?: return Result.failure()
        val configName = bundle.name ?: return Result.failure()
        val destFilePath = this.inputData.getString(DEST_FILE_PATH) ?: return Result.failure()
        val destFolder = File(destFilePath)
        // The zip sits beside destFolder in its parent directory, e.g. name "home" gives
        // "offline-bundle-home.zip".
        val zipFile = File(
            destFolder.parentFile,
            "offline-bundle-$configName.zip"
        )
        val time0 = SystemClock.elapsedRealtime()
        // 1. start download
        if (!downloadBundle(configUrl, zipFile, bundle, triggerType)) {
            return Result.retry()
        }
        val time1 = SystemClock.elapsedRealtime()
        // Converts milliseconds to seconds, e.g. 2500 ms becomes 2.5.
        val downloadDuration = (time1 - time0).toFloat() / 1000f
        webMonitoringEventLogging.logOfflineBundleDownloadDuration(
            downloadDuration,
            bundle,
            triggerType
        )
        // 2. check md5
        if (!checkBundleMd5(zipFile, configMd5)) {
            webMonitoringEventLogging.logOfflineBundleDownloadAndApply(
                "applyFailure",
                bundle,
                triggerType,
                "MD5NotValid"
            )
            // An MD5 mismatch ends without retry, and the unverified zip is left on disk.
            return Result.failure()
        }
        // 3. unzip bundle files
        if (!unzipBundle(zipFile, destFolder)) {
            webMonitoringEventLogging.logOfflineBundleDownloadAndApply(
                "applyFailure",
                bundle,
                triggerType,
                "UnzipFailure"
            )
            return Result.failure()
        }
        // 4. save configState
        val configState = OfflineBundleConfigState(
            lastAppliedConfig = bundle,
            currentApplyingConfig = bundle,
            shouldCacheInSd = bundle.enabled,
        )
        // saveConfig writes nothing when the state equals the cached one.
        webCacheSharedPref.saveConfig(configName, configState)
        webMonitoringEventLogging.logOfflineBundleDownloadAndApply(
            "success",
            bundle,
            triggerType
        )
        return Result.success()
    }

    companion object {
        const val TAG = "OfflineBundleDownloadWorker"

        //worker input args
        private const val OFFLINE_BUNDLE_INFO = "offlineBundleInfo"
        private const val DEST_FILE_PATH = "destFilePath"
        private const val TRIGGER_TYPE = "triggerType"

        /**
         * The keys here must match those read in doWork, and the trigger is stored as its string
         * value.
         */
        fun createInputData(
            offlineBundleInfoJsonString: String,
            destFile: File,
            type: WebViewCacheManager.TriggerType,
        ): Data {
            return workDataOf(
                OFFLINE_BUNDLE_INFO to offlineBundleInfoJsonString,
                DEST_FILE_PATH to destFile.absolutePath,
                TRIGGER_TYPE to type.value
            )
        }
    }
}
