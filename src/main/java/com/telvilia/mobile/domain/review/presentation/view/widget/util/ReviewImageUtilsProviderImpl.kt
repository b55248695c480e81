/*
 * Implements ReviewImageUtilsProvider by passing the provider, URL list and resize width unchanged
 * to ReviewImageUtils.getCacheFileObservable and returning its Observable.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.util

import com.telvilia.mobile.domain.review.util.ReviewCacheFileProvider
import io.reactivex.rxjava3.core.Observable

class ReviewImageUtilsProviderImpl : ReviewImageUtilsProvider {
    override fun getImageFileObservable(
        provider: ReviewCacheFileProvider,
        imageUrls: MutableList<String?>?,
        resizeWidth: Int
    ): Observable<*> =
        ReviewImageUtils.getCacheFileObservable(provider, imageUrls, resizeWidth)
}
