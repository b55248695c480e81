/*
 * Backs the web view offline cache: it fetches bundle metadata over the network, keeps per-bundle
 * state in shared preferences, schedules downloads through WorkManager, and serves HTML and
 * resources from files under webOfflineBundleDir. Each bundle has a folder named after it, and its
 * saved state pairs a remote config with a local one. Reads go through getOfflineBundleInfoState,
 * which clears the local half once its folder is missing, so getHtml and getWebResourceResponse
 * then see no local version. A disabled config passed to updateOfflineBundleState deletes that
 * bundle's files and stored state before the new state is saved.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.webview.common.cache.dto.JsonOfflineBundlesResponse
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundlesVO
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging
import com.telvilia.mobile.domain.webview.common.utils.mimeType
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.core.error.HttpNetworkError
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

internal class WebOfflineBundleDataSourceImpl(
    private val folderProvider: WebCacheFolderProvider,
    private val workManager: WorkManager,
    private val network: CoupangNetwork,
    private val webCacheSharedPref: WebCacheSharedPref,
    private val commonGsonProvider: CommonGsonProvider,
    private val webMonitoringEventLogging: WebMonitoringEventLogging,
) : WebOfflineBundleDataSource {

    companion object {
        private const val TAG = "WebCache"
    }

    /**
     * Emits the body only when the response is flagged successful and carries data; otherwise it
     * logs the returned code and message and fails with ApiErrorException. Config validation only
     * logs, so invalid bundles are still emitted to callers.
     */
    override fun requestOfflineBundles(
        params: WebViewOfflineBundleInfoSyncUseCase.Request
    ): Single<OfflineBundlesVO> =
        network
            .get(params.url, JsonOfflineBundlesResponse::class.java)
            .toObservable()
            .L0()
            .flatMap { response ->
                if (response.isSuccess && response.rData != null) {
                    checkBundleConfigs(params.type, response.rData)
                    Single.just(response.rData)
                } else {
                    webMonitoringEventLogging.logOfflineBundleApiFailure(
                        triggerType = params.type.name,
                        code = response.getrCode(),
                        message = response.getrMessage(),
                    )

                    val error = ApiErrorException(response.getrMessage())
                    Single.error(error)
                }
            }.onErrorResumeNext { error ->
                if (error is HttpNetworkError) {
                    // Errors are logged with the HTTP status code when they are HttpNetworkError,
                    // else with Unknown, and then passed on unchanged.
                    webMonitoringEventLogging.logOfflineBundleApiFailure(
                        triggerType = params.type.name,
                        code = error.statusCode.toString(),
                        message = error.message,
                    )
                } else {
                    webMonitoringEventLogging.logOfflineBundleApiFailure(
                        triggerType = params.type.name,
                        code = "Unknown",
                        message = error.message,
                    )
                }
                Single.error(error)
            }

    /**
     * Checks each non-null bundle in a fixed order (name, positive versionId, remote url, md5,
     * hostname) and logs only the first failing field as InvalidConfig. For example, a named
     * bundle with versionId 0 and an empty md5 logs versionId only.
     */
    private fun checkBundleConfigs(type: WebViewCacheManager.TriggerType, vo: OfflineBundlesVO) {
        vo.bundles?.filterNotNull()?.forEach {
            val name = it.name
            val localVersion = it.currentVersion

            val error = when {
                name.isNullOrEmpty() -> "name"
                // A missing versionId counts as 0, so null, zero and negative ids all fail here.
                localVersion == null || (localVersion.versionId ?: 0L) <= 0L -> "versionId"
                localVersion.remote.isNullOrEmpty() -> "url"
                localVersion.md5.isNullOrEmpty() -> "md5"
                it.hostname.isNullOrEmpty() -> "hostname"
                else -> null
            }

            if (error != null) {
                webMonitoringEventLogging.logOfflineBundleApiFailure(
                    triggerType = type.name,
                    code = "InvalidConfig",
                    message = error,
                )
            }
        }
    }

    /**
     * When config.name equals bundleName, a disabled config wipes the stored state first, so the
     * state built next starts from a default OfflineBundleConfigState and is saved with enabled
     * false. A null config is stored as the remote and leaves the bundle enabled.
     */
    override fun updateOfflineBundleState(
        bundleName: String,
        config: OfflineBundleConfig?,
    ): OfflineBundleConfigState {
        if (config != null && !config.enabled) {
            deleteBundle(config.name)
        }

        var newState = getOfflineBundleInfoState(bundleName)

        newState = newState.copy(
            remote = config,
            enabled = config?.enabled ?: true,
        )

        webCacheSharedPref.saveConfig(bundleName, newState)

        return newState
    }

    /**
     * 오프라인 번들을 삭제한다.
     */
    private fun deleteBundle(bundleName: String?) = bundleName?.let { name ->
        val bundleFile = getBundleFile(name)
        // A null name makes this a no-op; otherwise the folder is removed recursively, and the
        // saved config is dropped even when no folder exists.
        if (bundleFile.exists()) {
            bundleFile.deleteRecursively()
        }
        webCacheSharedPref.removeConfig(name)
    }

    /**
     * Falls back to a default state when nothing is saved; a saved state goes through
     * resetMissingLocalState, which may rewrite the preference during this read.
     */
    override fun getOfflineBundleInfoState(bundleName: String): OfflineBundleConfigState =
        webCacheSharedPref.loadConfig(bundleName)?.let { state ->
            resetMissingLocalState(state)
        } ?: OfflineBundleConfigState()

    /**
     * Returns null when the request has no bundle name, the bundle is disabled, or no local file
     * matches the URL.
     */
    override fun getWebResourceResponse(request: WebViewRequestInterceptUseCase.Request): WebResourceResponse? {
        val bundleName = request.offlineBundleName?.value
            ?: return null
        val bundleInfoState = getOfflineBundleInfoState(bundleName)

        if (!bundleInfoState.enabled) {
            return null
        }

        val bundleFile = findLocalBundleFile(bundleInfoState, request.webResourceRequest.url)
            ?: return null

        // Any exception from the MIME lookup or opening the file yields null; the open stream is
        // handed to WebResourceResponse unclosed.
        return kotlin.runCatching {
            val mimeType = mimeType(request.webResourceRequest.url)
            val fileInputStream = FileInputStream(bundleFile)

            WebResourceResponse(mimeType, "UTF-8", fileInputStream)
        }.getOrNull()
    }

    /**
     * Checks run in order and the first failure wins: Disabled, a remote versionId of -1 as
     * UnknownVersion, differing remote and local versionIds as Expired, a null URL as EmptyUrl,
     * and finally NoCache when the page file cannot be read. Every failure returns the loaded
     * state with its message.
     */
    override fun getHtml(params: LoadCachedHtmlUseCase.Request): LoadCachedHtmlUseCase.Response {
        val bundleName = params.offlineBundleName
            .value
        val state = getOfflineBundleInfoState(bundleName)

        if (!state.enabled) {
            return LoadCachedHtmlUseCase.Response.Failed(
                errorMessage = "Disabled",
                bundleInfoState = state,
            )
        }

        if (state.remote?.versionId == -1L) {
            return LoadCachedHtmlUseCase.Response.Failed(
                errorMessage = "UnknownVersion",
                bundleInfoState = state,
            )
        }

        // Example: remote versionId 5 with local 4, or with no local state, is Expired; remote and
        // local both null pass this check and end as NoCache, because readCachedHtml needs a
        // remote config.
        if (isBundleVersionChanged(state)) {
            return LoadCachedHtmlUseCase.Response.Failed(
                errorMessage = "Expired",
                bundleInfoState = state,
            )
        }

        val url = params.url
            ?: return LoadCachedHtmlUseCase.Response.Failed(
                errorMessage = "EmptyUrl",
                bundleInfoState = state,
            )

        // The file comes from the remote config while Success carries state.local; the check above
        // has already made their versionIds equal.
        return readCachedHtml(
            url = url,
            config = state.remote,
        )?.let { html ->
            LoadCachedHtmlUseCase.Response.Success(
                html = html,
                bundleInfo = state.local,
            )
        } ?: LoadCachedHtmlUseCase.Response.Failed(
            errorMessage = "NoCache",
            bundleInfoState = state,
        )
    }

    /**
     * Builds one request per state whose remote config has a name and enqueues the whole batch
     * under a single unique name with REPLACE, so each call cancels work still pending or running
     * from an earlier call. States without a remote config or name are skipped.
     */
    override fun downloadOfflineBundle(params: WebViewOfflineBundleDownloadUseCase.Request) {
        val bundleInfoStateList = params.offlineBundleConfigStateList
        val workList = mutableListOf<OneTimeWorkRequest>()

        bundleInfoStateList.forEach { state ->
            val bundleConfig = state.remote

            bundleConfig?.let {
                createDownloadRequest(
                    config = it,
                    type = params.type,
                )
            }?.let { request ->
                workList.add(request)
            }
        }

        workManager.enqueueUniqueWork(
            "OfflineBundleDownloadWorker",
            ExistingWorkPolicy.REPLACE,
            workList,
        )
    }

    /**
     * The config travels to the worker as Gson JSON, with the bundle folder as output directory,
     * which is the same folder getBundleFile and findLocalBundleFile read. Each request is tagged
     * with the bundle name followed by OfflineBundleDownloadWorker, and retries back off
     * exponentially from 10000 ms.
     */
    private fun createDownloadRequest(
        config: OfflineBundleConfig,
        type: WebViewCacheManager.TriggerType,
    ): OneTimeWorkRequest? {
        val name = config.name
            ?: return null

        val configJson = commonGsonProvider.defaultGson.toJson(config)

        return OneTimeWorkRequestBuilder<OfflineBundleDownloadWorker>()
            .addTag("${name}OfflineBundleDownloadWorker")
            .setInputData(
                OfflineBundleDownloadWorker.createInputData(
                    config = configJson,
                    outputDir = getBundleFile(name),
                    type = type,
                ),
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10000,
                TimeUnit.MILLISECONDS,
            )
            .build()
    }

    /**
     * remote 버전과 local 버전이 다른지 확인한다.
     */
    private fun isBundleVersionChanged(state: OfflineBundleConfigState): Boolean =
        state.remote?.versionId != state.local?.versionId

    /**
     * 로컬에 저장된 파일이 존재하지 않을 경우 현재 상태를 리셋한다.
     */
    private fun resetMissingLocalState(state: OfflineBundleConfigState): OfflineBundleConfigState {
        // Clears only the local half when its folder is gone and saves the result under the local
        // name, keeping remote and enabled as they were.
        val name = state.local?.name
        if (name != null && !getBundleFile(name).exists()) {
            return state.copy(local = null).also { newState ->
                webCacheSharedPref.saveConfig(name, newState)
            }
        }

        return state
    }

    /**
     * Null when there is no remote config, no page entry for the URL, or no file; an existing file
     * is read whole as UTF-8 text.
     */
    private fun readCachedHtml(
        url: String,
        config: OfflineBundleConfig?,
    ): String? = config
        ?.let { getCachedHtmlFile(url, it) }
        ?.let { if (it.exists()) it.readText() else null }

    /**
     * URL에 해당하는 캐시 파일을 찾는다.
     */
    private fun getCachedHtmlFile(url: String, config: OfflineBundleConfig): File? {
        val bundleName = config.name ?: return null
        // Pages are looked up by the full URL string as given, and main names the file inside the
        // bundle folder.
        val htmlName = config.pages?.get(url)?.main ?: return null

        L.b(TAG, "getCachedHtmlFile bundleName = $bundleName, url = $url, htmlName = $htmlName")

        return File(folderProvider.webOfflineBundleDir, "$bundleName/$htmlName")
    }

    private fun getBundleFile(bundleName: String) =
        File(folderProvider.webOfflineBundleDir, bundleName)

    private fun findLocalBundleFile(
        state: OfflineBundleConfigState,
        uri: Uri,
    ): File? =
        state.local?.let {
            val name = it.name
                ?: return null
            val host = it.hostName
                ?: return null
            val url = uri.toString()

            // 리소스 url 과 동일한 host 를 가지고 있는지 체크
            if (!url.contains(host)) {
                return null
            }

            // 호스트 이름을 로컬 경로로 변경
            val path = url.replace(host, name)
            // Returns the file only if it resolves inside the bundle directory, exists and is not
            // a directory; a path whose .. segments lead outside the directory yields null.
            File(folderProvider.webOfflineBundleDir, path)
                .takeIf { file -> isInsideBundleDir(file) && file.exists() && !file.isDirectory }
        }

    /**
     * Compares canonical paths, which resolve .. and symlinks, segment by segment; any exception
     * while resolving counts as outside.
     */
    private fun isInsideBundleDir(file: File): Boolean = kotlin.runCatching {
        val baseDir = File(folderProvider.webOfflineBundleDir, ".").canonicalFile
        file.canonicalFile.toPath().startsWith(baseDir.toPath())
    }.getOrDefault(false)
}
