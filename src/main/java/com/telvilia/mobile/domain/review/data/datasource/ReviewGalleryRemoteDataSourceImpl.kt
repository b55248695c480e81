/*
 * Fetches review image galleries, seller-attached image lists and review video galleries as RxJava
 * Singles. The image and video gallery methods read the same A/B flag on every call. When it is
 * on, they build a modular page path and add only the parameters that hold values. They then map
 * the response into the legacy result type, renaming fields along the way. When it is off,
 * ReviewUrlProvider supplies the URL. Every request attaches the invalid-token handler, then the
 * validation interceptor, then the caller's interceptors, in that order.
 */
package com.telvilia.mobile.domain.review.data.datasource

import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewImageListVO
import com.telvilia.mobile.domain.review.dto.JsonReviewImageListWithAdNewVO
import com.telvilia.mobile.domain.review.dto.JsonReviewImageListWithAdVO
import com.telvilia.mobile.domain.review.dto.JsonReviewVideoListWithAdNewVO
import com.telvilia.mobile.domain.review.dto.JsonReviewVideoListWithAdVO
import com.telvilia.mobile.domain.review.dto.ReviewImageListVO
import com.telvilia.mobile.domain.review.dto.ReviewImageListWithAdNewVO
import com.telvilia.mobile.domain.review.dto.ReviewImageListWithAdVO
import com.telvilia.mobile.domain.review.dto.ReviewVideoListWithAdNewVO
import com.telvilia.mobile.domain.review.dto.ReviewVideoListWithAdVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import io.reactivex.rxjava3.core.Single

class ReviewGalleryRemoteDataSourceImpl(
    private val reviewUrlProvider: ReviewUrlProvider,
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val validationInterceptor: EcommerceAbnormalApiValidationInterceptor,
) : ReviewGalleryRemoteDataSource {
    /**
     * Most string parameters are optional: null or empty values are left out of the query. page
     * and autoTranslateReview are always sent.
     */
    override fun loadReviewAttachedImageListWithAd(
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
        vendorItemIds: String?,
        interceptors: List<Interceptor>
    ): Single<*> {
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            // Example: productId "123", page 1, autoTranslateReview false and all other values
            // null gives
            // "/modular/v1/pages/10101/rlp/carousel/image-gallery?productId=123&page=1&responseType=FLATTENED&sourceType=REVIEW_VIEWER&autoTranslateReview=false".
            // Values are URL-encoded by Uri.Builder.
            val builder = Uri.parse("/modular/v1/pages/10101/rlp/carousel/image-gallery").buildUpon().apply {
                if (!productId.isNullOrEmpty()) {
                    appendQueryParameter("productId", productId)
                }
                if (!vendorItemId.isNullOrEmpty()) {
                    appendQueryParameter("vendorItemId", vendorItemId)
                }
                // page is appended with no range check, so 0 or a negative number is sent as-is.
                appendQueryParameter("page", page.toString())
                if (!roleCode.isNullOrEmpty()) {
                    appendQueryParameter("roleCode", roleCode)
                }
                if (!market.isNullOrEmpty()) {
                    appendQueryParameter("market", market)
                }
                // Only showDesc uses isNullOrBlank, so a whitespace-only value is dropped here.
                // The same input for another parameter, such as market, would still be sent.
                if (!showDesc.isNullOrBlank()) {
                    appendQueryParameter("showDesc", showDesc)
                }
                if (!nextPageParam.isNullOrEmpty()) {
                    appendQueryParameter("nextPageParam", nextPageParam)
                }
                if (!reviewExtraParams.isNullOrEmpty()) {
                    appendQueryParameter("reviewExtraParams", reviewExtraParams)
                }
                // responseType and sourceType are fixed values on this path and do not depend on
                // any argument.
                appendQueryParameter("responseType", "FLATTENED")
                appendQueryParameter("sourceType", "REVIEW_VIEWER")
                // theme is sent as its toString() form, and only when it is non-null.
                theme?.let { appendQueryParameter("theme", it.toString()) }
                // Sent as "true" or "false" on every call, never omitted.
                appendQueryParameter("autoTranslateReview", autoTranslateReview.toString())
                if (!vendorItemIds.isNullOrEmpty()) {
                    appendQueryParameter("vendorItemIds", vendorItemIds)
                }
            }
            val sampImageListWithAdUrl = builder.build().toString()

            // After the handler, the map copies the new response into ReviewImageListWithAdVO.
            // reviewImageGalleryLanding becomes reviewImageListWithAdLanding,
            // reviewImageListModuleV2 becomes reviewImageList, and filterOptionsSDUI and
            // bottomButtonList keep their names.
            return network.get(sampImageListWithAdUrl, JsonReviewImageListWithAdNewVO::class.java)
                .addInterceptor(deviceUser.invalidTokenHandler)
                .addInterceptor(validationInterceptor)
                .addInterceptors(interceptors)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewImageListWithAdNewVO::class))
                .map {
                    ReviewImageListWithAdVO(
                        filterOptionsSDUI = it.filterOptionsSDUI,
                        reviewImageListWithAdLanding = it.reviewImageGalleryLanding,
                        reviewImageList = it.reviewImageListModuleV2,
                        bottomButtonList = it.bottomButtonList
                    )
                }
        } else {
            // A null or empty provider URL returns EmptyUrlError instead of making a request.
            val sampImageListWithAdUrl = reviewUrlProvider.getAttachedImageListWthAdUrl(
                productId, vendorItemId, page, roleCode, market, theme, autoTranslateReview, nextPageParam,
                reviewExtraParams, showDesc, vendorItemIds
            ).takeUnless { it.isNullOrEmpty() }
                ?: return Single.error(EmptyUrlError())

            return network.get(sampImageListWithAdUrl, JsonReviewImageListWithAdVO::class.java)
                .addInterceptor(deviceUser.invalidTokenHandler)
                .addInterceptor(validationInterceptor)
                .addInterceptors(interceptors)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewImageListWithAdVO::class))
        }
    }

    /**
     * There is no flag branch here: the URL always comes from the provider. A null or empty result
     * ends in EmptyUrlError.
     */
    override fun loadSellerReviewAttachedImageList(
        productId: String?, page: Int, roleCode: String?,
        interceptors: List<Interceptor>
    ): Single<*> {
        val sellerReviewImageList = reviewUrlProvider.getSellerAttachedImageListUrl(productId, page, roleCode)
            .takeUnless { it.isNullOrEmpty() }
            ?: return Single.error(EmptyUrlError())

        // The response is read as JsonReviewImageListVO, and ReviewImageListVO is the class given
        // to the data handler.
        return network.get(sellerReviewImageList, JsonReviewImageListVO::class.java)
            .addInterceptor(deviceUser.invalidTokenHandler)
            .addInterceptor(validationInterceptor)
            .addInterceptors(interceptors)
            .build()
            .L0()
            .compose(ReviewApiDataHandler(ReviewImageListVO::class))
    }

    /**
     * Mirrors the image gallery method but takes no showDesc or vendorItemIds. On the flag path,
     * the mapped result carries no filter options.
     */
    override fun loadReviewVideoList(
        productId: String?,
        vendorItemId: String?,
        page: Int,
        roleCode: String?,
        market: String?,
        theme: Theme?,
        autoTranslateReview: Boolean,
        nextPageParam: String?,
        reviewExtraParams: String?,
        interceptors: List<Interceptor>
    ): Single<*> {
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            // The query follows the same rules as the image gallery: optional strings are added
            // only when non-empty, page and autoTranslateReview are always added, and the fixed
            // responseType and sourceType are appended.
            val builder = Uri.parse("/modular/v1/pages/10102/rlp/carousel/video-gallery").buildUpon().apply {
                if (!productId.isNullOrEmpty()) {
                    appendQueryParameter("productId", productId)
                }
                if (!vendorItemId.isNullOrEmpty()) {
                    appendQueryParameter("vendorItemId", vendorItemId)
                }
                appendQueryParameter("page", page.toString())
                if (!roleCode.isNullOrEmpty()) {
                    appendQueryParameter("roleCode", roleCode)
                }
                if (!market.isNullOrEmpty()) {
                    appendQueryParameter("market", market)
                }
                if (!nextPageParam.isNullOrEmpty()) {
                    appendQueryParameter("nextPageParam", nextPageParam)
                }
                if (!reviewExtraParams.isNullOrEmpty()) {
                    appendQueryParameter("reviewExtraParams", reviewExtraParams)
                }
                appendQueryParameter("responseType", "FLATTENED")
                appendQueryParameter("sourceType", "REVIEW_VIEWER")
                theme?.let { appendQueryParameter("theme", it.toString()) }
                appendQueryParameter("autoTranslateReview", autoTranslateReview.toString())
            }
            val sampVideoListUrl = builder.build().toString()

            // The map renames reviewVideoGalleryLanding to reviewVideoListWithAdLanding and
            // reviewVideoListModuleV2 to reviewVideoList, and keeps bottomButtonList, producing
            // ReviewVideoListWithAdVO.
            return network.get(sampVideoListUrl, JsonReviewVideoListWithAdNewVO::class.java)
                .addInterceptor(deviceUser.invalidTokenHandler)
                .addInterceptor(validationInterceptor)
                .addInterceptors(interceptors)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewVideoListWithAdNewVO::class))
                .map {
                    ReviewVideoListWithAdVO(
                        reviewVideoListWithAdLanding = it.reviewVideoGalleryLanding,
                        reviewVideoList = it.reviewVideoListModuleV2,
                        bottomButtonList = it.bottomButtonList
                    )
                }
        } else {
            // The provider's URL is passed straight to the request, so there is no takeUnless or
            // EmptyUrlError step on this path.
            val sampImageListWithAdUrl = reviewUrlProvider.getReviewVideoListUrl(
                productId, vendorItemId, page, roleCode, market, theme, autoTranslateReview, nextPageParam,
                reviewExtraParams
            )
            return network.get(sampImageListWithAdUrl, JsonReviewVideoListWithAdVO::class.java)
                .addInterceptor(deviceUser.invalidTokenHandler)
                .addInterceptor(validationInterceptor)
                .addInterceptors(interceptors)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewVideoListWithAdVO::class))
        }

    }
}
