/*
 * Exposes a JavaScript-callable download entry point to a WebView, checks the page's current URL
 * against a domain whitelist, hands the files to FileDownloadManager, then asks the user where to
 * save each finished file and copies it there. A request flows from the JSON in downloadFiles,
 * through startDownloadOnUiThread on the main thread, to the manager. The manager's completion
 * listener stores the temp file details in the bridge's fields and opens a system create-document
 * picker. The picker result comes back through a companion function that holds the bridge only
 * weakly, and either copies the file or fires the cancel callback. Most paths end in
 * cleanupPendingDownload, which deletes the temp file and clears the shared pending state.
 */
package com.telvilia.mobile.domain.webview.common.view.download

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WebView 파일 다운로드 Bridge
 *
 * WebView의 JavaScript Interface로 동작하여 JS에서 파일 다운로드 함수를 호출
 *
 * 주요 기능:
 * - Whitelist 도메인 검증
 * - 파일 다운로드 (OkHttp)
 */
class WebFileDownloadBridge(
    activity: Activity,
    webView: WebView
) {
    /**
     * The result handler lives in the companion so the launcher lambda captures only a
     * WeakReference to the bridge rather than the bridge itself, while still reaching the bridge's
     * private members.
     */
    companion object {
        const val TAG = "WebFileDownloadBridge"
        const val JAVASCRIPT_NAME = "AndroidJSBridge"

        /**
         * 파일 저장 위치 선택 결과 처리 (Bridge는 약한 참조로만 보관)
         */
        private fun onSaveFileResult(reference: WeakReference<WebFileDownloadBridge>, result: ActivityResult) {
            // If the bridge has been collected before the picker returns, the result is dropped
            // with no callback and no cleanup.
            val bridge = reference.get()
            if (bridge == null) {
                L.d(TAG, "WebFileDownloadBridge instance is null in saveFileLauncher callback")
                return
            }
            // Only RESULT_OK leads to the copy, and any other code counts as a cancel. A RESULT_OK
            // result with no data URI does nothing and leaves the pending state in place.
            if (result.resultCode == Activity.RESULT_OK) {
                val targetUri = result.data?.data
                if (targetUri != null) {
                    bridge.saveFileToSelectedLocation(targetUri)
                }
            } else {
                L.d(TAG, "User cancelled file save, cleaning up")
                val activity = bridge.activityRef.get()
                if (activity != null) {
                    Toast.makeText(
                        activity,
                        "File save cancel",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The cancel callback must run before cleanup, because it reads pendingParams and
                // cleanup clears it.
                bridge.invokeCancelCallback()
                bridge.cleanupPendingDownload()
            }
        }
    }

    /**
     * Weak references keep the bridge from holding the activity and WebView reachable. Every use
     * therefore checks for null first and bails out quietly.
     */
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)
    private val gson = Gson()

    /**
     * The manager receives the strong activity and WebView. It is released in the lifecycle
     * observer's onDestroy below.
     */
    private val downloadManager = FileDownloadManager(activity, webView)
    private val whitelistValidator = DomainWhitelistValidator()

    /**
     * Registered during construction, since AndroidX only allows registerForActivityResult before
     * the activity reaches STARTED. The launcher is null when the host is not a ComponentActivity,
     * and launchFilePickerForSave then reports saving as unavailable.
     */
    private val saveFileLauncher: ActivityResultLauncher<Intent>? =
        (activity as? ComponentActivity)?.let { componentActivity ->
            val reference = WeakReference(this)
            componentActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onSaveFileResult(reference, result)
            }
        }

    /**
     * Pending state for one download in flight. pendingParams is set in downloadFiles and the
     * other four fields in the completion listener, and cleanupPendingDownload resets all five
     * together. A second downloadFiles call overwrites pendingParams.
     */
    private var pendingParams: DownloadParams? = null
    private var downloadId: Long? = null
    private var fileIndex: Int? = null
    private var localUri: String? = null
    private var fileSize: Long? = null

    init {
        // The manager reports a finished file here. The details are kept in fields because the
        // picker result only carries a target URI, so the copy step needs them to find the source
        // file.
        downloadManager.setCompletionListener(object : DownloadCompletionListener {
            override fun onDownloadComplete(
                downloadId: Long,
                fileIndex: Int,
                localUri: String,
                fileSize: Long
            ) {
                L.d(TAG, "Download completed (OkHttp), showing file picker")
                L.d(TAG, "  downloadId=$downloadId, fileIndex=$fileIndex")
                L.d(TAG, "  localUri=$localUri, fileSize=$fileSize")

                this@WebFileDownloadBridge.downloadId = downloadId
                this@WebFileDownloadBridge.fileIndex = fileIndex
                this@WebFileDownloadBridge.localUri = localUri
                this@WebFileDownloadBridge.fileSize = fileSize

                // The temp file URI is used to derive the suggested file name and MIME type for
                // the picker.
                launchFilePickerForSave(localUri)
            }
        })

        // Activity 생명주기 관찰자 등록
        (activity as? ComponentActivity)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            // When the activity is destroyed, the manager is released and the temp file removed.
            // Hosts that are not a ComponentActivity get no such automatic cleanup.
            override fun onDestroy(owner: LifecycleOwner) {
                L.d(TAG, "Activity destroyed, auto cleanup triggered")
                downloadManager.release()
                cleanupPendingDownload()
            }
        })
    }

    /**
     * 파일 다운로드 요청 (JavaScript에서 호출)
     *
     * @param paramsJson 다운로드 파라미터 JSON 문자열
     */
    @JavascriptInterface
    fun downloadFiles(paramsJson: String) {
        // Methods annotated with JavascriptInterface run on the WebView's JavaScript thread, not
        // the main thread, so WebView work is posted to the UI thread below.
        L.d(TAG, "downloadFiles called with params: $paramsJson")

        val activity = activityRef.get()
        if (activity == null) {
            L.e(TAG, "Activity is null")
            return
        }

        try {
            // Gson maps the JSON onto DownloadParams. Malformed JSON ends in the
            // JsonSyntaxException branch with only a log and no JS error callback, because the
            // callback name would have come from that JSON.
            val params = gson.fromJson(paramsJson, DownloadParams::class.java)

            // 파라미터 저장 (완료 콜백 시 필요)
            pendingParams = params

            // A missing or empty file list is reported to the page as error -1 with INVALID_URL,
            // the same code used for a rejected page URL.
            if (params.files.isNullOrEmpty()) {
                invokeErrorCallback(
                    params.onSingleFileError,
                    -1,
                    "INVALID_URL"
                )
                return
            }

            // WebView 접근은 메인 스레드에서만 가능하므로 runOnUiThread로 전환
            val webView = webViewRef.get()
            // No error callback is possible here, since invokeErrorCallback also needs the
            // WebView.
            if (webView == null) {
                L.e(TAG, "WebView is null, cannot proceed with download")
                return
            }

            L.d(TAG, "Switching to UI thread...")
            activity.runOnUiThread {
                startDownloadOnUiThread(webView, params)
            }

        } catch (e: JsonSyntaxException) {
            L.e(TAG, "Failed to parse params JSON", e)
        } catch (e: Exception) {
            L.e(TAG, "Unexpected error in downloadFiles", e)
        }
    }

    /**
     * UI 스레드에서 다운로드 시작 (Main Thread)
     *
     * WebView 접근 및 다운로드 시작을 담당
     *
     * @param webView WebView 인스턴스
     * @param params 다운로드 파라미터
     */
    private fun startDownloadOnUiThread(webView: WebView, params: DownloadParams) {
        // Runs on the main thread because WebView.url may only be read there.
        try {
            // WebView의 현재 URL 검증
            val currentUrl = webView.url
            L.d(TAG, "Got WebView current URL on main thread: $currentUrl")

            // URL 유효성 검사
            if (currentUrl.isNullOrBlank()) {
                L.e(TAG, "🚫 WebView URL is null or blank, rejecting download request")
                invokeErrorCallback(
                    params.onSingleFileError,
                    -1,
                    "INVALID_URL"
                )
                return
            }

            // Whitelist 도메인 검증
            val isAllowed = whitelistValidator.isUrlAllowed(currentUrl)
            if (!isAllowed) {
                L.e(TAG, "🚫 WebView URL not in whitelist, rejecting download request: $currentUrl")
                invokeErrorCallback(
                    params.onSingleFileError,
                    -1,
                    "INVALID_URL"
                )
                return
            }

            L.d(TAG, "✅ WebView URL whitelist check passed")

            // OkHttp 방식으로 다운로드
            L.d(TAG, "Using OkHttp download")
            // Returns once the download has started. Completion arrives later through the listener
            // set in init, which continues the flow to the save picker.
            downloadManager.downloadFiles(params, currentUrl)

        } catch (e: Exception) {
            L.e(TAG, "❌ Exception in UI thread while starting download", e)
            // Any exception while starting reaches the page as error -1 with UNKNOWN_ERROR.
            invokeErrorCallback(
                params.onSingleFileError,
                -1,
                "UNKNOWN_ERROR"
            )
        }
    }

    /**
     * URI에서 파일명 추출
     *
     * @param url 파일 URI
     * @return 파일명
     */
    private fun parseFileName(url: String): String {
        return try {
            val uri = Uri.parse(url)
            val path = uri.path ?: ""
            val name = File(path).name
            if (name.isEmpty()) {
                "download_" + System.currentTimeMillis()
            } else {
                name
            }
        } catch (e: Exception) {
            L.e(TAG, "Failed to extract filename from URI: $url", e)
            "download_" + System.currentTimeMillis()
        }
    }

    /**
     * 파일명에서 MIME 타입 추출
     *
     * @param fileName 파일명
     * @return MIME 타입 문자열
     */
    private fun mimeTypeForName(fileName: String): String {
        // Extensions are matched case-insensitively, so Report.PDF maps to application/pdf. Any
        // unlisted extension falls back to the wildcard type, letting the picker accept any kind
        // of file.
        return when {
            fileName.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
            fileName.endsWith(".jpg", ignoreCase = true) ||
                    fileName.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"

            fileName.endsWith(".png", ignoreCase = true) -> "image/png"
            fileName.endsWith(".xls", ignoreCase = true) -> "application/vnd.ms-excel"
            fileName.endsWith(".xlsx", ignoreCase = true) -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            fileName.endsWith(".doc", ignoreCase = true) -> "application/msword"
            fileName.endsWith(".docx", ignoreCase = true) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            else -> "*/*"
        }
    }

    /**
     * 파일 선택 Intent 실행
     *
     * @param sourceUri 원본 파일 URI (문자열 또는 file:// URI)
     */
    private fun launchFilePickerForSave(sourceUri: String) {
        // Without an activity the file cannot be offered for saving, so the temp file is cleaned
        // up at once.
        val activity = activityRef.get()
        if (activity == null) {
            L.e(TAG, "Activity is null, cannot launch file picker")
            cleanupPendingDownload()
            return
        }

        val launcher = saveFileLauncher
        if (launcher == null) {
            L.e(TAG, "saveFileLauncher is null - Activity is not ComponentActivity")
            Toast.makeText(
                activity,
                "File save function not available",
                Toast.LENGTH_SHORT
            ).show()
            cleanupPendingDownload()
            return
        }

        // The picker is launched on the main dispatcher, and its result returns through
        // onSaveFileResult in the companion.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val fileName = parseFileName(sourceUri)
                L.d(TAG, "Extracted filename: $fileName")

                val mimeType = mimeTypeForName(fileName)
                L.d(TAG, "MIME type: $mimeType")

                // ACTION_CREATE_DOCUMENT lets the user choose a destination through the Storage
                // Access Framework. EXTRA_TITLE pre-fills the suggested name, and
                // CATEGORY_OPENABLE asks for a URI that can be opened as a stream.
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = mimeType
                    putExtra(Intent.EXTRA_TITLE, fileName)
                }

                L.d(TAG, "Launching file picker...")
                launcher.launch(intent)

            } catch (e: Exception) {
                L.e(TAG, "Error preparing file picker", e)
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity,
                        "Failed to open file picker: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                cleanupPendingDownload()
            }
        }
    }

    /**
     * 선택된 위치에 파일 복사 및 저장
     *
     * @param targetUri 대상 파일 URI
     */
    private fun saveFileToSelectedLocation(targetUri: Uri) {
        // The copy runs on the IO dispatcher. Each Toast is switched to Main so it is shown from
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val activity = activityRef.get()
                if (activity == null) {
                    L.e(TAG, "Activity is null, cannot save file")
                    cleanupPendingDownload()
                    return@launch
                }

                // localUri is set by the completion listener. Null means no download completed or
                // cleanup has already run.
                val sourceUri = localUri
                if (sourceUri == null) {
                    L.e(TAG, "No pending file URI to save")
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            activity,
                            "fail to save, source file broken",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    cleanupPendingDownload()
                    return@launch
                }

                L.d(TAG, "Copying file from $sourceUri to $targetUri")

                // 로컬 파일을 선택된 위치로 복사
                val sourceFile = File(Uri.parse(sourceUri).path ?: "")
                if (!sourceFile.exists()) {
                    L.e(TAG, "Source file does not exist: ${sourceFile.absolutePath}")
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            activity,
                            "Source file not found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    cleanupPendingDownload()
                    return@launch
                }

                // use closes both streams even if copyTo throws. If openOutputStream returns null,
                // the copy is skipped and execution continues to the success steps.
                activity.contentResolver.openOutputStream(targetUri)?.use { outputStream ->
                    sourceFile.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                // The logged size is the one the manager reported, not a count of the bytes copied
                // here.
                L.d(TAG, "File copied successfully, size: ${fileSize ?: 0L} bytes")

                // 파일 저장 완료 알림
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity,
                        "File saved successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // JS 성공 콜백 호출
                invokeSuccessCallback()

                // 임시 파일 정리
                cleanupPendingDownload()

            } catch (e: Exception) {
                // A failure during the copy is shown with the exception message and followed by
                // cleanup. It sends no JS error or cancel callback.
                L.e(TAG, "Error saving file to selected location", e)

                val activity = activityRef.get()
                if (activity != null) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            activity,
                            "Failed to save file: ${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                cleanupPendingDownload()
            }
        }
    }

    /**
     * 완료 대화상자 취소 콜백 호출
     */
    private fun invokeCancelCallback() {
        // Does nothing when no request is pending or the page supplied no cancel callback name.
        val params = pendingParams ?: return

        val callbackName = params.onCompletionDialogCancel
        if (callbackName == null) {
            return
        }

        val webView = webViewRef.get() ?: return
        val activity = activityRef.get() ?: return

        activity.runOnUiThread {
            try {
                // The name is placed into a javascript: URL that calls a zero-argument function on
                // window. For example, onCancel becomes javascript:window.onCancel().
                val script = "javascript:window.$callbackName()"
                L.d(TAG, "❌ Calling completion dialog cancel callback: $script")
                webView.loadUrl(script)
            } catch (e: Exception) {
                L.e(TAG, "Failed to call completion dialog cancel callback", e)
            }
        }
    }

    /**
     * 완료 대화상자 성공 콜백 호출
     */
    private fun invokeSuccessCallback() {
        // Called from the IO coroutine, so the script load is posted to the UI thread.
        // pendingParams is read here before the following cleanupPendingDownload clears it.
        val params = pendingParams ?: return

        val callbackName = params.onCompletionDialogSuccess
        if (callbackName == null) {
            return
        }

        val webView = webViewRef.get() ?: return
        val activity = activityRef.get() ?: return

        activity.runOnUiThread {
            try {
                val script = "javascript:window.$callbackName()"
                L.d(TAG, "📂 Calling completion dialog success callback: $script")
                webView.loadUrl(script)
            } catch (e: Exception) {
                L.e(TAG, "Failed to call completion dialog success callback", e)
            }
        }
    }

    /**
     * 에러 콜백 호출
     *
     * @param callbackName JS 콜백 함수명
     * @param errorCode 에러 코드
     * @param errorMessage 에러 메시지
     */
    private fun invokeErrorCallback(callbackName: String?, errorCode: Int, errorMessage: String) {
        // Unlike the other two callbacks, a blank name is also rejected here, and the message is
        // wrapped in single quotes. For example, name onErr, code -1 and message INVALID_URL give
        // javascript:window.onErr(-1, 'INVALID_URL').
        val webView = webViewRef.get() ?: return
        val activity = activityRef.get() ?: return

        if (callbackName.isNullOrBlank()) {
            L.w(TAG, "Error callback name is null or empty")
            return
        }

        activity.runOnUiThread {
            try {
                val script = "javascript:window.$callbackName($errorCode, '$errorMessage')"
                L.d(TAG, "Calling error callback: $script")
                webView.loadUrl(script)
            } catch (e: Exception) {
                L.e(TAG, "Failed to call error callback", e)
            }
        }
    }

    /**
     * 보류 중인 다운로드 정리
     */
    private fun cleanupPendingDownload() {
        // Runs asynchronously on IO, so callers that still need pendingParams must read it before
        // calling this.
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing the five fields means a late picker result finds no source file, and the
            // next request starts from empty state.
            try {
                // OkHttp 방식: 임시 파일 삭제
                localUri?.let { uri ->
                    if (uri.startsWith("file://")) {
                        val file = File(uri.removePrefix("file://"))
                        if (file.exists()) {
                            L.d(TAG, "Cleaning up OkHttp temp file: ${file.absolutePath}")
                            // Deletion is delegated to the manager, which created the temp file.
                            downloadManager.deleteTempFile(file)
                        }
                    }
                }

                // 보류 정보 초기화
                downloadId = null
                fileIndex = null
                localUri = null
                fileSize = null
                pendingParams = null

            } catch (e: Exception) {
                L.e(TAG, "Error cleaning up pending download", e)
            }
        }
    }
}
