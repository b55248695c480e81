/*
 * Runs image searches by compressing a bitmap to JPEG, uploading it to a URL obtained from the
 * data source, and then searching with the returned image id; it also pages through the results of
 * the last search. Image ids are cached by bitmap hash code, so searching the same bitmap again
 * skips the upload. uploadImageOnly can upload ahead of time, and when CommonABTestMap.P() returns
 * true a search first waits for that pending upload. The last request/response pair and the filter
 * parameter are kept in mutable fields so that next-page requests can be built from them, and each
 * emitted search result updates the product-unit logging schema.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import android.graphics.Bitmap
import android.graphics.RectF

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageSearchDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ImageSearchRepository
import com.telvilia.mobile.domain.search.domain.model.ImageSearchResult
import com.telvilia.mobile.domain.search.dto.imagesearch.ImageSearchRequestDto
import com.telvilia.mobile.domain.search.dto.imagesearch.ImageSearchResponseDto
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ProductUnitLoggingConfiguration
import com.telvilia.mobile.network.core.error.HttpNetworkError

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class ImageSearchRepositoryImpl(
    private val imageSearchDataSource: ImageSearchDataSource,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val productUnitLoggingConfiguration: ProductUnitLoggingConfiguration
) : ImageSearchRepository {

    /**
     * Written only after a successful search or page, and read by fetchNextPageForCurrentSearch,
     * so paging fails until searchWithImageUpload has succeeded once.
     */
    private var lastSearch: Pair<ImageSearchRequestDto, ImageSearchResponseDto>? = null
    /**
     * Holds the filter value from the latest searchWithImageUpload collection and is reused when
     * mapping next-page results.
     */
    private var filterRequestParam: String? = null
    /**
     * Keyed by Bitmap.hashCode(), and an entry is added only after an upload is confirmed.
     */
    private val imageIdCache = ConcurrentHashMap<Int, String>()
    /**
     * Holds the deferred of the latest uploadImageOnly call; a newer call overwrites an older one.
     */
    private val pendingUpload = AtomicReference<CompletableDeferred<Unit>?>(null)

    // Waits for an upload started by uploadImageOnly to finish, if any
    private suspend fun awaitPendingUpload() {
        // getAndSet(null) clears the slot, so only one search waits on a given upload and later
        // searches return at once.
        pendingUpload.getAndSet(null)?.await()
    }

    override suspend fun fetchNextPageForCurrentSearch(visualSearchId: String): Result<ImageSearchResult> {
        // Precondition failures come back as Result.failure rather than as thrown exceptions.
        val (lastImageSearchRequest, lastImageSearchResponse) =
            lastSearch ?: return Result.failure(Exception("No lastImageSearchRequest"))

        if (lastImageSearchRequest.visualSearchId != visualSearchId) {
            return Result.failure(Exception("VisualSearchId Mismatch between lastRequest and nextPageRequest"))
        }

        val nextPageKey = lastImageSearchResponse.nextPageKey
            ?: return Result.failure(Exception("No nextPageKey"))

        // copy keeps the image id, coordinates, session and filter of the previous request and
        // changes only the page key.
        val nextPageRequest = lastImageSearchRequest.copy(
            nextPageKey = nextPageKey
        )

        return runCatching {
            imageSearchDataSource.searchWithImageId(nextPageRequest)
        }.onSuccess {
            // lastSearch advances only on success, so a failed page can be retried with the same
            // key.
            lastSearch = nextPageRequest to it
        }.map {
            mapToSearchResult(it, filterRequestParam)
        }
    }

    override fun searchWithImageUpload(
        imageBitmap: Bitmap,
        normalizedCoordinates: RectF?,
        clientSessionId: String,
        imageSourceType: String,
        visualSearchId: String,
        filterRequestParam: String?
    ): Flow<Result<ImageSearchResult>> {
        return flow {
            // The flow is cold, so this field is set when the flow is collected, not when the
            // method is called.
            this@ImageSearchRepositoryImpl.filterRequestParam = filterRequestParam
            val imageHash = imageBitmap.hashCode()

            if (CommonABTestMap.P()) awaitPendingUpload()

            try {
                // A cache miss triggers an upload, and upload failures are caught below as
                // ImageUploadException.
                val imageId = imageIdCache[imageHash] ?: uploadAndCacheImage(imageBitmap, imageHash)

                // A null rectangle sends no coordinates and searches the whole image.
                val coordinates = normalizedCoordinates?.let {
                    mapOf(
                        "left" to it.left,
                        "top" to it.top,
                        "right" to it.right,
                        "bottom" to it.bottom
                    )
                }

                val searchRequest = ImageSearchRequestDto(
                    imageId = imageId,
                    coordinates = coordinates,
                    clientSessionId = clientSessionId,
                    imageSourceType = imageSourceType,
                    visualSearchId = visualSearchId,
                    filterRequestParam = filterRequestParam
                )

                val searchResponse = imageSearchDataSource.searchWithImageId(searchRequest)
                val result = mapToSearchResult(searchResponse,
                    filterRequestParam = filterRequestParam)
                // Stored after mapping, so a failed search leaves the previous paging state in
                // place.
                this@ImageSearchRepositoryImpl.lastSearch = searchRequest to searchResponse
                emit(Result.success(result))
            } catch (e: ImageUploadException) {
                crashlyticsWrapper.logException(e)
                emit(Result.failure(e))
            } catch (e: ApiErrorException) {
                crashlyticsWrapper.logException(e)
                emit(Result.failure(e))
            } catch (e: IOException) {
                crashlyticsWrapper.logException(e)
                emit(Result.failure(e))
            } catch (e: HttpNetworkError) {
                crashlyticsWrapper.logException(e)
                emit(Result.failure(e))
            }
        }.onEach { updateLoggingSchema(it) }
    }

    override suspend fun uploadImageOnly(bitmap: Bitmap): Result<String> {
        val bitmapHash = bitmap.hashCode()
        // A cache hit returns without touching pendingUpload, so searches have nothing to wait
        // for.
        imageIdCache[bitmapHash]?.let { return Result.success(it) }

        val deferred = CompletableDeferred<Unit>()
        pendingUpload.set(deferred)
        return try {
            Result.success(uploadAndCacheImage(bitmap, bitmapHash))
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            // Completing in finally also covers failures, so a waiting search never hangs and
            // simply uploads again on a cache miss.
            deferred.complete(Unit)
        }
    }

    private suspend fun uploadAndCacheImage(
        imageBitmap: Bitmap,
        imageHash: Int
    ): String {
        val imageFormat = Bitmap.CompressFormat.JPEG

        // For example, JPEG becomes "jpeg", independent of the device locale.
        val formatString = imageFormat.name.lowercase(Locale.ROOT)
        val imageUrlDto = imageSearchDataSource.requestImageUploadUrl(formatString)

        val presignedUrl = imageUrlDto.imageUrl
        val imageId = imageUrlDto.imageId

        // Both values are required; without them nothing is uploaded.
        if (presignedUrl == null || imageId == null) {
            throw ImageUploadException("Failed to get image url or imageId to upload")
        }

        val imageData = compressToBytes(imageBitmap, imageFormat)
        val uploadSuccess = imageSearchDataSource.uploadImageToUrl(presignedUrl, imageData)

        if (!uploadSuccess) {
            throw ImageUploadException("Failed to upload image to S3")
        }

        // Caching happens only after the upload reports success, so failed uploads are retried
        // next time.
        imageIdCache[imageHash] = imageId
        return imageId
    }

    private fun compressToBytes(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // The quality value of 85 is on the 0 to 100 scale that compress uses.
        bitmap.compress(compressFormat, IMAGE_COMPRESS_QUALITY, outputStream)
        return outputStream.toByteArray()
    }

    class ImageUploadException(message: String) : Exception(message)

    /**
     * A null entityList is mapped to an empty list, so callers never receive null entities.
     */
    private fun mapToSearchResult(
        dto: ImageSearchResponseDto,
        filterRequestParam: String? = null
    ) = 
        ImageSearchResult(
            entityList = dto.entityList ?: emptyList(),
            layoutMap = dto.layoutMap,
            singleProductUnitLogging = dto.singleProductUnitLogging,
            feedId = dto.feedId,
            nextPageKey = dto.nextPageKey,
            visualSearchEmpty = dto.visualSearchEmpty,
            requestUris = dto.requestUris?.searchFilter,
            showVisualSearchHeader = dto.showVisualSearchHeader,
            filterRequestParam = filterRequestParam
        )


    /**
     * Runs for every emitted result; a failure gives a null schema, which is passed on as null.
     */
    private fun updateLoggingSchema(result: Result<ImageSearchResult>) {
        val loggingSchemaModel = result.getOrNull()?.singleProductUnitLogging?.exposureSchema

        productUnitLoggingConfiguration.setLoggingSchemaForSingleProductUnitLogging(
            loggingSchemaModel
        )
    }

    companion object {
        /**
         * Shared by every upload, whether it comes from a search or from uploadImageOnly.
         */
        private const val IMAGE_COMPRESS_QUALITY = 85
    }
}
