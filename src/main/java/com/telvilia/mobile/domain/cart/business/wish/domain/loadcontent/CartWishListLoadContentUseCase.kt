/*
 * Declares the wish list content loader as a callable use case that returns an Observable of
 * Response values for one tab and page key. Response is a sealed set of four outcomes, and callers
 * switch on it to show a spinner, render a page, report a failure or treat the request as dropped.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.loadcontent

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.tti.TtiLogger
import io.reactivex.rxjava3.core.Observable

interface CartWishListLoadContentUseCase : UseCase {
    sealed class Response {

        /**
         * Loading(show) toggles a progress indicator, and the implementation emits it with true
         * before a request and with false before either result.
         */
        data class Loading(val show: Boolean) : CartWishListLoadContentUseCase.Response()

        /**
         * Carries one page of list content together with its paging cursor (nextPageReqPosition,
         * nextPageKey), banner, empty-page and logging data. itemList can be null when the
         * requested tab has no entry.
         */
        data class Success(
                val itemList: List<CommonListEntity>?,
                val nextPageReqPosition: Int,
                val nextPageKey: String?,
                val showSimilarWidget: Boolean,
                val wishDiscountBannerInfo: WishDiscountBannerInfoVO?,
                val totalCount: Int,
                val emptyPage: EmptyPageVO?,
                val logging: LoggingVO?,
                val fillTab: FillTabVO?,
                val lastItemId: Long?
        ) : CartWishListLoadContentUseCase.Response()

        /**
         * Signals that no request was sent because the paging state was not usable. It is distinct
         * from Fail, which means a request was made and errored.
         */
        object CancleRequest : CartWishListLoadContentUseCase.Response()

        object Fail : CartWishListLoadContentUseCase.Response()
    }

    /**
     * Each nullable filter takes effect only when its matching should flag is true, and a null
     * value then counts as false.
     */
    operator fun invoke(
            tabId: String?,
            nextKey: String?,
            logger: TtiLogger?,
            source: String?,
            filterOos: Boolean? = null,
            shouldFilterOos: Boolean,
            filterPriceDrop: Boolean? = null,
            shouldFilterPriceDrop: Boolean
    ): Observable<CartWishListLoadContentUseCase.Response>
}
