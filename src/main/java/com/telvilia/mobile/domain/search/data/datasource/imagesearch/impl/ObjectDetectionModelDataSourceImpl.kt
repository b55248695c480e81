/*
 * Keeps one on-device object detection model file under "ml_models/" in the app's files directory
 * and hands it out as a read-only memory-mapped buffer. It downloads the file from the server when
 * it is missing or when a newer name is available. Every download path funnels into
 * downloadModelInternal, which runs under a mutex and resolves the model name through
 * ModelFileNameProvider. It then writes the decoded server payload to disk and switches the stored
 * name only after a new model was written. An A/B flag decides whether that work runs in the
 * caller's coroutine or in the application scope, while cache reads never touch the network.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl

import android.content.Context
import android.util.Base64

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.DownloadProgress
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ModelFileNameProvider
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource.ModelSource
import com.telvilia.mobile.domain.search.domain.exception.ModelNotFoundException
import com.telvilia.mobile.domain.search.dto.imagesearch.JsonImageDownloadResponseVO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.core.awaitMappedRequest
import com.telvilia.mobile.network.core.error.HttpNetworkError

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds no model data in memory; the file on disk and the name stored by ModelFileNameProvider are
 * the shared state the public methods read.
 */
@Singleton
class ObjectDetectionModelDataSourceImpl(
    private val context: Context,
    private val applicationBackgroundScope: CoroutineScope,
    private val network: CoupangNetwork,
    private val modelFileNameProvider: ModelFileNameProvider,
) : ObjectDetectionModelDataSource {

    companion object {
        const val DOWNLOAD_ENDPOINT = "/modular/v1/endpoints/12885/visual-search/download"
        /**
         * Milliseconds passed to setTimeout, so a download request may take up to 60 seconds
         * before it fails.
         */
        const val DOWNLOAD_TIMEOUT_MS = 60_000
    }

    /**
     * Serializes downloadModelInternal so two callers never write the same file at once; the
     * second caller finds the finished file and gets a local Success.
     */
    private val modelMutex = Mutex()

    /** Reusable helper that memory-maps any file — used for local and freshly downloaded files. */
    private fun mapModelFile(file: File): MappedByteBuffer =
        FileInputStream(file).use { fis ->
            val channel = fis.channel
            // Maps the whole file from offset 0, and the mapping stays usable after use closes the
            // stream. A file larger than Int.MAX_VALUE bytes makes map throw
            // IllegalArgumentException, which getModelFromCache turns into null.
            channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
        }

    /**
     * Downloads the model from the server via HTTP GET.
     */
    private suspend fun downloadFromServer(filename: String): ByteArray {
        // Disables response caching for this request and applies the DOWNLOAD_TIMEOUT_MS limit.
        val request = network.get(DOWNLOAD_ENDPOINT, JsonImageDownloadResponseVO::class.java)
            .param("filename", filename)
            .setCached(false)
            .setTimeout(DOWNLOAD_TIMEOUT_MS)

        // The mapper returns the response unchanged; getOrThrow rethrows a failed request, for
        // example an HttpNetworkError that downloadModelInternal catches.
        val result = request.awaitMappedRequest { it }.getOrThrow()

        // A null response or a missing modelFile both fall through to the final throw, while a
        // present modelFile with a null checksum throws the checksum error.
        if (result != null) {
            val base64Data = result.rData?.modelFile
            if (base64Data != null) {
                val checksum = result.rData?.checksum
                if (checksum != null) {
                    val decoded = try {
                        // Malformed input raises IllegalArgumentException, rewrapped as
                        // ModelDownloadException so downloadModelInternal deletes the output file
                        // and returns Error.
                        Base64.decode(base64Data, Base64.DEFAULT)
                    } catch (e: IllegalArgumentException) {
                        throw ModelDownloadException("Failed to decode base64 model data", e)
                    }
                    // The checksum goes to preferences here, before the caller writes the bytes to
                    // disk.
                    saveModelChecksum(checksum)
                    return decoded
                }
                throw ModelDownloadException("Server returned empty checksum for filename: $filename")
            }
        }
        throw ModelDownloadException("Server returned empty modelFile for filename: $filename")
    }

    private suspend fun downloadModelIfNotYetV2(checkForLatestModelName: Boolean): DownloadProgress {
        // The download runs in the application scope, so cancelling the caller does not cancel it
        // and the file still lands on disk for later calls.
        val deferred = applicationBackgroundScope.async {
            downloadModelInternal(checkForLatestModelName)
        }
        return suspendCancellableCoroutine { cont ->
            deferred.invokeOnCompletion { cause ->
                if (!cont.isActive) return@invokeOnCompletion
                if (cause == null) {
                    // getCompleted is valid here because a null cause means the deferred finished
                    // normally.
                    cont.resume(deferred.getCompleted())
                } else {
                    cont.resumeWithException(cause)
                }
            }
        }
    }

    private suspend fun downloadModelInternal(checkForLatestModel: Boolean): DownloadProgress = modelMutex.withLock {
        val currentModelName = modelFileNameProvider.getNameOfCachedModel()

        // Use cached value or extract latest model name only when needed
        val newModelName = if (checkForLatestModel) {
            // A failed lookup becomes null, which keeps the cached name instead of failing the
            // call.
            modelFileNameProvider.getNameOfLatestAvailableModel().getOrNull()
        } else {
            null
        }

        // Example: cached "m1" and latest "m2" give isNewModel true and resolve to "m2"; latest
        // "m1" or a failed lookup resolves to "m1".
        val isNewModel = newModelName != null && newModelName != currentModelName
        val resolvedModelName = newModelName?.takeIf { isNewModel } ?: currentModelName
        val outputFile = File(context.filesDir, "ml_models/$resolvedModelName")

        // A zero-length file counts as absent, so an empty file left by an interrupted write is
        // downloaded again.
        if (!outputFile.exists() || outputFile.length() <= 0L) {
            try {
                outputFile.parentFile?.mkdirs()

                // Only the bare file name is sent as the filename parameter, without the
                // "ml_models/" prefix.
                val modelBytes = downloadFromServer(outputFile.name)
                outputFile.outputStream().use { fos ->
                    fos.write(modelBytes)
                    fos.flush()
                }

                // The old file is deleted and the stored name switched only after the new bytes
                // are on disk; on failure the old model and name stay unchanged.
                if (isNewModel && modelBytes.isNotEmpty()) {
                    File(context.filesDir, "ml_models/$currentModelName").delete()
                    modelFileNameProvider.updateNameOfCachedModel(resolvedModelName)
                }

                return@withLock DownloadProgress.Success(outputFile, isDownloadedFromRemote = true)
            } catch (e: ModelDownloadException) {
                // Each listed failure deletes the output file so a partial write is never later
                // taken as a valid model; any other exception type propagates to the caller.
                outputFile.delete()
                L.d("ObjectDetectionModelDS: Model download from server failed", e)
                return@withLock DownloadProgress.Error(resolvedModelName, e)
            } catch (e: HttpNetworkError) {
                outputFile.delete()
                L.d("ObjectDetectionModelDS: HTTP network error during model download (${e.statusCode})", e)
                return@withLock DownloadProgress.Error(resolvedModelName, e)
            } catch (e: IOException) {
                outputFile.delete()
                L.d("ObjectDetectionModelDS: I/O error during model download", e)
                return@withLock DownloadProgress.Error(resolvedModelName, e)
            } catch (e: IllegalStateException) {
                outputFile.delete()
                L.d("ObjectDetectionModelDS: Invalid state during model download", e)
                return@withLock DownloadProgress.Error(resolvedModelName, e)
            } catch (e: SecurityException) {
                outputFile.delete()
                L.d("ObjectDetectionModelDS: Permission denied for model file operations", e)
                return@withLock DownloadProgress.Error(resolvedModelName, e)
            }
        }

        // The file already exists with content, so no network request is made.
        DownloadProgress.Success(outputFile, isDownloadedFromRemote = false)
    }

    /**
     * The path comes from the stored name only and does not look for newer models.
     */
    private suspend fun getLocalModelFileName(): File {
        val name = modelFileNameProvider.getNameOfCachedModel()
        return File(context.filesDir, "ml_models/$name")
    }

    private fun saveModelChecksum(checksum: String) {
        context.getSharedPreferences("image_search_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("model_checksum", checksum)
            .apply()
    }

    /**
     * Only the file is removed and the stored name is kept, so the next download fetches a model
     * with the same name.
     */
    override suspend fun clearCachedModel() {
        val file = getLocalModelFileName()
        if (file.exists()) file.delete()
    }

    /**
     * Both branches return the same DownloadProgress and differ only in which coroutine owns the
     * work.
     */
    override suspend fun downloadModelIfNotYet(checkForLatestModel: Boolean): DownloadProgress {
        return if (CommonABTestMap.isModelDownloadV2Enabled()) {
            // V2: download in the application coroutine scope
            downloadModelIfNotYetV2(checkForLatestModelName = checkForLatestModel)
        } else {
            // V1: download in the caller's coroutine
            downloadModelInternal(checkForLatestModel)
        }
    }

    override suspend fun getModelAsBuffer(forceDownload: Boolean): Triple<String, MappedByteBuffer, ModelSource> {
        val file = getLocalModelFileName()
        // An existing file is mapped with no length check or network call unless forceDownload is
        // set.
        if (file.exists() && !forceDownload) {
            return Triple(file.name, mapModelFile(file), ModelSource.LOCAL_FILE)
        }
        // forceDownload also serves as the request to look up the latest model name.
        return when (val result = downloadModelIfNotYet(forceDownload)) {
            is DownloadProgress.Success ->
                Triple(
                    result.file.name,
                    mapModelFile(result.file),
                    if (result.isDownloadedFromRemote) ModelSource.REMOTE else ModelSource.LOCAL_FILE,
                )

            is DownloadProgress.Error -> throw ModelNotFoundException(
                result.modelFileName,
                "No model available and download failed",
                result.exception,
            )

            is DownloadProgress.Started -> throw ModelNotFoundException(
                result.modelFileName,
                "Download started but did not complete",
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getModelFromCache(): Triple<String, MappedByteBuffer, ModelSource>? {
        val file = getLocalModelFileName()
        // A missing or empty file returns null instead of attempting to map it.
        if (!file.exists() || file.length() == 0L) return null
        return try {
            Triple(file.name, mapModelFile(file), ModelSource.LOCAL_FILE)
        } catch (e: Exception) {
            // Only I/O, permission and argument errors such as an oversize mapping become null;
            // any other exception is rethrown.
            if (e !is IOException && e !is SecurityException && e !is IllegalArgumentException) throw e
            L.d("ObjectDetectionModelDS: Failed to load model from cache", e)
            null
        }
    }

    override suspend fun getModelFromServer(): Triple<String, MappedByteBuffer, ModelSource> {
        // Always asks for the latest name; if that name's file is already on disk, the result is
        // LOCAL_FILE and no download happens.
        return when (val result = downloadModelIfNotYet(true)) {
            is DownloadProgress.Success ->
                Triple(
                    result.file.name,
                    mapModelFile(result.file),
                    if (result.isDownloadedFromRemote) ModelSource.REMOTE else ModelSource.LOCAL_FILE,
                )

            is DownloadProgress.Error -> throw ModelNotFoundException(
                result.modelFileName,
                "No model available and download failed",
                result.exception,
            )

            is DownloadProgress.Started -> throw ModelNotFoundException(
                result.modelFileName,
                "Download started but did not complete",
            )
        }
    }

    override suspend fun hasCachedModel(): Boolean {
        val file = getLocalModelFileName()
        // Uses the same existence and non-empty rule as getModelFromCache, without mapping the
        // file.
        return file.exists() && file.length() > 0L
    }

    @Suppress("TooGenericExceptionCaught")
    override fun maybeDownloadLatestModel(
        modelName: String,
        logger: ((Boolean, String, Long, Throwable?) -> Unit)?,
    ) {
        // Runs detached in the application scope, so the method returns at once and outcomes reach
        // the caller only through logger.
        applicationBackgroundScope.launch {
            val currentModelName = modelFileNameProvider.getNameOfCachedModel()
            val latestModelName =
                modelFileNameProvider.getNameOfLatestAvailableModel().getOrNull()

            // Skips all work when the lookup fails or the cached name is already the latest;
            // downloadModelIfNotYet looks the name up again itself.
            if (latestModelName == null || latestModelName == currentModelName) {
                return@launch
            }

            L.info("ObjectDetectionModelDS: Background download - new model available: $latestModelName (current: $currentModelName)")

            val startTime = System.currentTimeMillis()
            val outcome = runCatching {
                downloadModelIfNotYet(checkForLatestModel = true)
            }
            // The duration covers the whole download call, including time spent waiting on the
            // mutex.
            val duration = System.currentTimeMillis() - startTime
            outcome.onSuccess { result ->
                when (result) {
                    is DownloadProgress.Success -> {
                        // The logger arguments are the success flag, file name, duration in
                        // milliseconds and the error, if any.
                        logger?.invoke(true, result.file.name, duration, null)
                    }

                    is DownloadProgress.Error -> {
                        L.d("ObjectDetectionModelDS: Background download returned error", result.exception)
                        logger?.invoke(false, result.modelFileName, duration, result.exception)
                    }

                    is DownloadProgress.Started -> {
                        // Started is only logged, and logger is not called for it.
                        L.warn("ObjectDetectionModelDS: Background download returned Started state (unexpected)")
                    }
                }
            }.onFailure { e ->
                L.d("ObjectDetectionModelDS: Background download failed with exception", e)
                // A thrown exception carries no file name, so the name from the earlier lookup is
                // reported.
                logger?.invoke(false, latestModelName, duration, e)
            }
        }
    }
}
