/*
 * Downloads a batch of files requested by a page in a WebView into the app cache directory and
 * reports each file's progress, success or error back to the page by running JavaScript functions
 * whose names come from DownloadParams. downloadFiles checks the batch size and file extensions
 * and stores the params. processFile then resolves each URL, checks it against the domain
 * whitelist and launches a coroutine that builds an OkHttp request carrying the WebView's cookies.
 * The enqueued callback streams the body into a temp file under a 10 MB cap, throttles progress
 * updates, and notifies the page and an optional completion listener on the main thread.
 * downloadParams is shared state that every notify call reads, so it is set before any file
 * starts; release cancels in-flight work and clears params and listener.
 */
package com.telvilia.mobile.domain.webview.common.view.download

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.L
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp-based file download manager
 *
 */
class FileDownloadManager(activity: Activity, webView: WebView) {

    /**
     * Activity and WebView are held weakly so the manager does not keep them alive; once either is
     * collected, notifications are dropped and processFile reports UNKNOWN_ERROR.
     */
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)
    /**
     * Read by every notify method for the callback names; while null, all notifications are
     * silently skipped.
     */
    private var downloadParams: DownloadParams? = null
    private var completionListener: DownloadCompletionListener? = null
    private val whitelistValidator = DomainWhitelistValidator()

    /**
     * These are per-operation timeouts, not a limit on the whole transfer.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Keyed by the zero-based file index within the current batch, so a later batch reusing an
     * index replaces the earlier entry.
     */
    private val activeJobs = mutableMapOf<Int, Job>()
    /**
     * Entries here are removed as soon as OkHttp calls back; activeJobs entries are only cleared
     * by cancelAllDownloads.
     */
    private val activeCalls = mutableMapOf<Int, Call>()

    fun setCompletionListener(listener: DownloadCompletionListener?) {
        this.completionListener = listener
    }

    /**
     * Returns without effect if there are no params, no error callback name, or either weak
     * reference is gone. The page receives the index as a JS number and the code as a quoted
     * string, e.g. window.cb(2, 'NETWORK_ERROR').
     */
    private fun notifyError(fileIndex: Int, errorCode: String) {
        val params = downloadParams ?: return
        val errorCallbackName = params.onSingleFileError ?: return
        val webView = webViewRef.get() ?: return
        val activity = activityRef.get() ?: return

        // WebView.loadUrl must run on the UI thread, and callers include OkHttp background
        // threads.
        activity.runOnUiThread {
            try {
                val script = "javascript:window.$errorCallbackName($fileIndex, '$errorCode')"
                L.b("OkHttpDownloadManager", "Calling error callback: $script")
                webView.loadUrl(script)
            } catch (e: Exception) {
                L.d("OkHttpDownloadManager", "Failed to call error callback", e)
            }
        }
    }

    /**
     * progress is a fraction from 0.0 to 1.0 passed as a JS number; the log shows it as a
     * truncated percent, e.g. 0.4567 logs 45%.
     */
    private fun notifyProgress(fileIndex: Int, progress: Double) {
        val params = downloadParams ?: return
        val progressCallbackName = params.onSingleFileProgress ?: return
        val webView = webViewRef.get() ?: return
        val activity = activityRef.get() ?: return

        activity.runOnUiThread {
            try {
                val script = "javascript:window.$progressCallbackName($fileIndex, $progress)"
                L.b("OkHttpDownloadManager", "📊 onProgress: $progressCallbackName -> ${(progress * 100).toInt()}%")
                webView.loadUrl(script)
            } catch (e: Exception) {
                L.d("OkHttpDownloadManager", "Failed to call progress callback", e)
            }
        }
    }

    private fun notifySuccess(fileIndex: Int) {
        val params = downloadParams ?: return
        val successCallbackName = params.onSingleFileSuccess ?: return
        val webView = webViewRef.get() ?: return
        val activity = activityRef.get() ?: return

        activity.runOnUiThread {
            try {
                val script = "javascript:window.$successCallbackName($fileIndex)"
                L.b("OkHttpDownloadManager", "Calling success callback: $script")
                webView.loadUrl(script)
            } catch (e: Exception) {
                L.d("OkHttpDownloadManager", "Failed to call success callback", e)
            }
        }
    }

    /**
     * Cancelling a Call makes OkHttp deliver onFailure to its callback; jobs are cancelled too
     * because a coroutine may not have enqueued its call yet.
     */
    private fun cancelAllDownloads() {
        L.b("OkHttpDownloadManager", "Cancelling all downloads")
        activeCalls.values.forEach { it.cancel() }
        activeCalls.clear()
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
    }

    companion object {
        /**
         * Compared against the lowercased extension in downloadFiles; a filename without an
         * extension is not checked against this set.
         */
        private val allowedExtensions = setOf("pdf", "xlsx", "xls", "jpg", "jpeg", "png", "gif", "bmp", "webp", "svg")
    }


    private fun processFile(fileIndex: Int, fileInfo: FileInfo, baseUrl: String?) {
        val url = resolveUrl(fileInfo.url ?: "", baseUrl)
        // Missing filenames fall back to the index, e.g. download_3 for the fourth file.
        val filename = fileInfo.filename ?: "download_$fileIndex"

        L.b("OkHttpDownloadManager", "Processing file $fileIndex: url=$url, filename=${sanitizeFileName(filename)}")

        // Malformed URLs and whitelist rejections report the same INVALID_URL code to the page.
        if (!URLUtil.isValidUrl(url)) {
            L.d("OkHttpDownloadManager", "🚫 Invalid URL: $url")
            notifyError(fileIndex, "INVALID_URL")
            return
        }

        // 도메인 화이트리스트 검증
        if (!whitelistValidator.isUrlAllowed(url)) {
            L.d("OkHttpDownloadManager", "🚫 URL not in whitelist: $url")
            notifyError(fileIndex, "INVALID_URL")
            return
        }

        L.b("OkHttpDownloadManager", "✅ URL validation passed")

        val activity = activityRef.get()
        if (activity == null) {
            L.d("OkHttpDownloadManager", "Activity is null")
            notifyError(fileIndex, "UNKNOWN_ERROR")
            return
        }

        val sanitizedFilename = sanitizeFileName(filename)
        // The index prefix keeps two files with the same name in one batch apart, e.g. index 2 and
        // "a/b.pdf" give download_temp_2_a_b.pdf; a later batch with the same index and name
        // overwrites it.
        val tempFile = File(activity.cacheDir, "download_temp_${fileIndex}_${sanitizedFilename}")

        // The coroutine only builds and enqueues the request, so this catch covers setup failures;
        // network and write errors are handled inside the OkHttp Callback.
        val job = CoroutineScope(Dispatchers.IO).launch {
            try {
                startOkHttpDownload(fileIndex, url, tempFile, sanitizedFilename)
            } catch (e: Exception) {
                L.d("OkHttpDownloadManager", "Download failed for file $fileIndex", e)
                withContext(Dispatchers.Main) {
                    notifyError(fileIndex, "UNKNOWN_ERROR")
                }
            }
        }
        activeJobs[fileIndex] = job
    }

    /**
     * Cookies come from the WebView's CookieManager so the request carries the page's session; a
     * missing cookie or any failure gives an empty string and the request goes out without a
     * Cookie header.
     */
    private fun getCookies(url: String): String {
        return try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.getCookie(url) ?: ""
        } catch (e: Exception) {
            L.d("OkHttpDownloadManager", "Failed to get cookies", e)
            ""
        }
    }

    private fun resolveUrl(url: String, baseUrl: String?): String {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        if (baseUrl != null && baseUrl.isNotBlank()) {
            val trimmedBase = baseUrl.trimEnd('/')
            val trimmedPath = url.trimStart('/')
            return "$trimmedBase/$trimmedPath"
        }
        return url
    }

    private fun sanitizeFileName(filename: String): String {
        // Only forward and back slashes are replaced, e.g. "a/b\c.pdf" becomes "a_b_c.pdf", so the
        // name stays a single path component inside the cache directory.
        return filename.replace(Regex("[/\\\\]"), "_")
    }

    /**
     * Returns right after enqueueing; the transfer and all result notifications happen later in
     * the OkHttp Callback.
     */
    private suspend fun startOkHttpDownload(fileIndex: Int, url: String, tempFile: File, filename: String) {
        L.b("OkHttpDownloadManager", "startOkHttpDownload for file $fileIndex")
        L.b("OkHttpDownloadManager", "  URL: $url")
        L.b("OkHttpDownloadManager", "  Temp file: ${tempFile.absolutePath}")

        val cookies = getCookies(url)
        val requestBuilder = Request.Builder()
            .url(url)
            .get()

        if (cookies.isNotBlank()) {
            requestBuilder.addHeader("Cookie", cookies)
            L.b("OkHttpDownloadManager", "  Added cookies: ${cookies.length} chars")
        }

        val request = requestBuilder.build()
        val call = httpClient.newCall(request)
        // Registered before enqueueing so cancelAllDownloads can abort the call at any point.
        activeCalls[fileIndex] = call

        // Initial progress (0%)
        CoroutineScope(Dispatchers.Main).launch {
            L.b("OkHttpDownloadManager", "📊 Calling progress callback with 0% (download started)...")
            notifyProgress(fileIndex, 0.0)
        }

        // Captured and updated by the callback; starting at 0 means the first chunk always sends
        // an update when the length is known.
        var lastProgressUpdateTime = 0L

        // Wraps the call for Firebase Performance network tracing and enqueues it; both callbacks
        // run on OkHttp background threads.
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                L.d("OkHttpDownloadManager", "❌ OkHttp download failed for file $fileIndex", e)
                activeCalls.remove(fileIndex)
                CoroutineScope(Dispatchers.Main).launch {
                    notifyError(fileIndex, "NETWORK_ERROR")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                activeCalls.remove(fileIndex)

                // Any non-2xx status reports NETWORK_ERROR, the same code as a transport failure.
                if (!response.isSuccessful) {
                    L.d("OkHttpDownloadManager", "❌ HTTP error ${response.code()} for file $fileIndex")
                    CoroutineScope(Dispatchers.Main).launch {
                        notifyError(fileIndex, "NETWORK_ERROR")
                    }
                    response.close()
                    return
                }

                val body = response.body()
                if (body == null) {
                    L.d("OkHttpDownloadManager", "❌ Response body is null for file $fileIndex")
                    CoroutineScope(Dispatchers.Main).launch {
                        notifyError(fileIndex, "UNKNOWN_ERROR")
                    }
                    return
                }

                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null

                try {
                    // contentLength is -1 when the server sends no length; then the header check
                    // passes, only the streamed byte count enforces the limit, and no intermediate
                    // progress is sent.
                    val contentLength = body.contentLength()
                    L.b("OkHttpDownloadManager", "📦 Response received: contentLength=$contentLength bytes")

                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, checked here before any
                    // byte is written.
                    if (contentLength > 10 * 1024 * 1024) {
                        L.d("OkHttpDownloadManager", "🚫 File size exceeds limit: $contentLength bytes > ${10 * 1024 * 1024} bytes")
                        CoroutineScope(Dispatchers.Main).launch {
                            notifyError(fileIndex, "FILE_TOO_LARGE")
                        }
                        return
                    }

                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(tempFile)

                    val buffer = ByteArray(8192)
                    var bytesDownloaded = 0L
                    var bytesRead: Int

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        bytesDownloaded += bytesRead

                        // Checked after each write, so at most one more 8192-byte buffer past the
                        // limit reaches disk before the file is deleted.
                        if (bytesDownloaded > 10 * 1024 * 1024) {
                            L.d("OkHttpDownloadManager", "🚫 Downloaded bytes exceed limit: $bytesDownloaded > ${10 * 1024 * 1024}")
                            tempFile.delete()
                            CoroutineScope(Dispatchers.Main).launch {
                                notifyError(fileIndex, "FILE_TOO_LARGE")
                            }
                            return
                        }

                        val currentTime = System.currentTimeMillis()
                        // Sends at most one update per 200 ms, e.g. 250,000 of 1,000,000 bytes
                        // gives 0.25.
                        if (contentLength > 0 && currentTime - lastProgressUpdateTime >= 200) {
                            val progress = bytesDownloaded.toDouble() / contentLength.toDouble()
                            CoroutineScope(Dispatchers.Main).launch {
                                notifyProgress(fileIndex, progress)
                            }
                            lastProgressUpdateTime = currentTime
                        }
                    }

                    L.b("OkHttpDownloadManager", "✅ Download completed for file $fileIndex")
                    L.b("OkHttpDownloadManager", "  Total bytes: $bytesDownloaded")
                    L.b("OkHttpDownloadManager", "  Temp file: ${tempFile.absolutePath}")

                    CoroutineScope(Dispatchers.Main).launch {
                        L.b("OkHttpDownloadManager", "📊 Calling progress callback with 100% (download completed)...")
                        notifyProgress(fileIndex, 1.0)
                        L.b("OkHttpDownloadManager", "✅ Calling success callback (temp file downloaded)...")
                        notifySuccess(fileIndex)

                        if (completionListener != null) {
                            L.b("OkHttpDownloadManager", "📂 Calling completion listener (file picker)...")
                            val tempFileUrl = "file://${tempFile.absolutePath}"
                            completionListener?.onDownloadComplete(fileIndex.toLong(), fileIndex, tempFileUrl, bytesDownloaded)
                        }
                    }

                } catch (e: Exception) {
                    L.d("OkHttpDownloadManager", "❌ Error writing file $fileIndex", e)
                    tempFile.delete()
                    CoroutineScope(Dispatchers.Main).launch {
                        notifyError(fileIndex, "UNKNOWN_ERROR")
                    }
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (e: Exception) {
                            L.d("OkHttpDownloadManager", "Error closing inputStream", e)
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (e: Exception) {
                            L.d("OkHttpDownloadManager", "Error closing outputStream", e)
                        }
                    }
                    try {
                        body.close()
                    } catch (e: Exception) {
                        L.d("OkHttpDownloadManager", "Error closing body", e)
                    }
                }

            }
        })
    }

    /**
     * Delete temporary file
     *
     * @param tempFile Temporary file to delete
     * @return true if deleted successfully, false otherwise
     */
    fun deleteTempFile(tempFile: File): Boolean {
        // delete returns false if the file does not exist; thrown exceptions are logged and also
        // give false.
        return try {
            val deleted = tempFile.delete()
            L.b("OkHttpDownloadManager", "Deleted temp file: ${tempFile.absolutePath}, success=$deleted")
            deleted
        } catch (e: Exception) {
            L.d("OkHttpDownloadManager", "Failed to delete temp file: ${tempFile.absolutePath}", e)
            false
        }
    }

    /**
     * Download files
     *
     * @param params Download parameters
     * @param baseUrl Base URL for resolving relative URLs
     */
    fun downloadFiles(params: DownloadParams, baseUrl: String?) {
        L.b("OkHttpDownloadManager", "========================================")
        L.b("OkHttpDownloadManager", "🚀 downloadFiles() CALLED (OkHttp)")
        L.b("OkHttpDownloadManager", "========================================")
        L.b("OkHttpDownloadManager", "📊 Download parameters:")
        L.b("OkHttpDownloadManager", "  Files count: ${params.files?.size}")
        L.b("OkHttpDownloadManager", "  Base URL: $baseUrl")
        L.b("OkHttpDownloadManager", "  onProgress: ${params.onSingleFileProgress}")
        L.b("OkHttpDownloadManager", "  onSuccess: ${params.onSingleFileSuccess}")
        L.b("OkHttpDownloadManager", "  onError: ${params.onSingleFileError}")

        // Stored before validation so a rejected batch can still reach the page's error callback;
        // this replaces the previous batch's params, so any downloads still running report through
        // the new callback names.
        downloadParams = params

        val fileCount = params.files?.size ?: 0
        // An empty or null list, or more than 20 files, rejects the whole batch with
        // TOO_MANY_FILES at index 0.
        if (fileCount == 0 || fileCount > 20) {
            L.d("OkHttpDownloadManager", "🚫 Invalid file count: $fileCount (max 20)")
            notifyError(0, "TOO_MANY_FILES")
            return
        }

        L.b("OkHttpDownloadManager", "✅ File count check passed: $fileCount <= 20")

        // One disallowed extension rejects the whole batch before any download starts; return
        // exits downloadFiles because forEach is inline. "report.PDF" passes as pdf, "archive.zip"
        // is rejected, "README" is not checked.
        params.files?.forEach { fileInfo ->
            val filename = fileInfo.filename ?: ""
            val ext = filename.substringAfterLast('.', "").lowercase()
            if (ext.isNotBlank() && ext !in allowedExtensions) {
                L.d("OkHttpDownloadManager", "🚫 Unsupported file type: $ext (filename: $filename)")
                notifyError(0, "UNSUPPORTED_FILE_TYPE")
                return
            }
        }

        L.b("OkHttpDownloadManager", "✅ File type validation passed for all files")

        // The zero-based index given to processFile is the fileIndex every JavaScript callback and
        // the listener receive.
        params.files?.forEachIndexed { index, fileInfo ->
            processFile(index, fileInfo, baseUrl)
        }
    }

    /**
     * Afterwards downloadParams and completionListener are null, so callbacks that still fire
     * notify nothing.
     */
    fun release() {
        cancelAllDownloads()
        downloadParams = null
        completionListener = null
    }
}
