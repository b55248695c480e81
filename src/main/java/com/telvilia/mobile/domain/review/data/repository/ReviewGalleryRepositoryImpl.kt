/*
 * Forwards review media list requests straight to the remote data source, with no caching or
 * transformation, and returns whatever the data source returns.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewGalleryRemoteDataSource
import com.telvilia.mobile.platform.rds.theme.Theme

class ReviewGalleryRepositoryImpl(private val remoteDataSource: ReviewGalleryRemoteDataSource) :
    ReviewGalleryRepository {

    /**
     * Every argument, including sellerReviewId and itemId, passes through in the same order to the
     * with-ad variant of the image list call.
     */
    override fun loadReviewAttachedImageList(
        productId: String?, vendorItemId: String?, page: Int,
        sortType: String?, ratingFilter: String?,
        theme: Theme?, isFirst: Boolean, sellerReviewId: String?,
        itemId: String?, entrySourceCode: String?, psrVendorItemId: String?,
        interceptors: List<*>
    ) = remoteDataSource.loadReviewAttachedImageListWithAd(
        productId, vendorItemId, page, sortType, ratingFilter,
        theme, isFirst, sellerReviewId, itemId, entrySourceCode, psrVendorItemId, interceptors
    )

    /**
     * Takes the same arguments as the image list except sellerReviewId and itemId.
     */
    override fun loadReviewAttachedVideoList(
        productId: String?, vendorItemId: String?, page: Int,
        sortType: String?, ratingFilter: String?,
        theme: Theme?, isFirst: Boolean,
        entrySourceCode: String?, psrVendorItemId: String?,
        interceptors: List<*>
    ) = remoteDataSource.loadReviewVideoList(
        productId, vendorItemId, page, sortType, ratingFilter,
        theme, isFirst, entrySourceCode, psrVendorItemId, interceptors
    )

    /**
     * Seller-review images are requested by psrVendorItemId, page and sortType only.
     */
    override fun loadSellerReviewAttachedImageList(
        psrVendorItemId: String?,
        page: Int, sortType: String?,
        interceptors: List<*>
    ) = remoteDataSource.loadSellerReviewAttachedImageList(
        psrVendorItemId, page, sortType, interceptors
    )
}
