/*
 * Builds request URLs for review screens by appending query parameters to base URLs from
 * ReviewUrlDataSource with Android's Uri.Builder, and builds the key-value parameter lists for
 * save, delete and video-status requests. Most getters run inside ?.let, so they return null when
 * the data source gives no base URL. The media-viewer, video-list and writable-filter builders
 * parse the source URL directly and return a non-null String. For single-review and write-template
 * URLs, the migration flag in CommonABTest replaces the data-source URL with a fixed relative path
 * before the same parameters are added. The only state is the data source, so calls can come in
 * any order.
 */
package com.telvilia.mobile.domain.review.util.url

import android.net.Uri
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlDataSource
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO
import com.telvilia.mobile.platform.rds.theme.Theme
import java.util.AbstractMap

/**
 * Base URLs are fetched from dataSource on every call rather than cached here.
 */
class ReviewUrlProviderImpl(private val dataSource: ReviewUrlDataSource) : ReviewUrlProvider {

    /**
     * Page size is fixed at 30; for example, page 2 on base "/a" gives "/a?page=2&size=30".
     */
    override fun getAdventurerProductListUrl(page: Int): String? =
        dataSource.getAdventurerProductListUrl()?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("page", "$page")
                .appendQueryParameter("size", "30")
                .build().toString()
        }

    /**
     * The id is appended as given; appendQueryParameter encodes it, and a missing base URL yields
     * null.
     */
    override fun getDeleteReviewableProductUrl(completedOrderVendorItemId: String): String? =
        dataSource.getDeleteReviewableProductUrl()?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("completedOrderVendorItemId", completedOrderVendorItemId)
                .build().toString()
        }

    /**
     * The id is not checked, so an empty vendorItemId still produces "vendorItemId=".
     */
    override fun getCoupangSrlUrl(vendorItemId: String): String? =
        dataSource.getCoupangSrlUrl()?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("vendorItemId", vendorItemId)
                .build().toString()
        }

    /**
     * Always returns a URL. Optional string arguments are added only when non-empty, while page,
     * size=30, isViewer=true, responseType=FLATTENED and autoTranslateReview are always present.
     * Parameters appear in the order of the appends below.
     */
    override fun getMediaViewerListUrl(
        page: Int,
        nextPageKey: String?,
        productId: String?,
        vendorItemId: String?,
        reviewId: String?,
        viewerFrom: String?,
        attachmentOffset: Long?,
        lastAttachmentOffset: Long?,
        viewerExtraParam: String?,
        sortBy: String?,
        sourceType: String?,
        theme: Theme?,
        autoTranslateReview: Boolean,
        reviewExtraParams: String?,
        vendorItemIds: String?
    ): String {
        val builder = Uri.parse(dataSource.getReviewMediaLViewerListUrl()).buildUpon().apply {
            if (!productId.isNullOrEmpty()) appendQueryParameter("productId", productId)
            if (!vendorItemId.isNullOrEmpty()) appendQueryParameter("vendorItemId", vendorItemId)
            if (!reviewId.isNullOrEmpty()) appendQueryParameter("reviewId", reviewId)
            appendQueryParameter("page", "$page")
            appendQueryParameter("size", "30")
            if (!nextPageKey.isNullOrEmpty()) appendQueryParameter("nextPageKey", nextPageKey)
            if (!viewerFrom.isNullOrEmpty()) appendQueryParameter("viewerFrom", viewerFrom)
            if (!viewerExtraParam.isNullOrEmpty()) appendQueryParameter("viewerExtraParam", viewerExtraParam)
            // Each offset is added only when it is non-null, so 0L still yields
            // attachmentOffset=0, while null leaves the parameter out.
            if (!attachmentOffset?.toString().isNullOrEmpty()) appendQueryParameter("attachmentOffset", attachmentOffset?.toString() ?: "0")
            if (!lastAttachmentOffset?.toString().isNullOrEmpty()) appendQueryParameter("lastAttachmentOffset", lastAttachmentOffset?.toString() ?: "0")
            if (!sortBy.isNullOrEmpty()) appendQueryParameter("sortBy", sortBy)
            if (!sourceType.isNullOrEmpty()) appendQueryParameter("sourceType", sourceType)
            if (!reviewExtraParams.isNullOrEmpty()) appendQueryParameter("reviewExtraParams", reviewExtraParams)
            appendQueryParameter("isViewer", "true")
            appendQueryParameter("responseType", "FLATTENED")
            // The theme is written using its toString(), and a null theme omits the parameter.
            theme?.let { appendQueryParameter("theme", it.toString()) }
            appendQueryParameter("autoTranslateReview", autoTranslateReview.toString())
            if (!vendorItemIds.isNullOrEmpty()) appendQueryParameter("vendorItemIds", vendorItemIds)
        }
        return builder.build().toString()
    }

    /**
     * The base URL is passed through unchanged; getReviewSaveUrlParam supplies the form parameters
     * separately.
     */
    override fun getReviewSaveUrl(): String? = dataSource.getReviewSaveUrl()

    /**
     * Collects the save parameters in a map, so each key appears at most once. Optional values are
     * skipped when they are null or empty.
     */
    override fun getReviewSaveUrlParam(reviewWriteVO: ReviewWriteVO): List<Map.Entry<String, Any>> {
        val mapArray = mutableMapOf<String, Any>().apply {
            // productId and rating are always present. A null productId becomes an empty string,
            // and rating is sent as its string form.
            put("productId", reviewWriteVO.productId ?: "")
            put("rating", reviewWriteVO.rating.toString())

            reviewWriteVO.content?.let { if (it.isNotEmpty()) put("content", it) }
            reviewWriteVO.reviewId?.let { if (it.isNotEmpty()) put("reviewId", it) }
            reviewWriteVO.title?.let { if (it.isNotEmpty()) put("title", it) }
            // Only positive ids are sent; 0 or a negative id counts as absent.
            if (reviewWriteVO.completedOrderVendorItemId > 0) put("completedOrderVendorItemId", reviewWriteVO.completedOrderVendorItemId.toString())
            reviewWriteVO.token?.let { if (it.isNotEmpty()) put("token", it) }
            // Paths are joined with commas under the singular key uploadedFilePath; for example,
            // [a.jpg, b.jpg] becomes "a.jpg,b.jpg".
            reviewWriteVO.uploadedFilePathList?.let { if (it.isNotEmpty()) put("uploadedFilePath", it.joinToString(",")) }

            // These lists are sent as their toString() form, and only when non-empty. Image
            // caption params go under the key attachments.
            if (reviewWriteVO.reviewSurveyAnswers.isNotEmpty()) put("reviewSurveyAnswers", reviewWriteVO.reviewSurveyAnswers.toString())
            if (reviewWriteVO.imageCaptionParams.isNotEmpty()) put("attachments", reviewWriteVO.imageCaptionParams.toString())
            if (reviewWriteVO.videoAttachmentsParams.isNotEmpty()) put("videoAttachments", reviewWriteVO.videoAttachmentsParams.toString())
        }.toMap()

        // Entries are copied in insertion order, so the list keeps the put order above.
        return ArrayList<Map.Entry<String,Any>>().apply { addAll(mapArray.entries) }
    }

    /**
     * Builds the same page-and-size URL as getAdventurerProductListUrl, but from a different base
     * URL.
     */
    override fun getReviewAdventurerUrl(page: Int): String? =
        dataSource.getReviewAdventurerUrl()?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("page", "$page")
                .appendQueryParameter("size", "30")
                .build().toString()
        }

    override fun getReviewDeleteUrl(): String? = dataSource.getReviewDeleteUrl()

    /**
     * A null reviewId gives an empty list, while an empty string is still added as an entry.
     */
    override fun getReviewDeleteUrlParam(reviewId: String?): List<Map.Entry<String, String>> =
        arrayListOf<Map.Entry<String, String>>().apply {
            if (reviewId != null) add(AbstractMap.SimpleEntry("reviewId", reviewId))
        }

    /**
     * market is appended only when non-null, so an empty market still adds "market=".
     */
    override fun getReviewDetailUrl(reviewId: String, market: String?): String? =
        dataSource.getReviewDetailUrl()?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("reviewId", reviewId)
                .apply { if (market != null) appendQueryParameter("market", market) }
                .build().toString()
        }

    /**
     * Unlike getReviewDetailUrl, this also sends productId first and asks for
     * responseType=FLATTENED.
     */
    override fun getReviewDetailWithAdUrl(productId: String, reviewId: String, market: String?): String? =
        dataSource.getReviewDetailWithAdUrl()?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("productId", productId)
                .appendQueryParameter("reviewId", reviewId)
                .apply { if (market != null) appendQueryParameter("market", market) }
                .appendQueryParameter("responseType", "FLATTENED")
                .build().toString()
        }

    override fun getReviewableProductListUrl(page: Int, productId: String?, orderId: String?, vendorItemId: String?, filter: String?): String? =
        // Any given product, order or vendor item id switches to the condition URL
        if (!productId.isNullOrEmpty() || !orderId.isNullOrEmpty() || !vendorItemId.isNullOrEmpty()) {
            dataSource.getReviewableProductListWithConditionUrl()?.let {
                Uri.parse(it).buildUpon()
                    .appendQueryParameter("page", "$page")
                    .apply {
                        // Each id is sent only if it parses to a positive Long. For example,
                        // productId "0" or "abc" selects the condition URL above but adds no
                        // productId, leaving only page.
                        if ((productId?.toLongOrNull() ?: 0) > 0) appendQueryParameter("productId", productId)
                        if ((orderId?.toLongOrNull() ?: 0) > 0) appendQueryParameter("orderId", orderId)
                        if ((vendorItemId?.toLongOrNull() ?: 0) > 0) appendQueryParameter("vendorItemId", vendorItemId)
                    }
                    .build().toString()
            }
        } else {
            // With no ids, the plain list URL carries only page and a non-empty filter.
            dataSource.getReviewableProductListUrl()?.let {
                Uri.parse(it).buildUpon()
                    .appendQueryParameter("page", "$page")
                    .apply { if (!filter.isNullOrEmpty()) appendQueryParameter("filter", filter) }
                    .build().toString()
            }
        }

    /**
     * Passed straight through from the data source, with no parameters added.
     */
    override fun getReviewableProductListWithBulkUrl(): String? =
        dataSource.getReviewableProductListWithConditionBulkUrl()

    /**
     * When the flag is on, a fixed relative path is used; otherwise the data-source URL, which may
     * be null. In either case ?.let appends reviewId to whichever was chosen.
     */
    override fun getSingleReviewUrl(reviewId: String): String? =
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            "/modular/v1/endpoints/12964/v3/review"
        } else {
            dataSource.getSingleReviewUrl()
        }?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter("reviewId", reviewId)
                .build().toString()
        }

    override fun getUpdateVideoStatusUrl(): String? =
        dataSource.getReviewUploadVideoStatusUrl()

    /**
     * Always returns exactly three entries in fixed order, with null arguments sent as empty
     * strings.
     */
    override fun getUpdateVideoStatusUrlParam(reviewId: String?, token: String?, videoAttachments: String?): List<Map.Entry<String, String>> =
        arrayListOf<Map.Entry<String, String>>().apply {
            add(AbstractMap.SimpleEntry("reviewId", reviewId ?: ""))
            add(AbstractMap.SimpleEntry("token", token ?: ""))
            add(AbstractMap.SimpleEntry("videoAttachments", videoAttachments ?: ""))
        }

    /**
     * Always returns a URL. productId is always sent and becomes empty when null, and sourceType
     * is fixed to REVIEW_VIEWER. Other optional strings are added only when non-empty.
     */
    override fun getReviewVideoListUrl(
        productId: String?,
        vendorItemId: String?,
        page: Int,
        roleCode: String?,
        market: String?,
        theme: Theme?,
        autoTranslateReview: Boolean,
        nextPageParam: String?,
        reviewExtraParams: String?
    ): String {
        val builder = Uri.parse(dataSource.getReviewVideoListUrl()).buildUpon().apply {
            appendQueryParameter("productId", productId ?: "")
            if (!vendorItemId.isNullOrEmpty()) appendQueryParameter("vendorItemId", vendorItemId)
            appendQueryParameter("page", "$page")
            if (!roleCode.isNullOrEmpty()) appendQueryParameter("roleCode", roleCode)
            if (!market.isNullOrEmpty()) appendQueryParameter("market", market)
            appendQueryParameter("responseType", "FLATTENED")
            if (!nextPageParam.isNullOrEmpty()) appendQueryParameter("nextPageParam", nextPageParam)
            appendQueryParameter("sourceType", "REVIEW_VIEWER")
            if (!reviewExtraParams.isNullOrEmpty()) appendQueryParameter("reviewExtraParams", reviewExtraParams)
            theme?.let { appendQueryParameter("theme", it.toString()) }
            appendQueryParameter("autoTranslateReview", autoTranslateReview.toString())
        }
        return builder.build().toString()
    }

    /**
     * Takes the same parameters as getReviewVideoListUrl, plus showDesc and vendorItemIds, but
     * returns null when the data source has no URL.
     */
    override fun getAttachedImageListWthAdUrl(
        productId: String?,
        vendorItemId: String?,
        page: Int,
        roleCode: String?,
        market: String?,
        theme: Theme?,
        autoTranslateReview: Boolean,
        nextPageParam: String?,
        reviewExtraParams: String?,
        showDesc: String?,
        vendorItemIds: String?
    ): String? = dataSource.getAttachedImageListUrlWithAd()?.let { url ->
        Uri.parse(url).buildUpon().apply {
            appendQueryParameter("productId", productId ?: "null")
            if (!vendorItemId.isNullOrEmpty()) appendQueryParameter("vendorItemId", vendorItemId)
            appendQueryParameter("page", "$page")
            if (!roleCode.isNullOrEmpty()) appendQueryParameter("roleCode", roleCode)
            if (!market.isNullOrEmpty()) appendQueryParameter("market", market)
            // isNullOrBlank also drops whitespace-only values such as " ", which the isNullOrEmpty
            // checks around it would keep.
            if (!showDesc.isNullOrBlank()) appendQueryParameter("showDesc", showDesc)
            appendQueryParameter("responseType", "FLATTENED")
            if (!nextPageParam.isNullOrEmpty()) appendQueryParameter("nextPageParam", nextPageParam)
            appendQueryParameter("sourceType", "REVIEW_VIEWER")
            if (!reviewExtraParams.isNullOrEmpty()) appendQueryParameter("reviewExtraParams", reviewExtraParams)
            theme?.let { appendQueryParameter("theme", it.toString()) }
            appendQueryParameter("autoTranslateReview", autoTranslateReview.toString())
            if (!vendorItemIds.isNullOrEmpty()) appendQueryParameter("vendorItemIds", vendorItemIds)
        }.build().toString()
    }

    /**
     * vendorId and page are always appended, and roleCode only when non-empty; a missing base URL
     * gives null.
     */
    override fun getSellerAttachedImageListUrl(
        vendorId: String?,
        page: Int,
        roleCode: String?
    ): String? = dataSource.getSellerAttachedImageListUrl()?.let { url ->
        Uri.parse(url).buildUpon()
            .appendQueryParameter("vendorId", vendorId ?: "null")
            .appendQueryParameter("page", page.toString())
            .apply { if (!roleCode.isNullOrEmpty()) appendQueryParameter("roleCode", roleCode) }
            .build().toString()
    }

    /**
     * Always returns a String, and a null productId is sent as an empty "productId=".
     */
    override fun getWritableFilterUrl(productId: String?): String =
        Uri.parse(dataSource.getReviewWritableFilterUrl()).buildUpon()
            .appendQueryParameter("productId", productId ?: "")
            .build().toString()

    /**
     * The flag and the write mode together pick one of four base URLs. For example, flag off with
     * MODE_MODIFY uses getModifyTemplateUrl(), while flag on with any other mode uses the
     * write-template path. A null data-source URL makes the result null.
     */
    override fun getWriteTemplateUrl(
        writeMode: ReviewConstants.ReviewWriteMode,
        productId: String?,
        reviewId: String?
    ): String? =
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            if (writeMode == ReviewConstants.ReviewWriteMode.MODE_MODIFY) {
                "/modular/v1/endpoints/12979/v3/review/modify-template"
            } else {
                "/modular/v1/endpoints/12978/v3/review/write-template"
            }
        } else {
            if (writeMode == ReviewConstants.ReviewWriteMode.MODE_MODIFY) {
                dataSource.getModifyTemplateUrl()
            } else {
                dataSource.getWriteTemplateUrl()
            }
        }?.let { url ->
            Uri.parse(url).buildUpon().apply {
                appendQueryParameter("productId", productId ?: "")
                // reviewId is sent only when modifying, as an empty value if null; write mode
                // carries productId alone.
                if (writeMode == ReviewConstants.ReviewWriteMode.MODE_MODIFY) {
                    appendQueryParameter("reviewId", reviewId ?: "")
                }
            }.build().toString()
        }

    companion object
}
