/*
 * Polls the server every thirty minutes for log-fetch tasks of the signed-in device user. When a
 * matching task exists, it zips recent tombstone logs into the cache directory and uploads them as
 * a multipart form. checkLogFetchTask schedules innerCheckLogFetchTask on one daemon thread. That
 * method waits on lock until the network callback fills a one-slot array, then passes the chosen
 * task to prepareLogFile, which builds or reuses the zip and calls uploadLogFile. stop clears the
 * running flag and shuts the executor down.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.model.LogFetchTask
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.logpackage.PackageLogFiles
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class LogFetchResolver(
    private val networkUtilProvider: NetworkUtilProvider
) {
    private val logTag = "LogFetchResolver"
    /**
     * 1 × 30 × 60 × 1000 = 1,800,000 ms, the fixed delay between the end of one check and the
     * start of the next.
     */
    private val fetchIntervalMillis = 1L * 30 * 60 * 1000
    /**
     * Lets checkLogFetchTask schedule the polling only once; later calls just log and return until
     * stop clears it.
     */
    private var taskRunning = false
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.KOREA)
    private val lock = Any()
    /**
     * A single daemon thread, so the polling runs off the caller's thread and does not keep the
     * process alive.
     */
    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(1) { r ->
        Thread(r).apply {
            name = logTag
            isDaemon = true
        }
    }

    private fun innerCheckLogFetchTask() {
        CLog.info(logTag, "innerCheckLogFetchTask")
        val user = ModuleManager.requireModule(CommonModule.DEVICE_USER) as DeviceUser
        // No polling happens when memberSrl is null or is not a valid Long.
        val userId = user.memberSrl?.toLongOrNull() ?: return
        // A one-element array lets the anonymous callback hand its result back to this method's
        // local scope.
        val mutTaskArray = arrayOfNulls<List<LogFetchTask>?>(1)
        PlayerFramework.interactor.getLogFetchTask(userId, object : NetEngineCallback<List<LogFetchTask>?> {
            override fun onResponse(response: List<LogFetchTask>?) {
                mutTaskArray[0] = response
                // Notifies on the same monitor the caller waits on, waking the executor thread.
                synchronized(lock) {
                    lock.notifyAll()
                }
            }

            override fun onError(errorMsg: Any?) {
                CLog.warn(logTag, errorMsg.toString())
                synchronized(lock) {
                    lock.notifyAll()
                }
            }
        })
        // Blocks the executor thread until either callback calls notifyAll; an interrupt also ends
        // the wait and falls through with whatever the slot holds.
        synchronized(lock) {
            try {
                lock.wait()
            } catch (ignore: InterruptedException) {
            }
        }
        // After an error the slot stays null, so this round ends here and the next one comes after
        // the fixed delay.
        val taskArray = mutTaskArray[0] ?: return
        if (taskArray.isEmpty()) {
            return
        }
        // Only the first task whose action, appType and taskStatus are all 0 is handled; every
        // other task is ignored this round.
        val entity: LogFetchTask? = taskArray.find { entity -> entity.action == 0 && entity.appType == 0 && entity.taskStatus == 0 }
        if (entity != null) {
            prepareLogFile(entity.id, userId)
        }
    }

    private fun prepareLogFile(taskId: Long, userId: Long) {
        CLog.info(logTag, "prepareLogFile task id:$taskId , user id: $userId")
        val now = Calendar.getInstance()
        // Both stamps use yyyy-MM-dd-HH-mm and the start lies five days before now, matching days
        // = 5 below, giving a name of the form "[userId]start-end.zip".
        val endDate = dateFormat.format(now.time)
        now.add(Calendar.DATE, -5)
        val startDate = dateFormat.format(now.time)
        val fileName = "[$userId]$startDate-$endDate.zip"
        CLog.info(logTag, "prepareLogFile $fileName")
        val context: Context = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context
        val cacheFile = File(context.cacheDir, fileName)
        // The name carries the current minute, so an existing zip is reused only when this runs
        // again within that same minute.
        if (!cacheFile.exists()) {
            val zipFile = PackageLogFiles.buildLogZip(
                context,
                listOf(File(context.filesDir, "tombstones")),
                days = 5
            )
            // When buildLogZip returns null or the rename does not happen, the exists check below
            // skips the upload.
            zipFile?.renameTo(cacheFile)
        } else {
            CLog.info(logTag, "zip already exists")
        }
        if (cacheFile.exists()) {
            uploadLogFile(taskId, userId, cacheFile)
        }
    }

    private fun uploadLogFile(taskId: Long, userId: Long, fileToUpload: File): Boolean {
        CLog.info(logTag, "uploadLogFile request")
        // A fresh client for each upload, restricted to HTTP/1.1, with the whole call capped at
        // 120 seconds.
        val customClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .pingInterval(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
        val fileBody = fileToUpload.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("taskId", taskId.toString())
            .addFormDataPart("userId", userId.toString())
            .addFormDataPart("file", fileToUpload.name, fileBody)
            .build()
        val requestBuilder = Request.Builder()
            .url("https://livestream-api.example/api/viewer/task/upload-log")
        val headerInfo = networkUtilProvider.createHeaderInfo()
        // Every header from createHeaderInfo is copied, and a null value is sent as an empty
        // string.
        for (key in headerInfo.keys) {
            requestBuilder.addHeader(key, headerInfo[key] ?: "")
        }
        val request = requestBuilder
            .post(body)
            .build()
        try {
            // Runs synchronously on the executor thread; isSuccessful is true only for status
            // codes 200 to 299.
            val response = customClient.newCall(request).execute()
            return response.isSuccessful
        } catch (ex: IOException) {
            CLog.warnWithThrowable(logTag, "uploadLogFile request exception", ex)
        } finally {
            // The zip is deleted whether the upload succeeded, failed or threw, so the next
            // matching task builds a new one.
            fileToUpload.delete()
        }
        return false
    }

    fun checkLogFetchTask() {
        if (taskRunning) {
            CLog.info(logTag, "checkLogFetchTask but taskDoing:$taskRunning")
            return
        }
        taskRunning = true
        try {
            // With an initial delay of 0, the first check runs at once on the executor thread.
            executor.scheduleWithFixedDelay({ innerCheckLogFetchTask() }, 0, fetchIntervalMillis, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
        }
    }

    fun stop() {
        taskRunning = false
        // shutdown lets a check that is already running finish but starts no further scheduled
        // runs.
        executor.shutdown()
    }
}
