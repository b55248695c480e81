/*
 * Requests wish ads for a bottom sheet by handing the parameter map to the repository unchanged
 * and returning its Observable.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.WishAdsRepository
import io.reactivex.rxjava3.core.Observable

class GetWishAdsBottomSheetUseCaseImpl(private val repository: WishAdsRepository) :
    GetWishAdsBottomSheetUseCase {

    override operator fun invoke(params: Map<*, *>): Observable<*> = repository.getWishAds(params)
}
