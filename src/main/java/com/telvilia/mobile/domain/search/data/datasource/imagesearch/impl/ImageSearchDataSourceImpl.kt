/*
 * Supports visual search through three calls: requesting an upload URL for an image type,
 * uploading raw bytes through ImageUploadHelper, and posting a search request whose deal-list
 * reply is mapped into an ImageSearchResponseDto. Both network calls pass false to
 * excludeAuthCheck. A response code other than RET0000 or a missing payload becomes an
 * ApiErrorException.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageSearchDataSource
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ImageUploadHelper
import com.telvilia.mobile.domain.search.dto.imagesearch.ImageSearchRequestDto
import com.telvilia.mobile.domain.search.dto.imagesearch.ImageSearchResponseDto
import com.telvilia.mobile.domain.search.dto.imagesearch.ImageUploadUrlResponseDto
import com.telvilia.mobile.domain.search.dto.imagesearch.JsonImageUploadUrlResponse
import com.telvilia.mobile.domain.search.dto.imagesearch.RequestUris
import com.telvilia.mobile.domain.search.dto.imagesearch.VisualSearchEmptyVO
import com.telvilia.mobile.network.core.awaitRequest
import com.telvilia.mobile.network.core.buildFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.v

class ImageSearchDataSourceImpl(
    private val network: CoupangNetwork,
    private val imageUploadHelper: ImageUploadHelper,
) : ImageSearchDataSource {

    /**
     * Sends imageType as a request parameter; the response is converted by toUploadUrlDto, which
     * throws on a failure code or missing data.
     */
    override suspend fun requestImageUploadUrl(imageType: String): ImageUploadUrlResponseDto =
        network.get(UPLOAD_URL_PATH, JsonImageUploadUrlResponse::class.java)
            .param("imageType", imageType)
            .excludeAuthCheck(false)
            .buildFlow()
            .map { it!!.toUploadUrlDto() }
            .v()

    /**
     * Returns whatever the helper reports, with no response-code check here.
     */
    override suspend fun uploadImageToUrl(
        url: String,
        body: ByteArray,
    ): Boolean = imageUploadHelper.uploadImage(url, body)

    /**
     * Posts dto as the body with a timeout of REQUEST_TIME_OUT narrowed to Int; the reply is
     * validated and mapped by toSearchResponse.
     */
    override suspend fun searchWithImageId(dto: ImageSearchRequestDto): ImageSearchResponseDto =
        network
            .post(SEARCH_PATH, JsonDealList::class.java)
            .setBody(dto)
            .excludeAuthCheck(false)
            .timeout(REQUEST_TIME_OUT.toInt())
            .awaitRequest()!!.toSearchResponse()

    private fun JsonDealList.toSearchResponse(): ImageSearchResponseDto {
        // A non-RET0000 code and a missing rdata both fail with the same message.
        if (rCode != "RET0000" || rdata == null) {
            throw ApiErrorException("Image search failed")
        }
        // Copied into a non-null local so the mapping below can read its fields directly.
        val wrapper = rdata ?: throw ApiErrorException("Image search response no data failed")
        // A null entityList becomes an empty list; the empty-view object and the header flag are
        // looked up in extraDataMap by key and fall back to null and true when absent or of
        // another type, so the header shows by default.
        return ImageSearchResponseDto(
            entities = wrapper.entityList ?: emptyList(),
            layoutMap = wrapper.layoutMap,
            singleProductUnitLogging = wrapper.singleProductUnitLogging,
            searchId = wrapper.searchId,
            nextPageKey = wrapper.nextPageKey,
            visualSearchEmptyView = wrapper.extraDataMap?.get(ExtraDataType.VISUAL_SEARCH_EMPTY.value) as? VisualSearchEmptyVO,
            requestUris = wrapper.requestUris?.let {
                // Only searchFilter is carried over from the response's request URIs.
                RequestUris(searchFilter = it.searchFilter)
            },
            isVisualSearchHeaderShown = (wrapper.extraDataMap?.get(ExtraDataType.SHOW_VISUAL_SEARCH_HEADER.value) as? Boolean) ?: true
        )
    }

    private fun JsonImageUploadUrlResponse.toUploadUrlDto(): ImageUploadUrlResponseDto {
        // Only RET0000 is accepted; RET0000 with a null rData also throws, with the same message.
        if (rCode != "RET0000") {
            throw ApiErrorException("Failed to get upload URL")
        }
        return rData ?: throw ApiErrorException("Failed to get upload URL")
    }

    /**
     * The two paths serve requestImageUploadUrl and searchWithImageId; REQUEST_TIME_OUT is passed
     * to the search request's timeout.
     */
    companion object {
        const val UPLOAD_URL_PATH = "/modular/v1/endpoints/12886/visual-search/imageUploadUrl"
        const val SEARCH_PATH = "/modular/v1/endpoints/12881/visual-search"
        const val REQUEST_TIME_OUT = 30000L
    }
}
