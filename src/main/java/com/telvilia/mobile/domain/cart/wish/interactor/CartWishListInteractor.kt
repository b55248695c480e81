package com.telvilia.mobile.domain.cart.wish.interactor

import com.telvilia.mobile.domain.cart.wish.vo.WishListParamsDTO
import com.telvilia.mobile.tti.TtiLogger

/**
 * A cancelled request, or a requestWishList call skipped because one is still running, calls
 * neither onSuccess nor onFail, so callers cannot count on a callback.
 */
interface CartWishListInteractor {
    /**
     * url로부터 wish list를 로딩, 완료 시 onSuccess를 불러준다.
     * @param url loading할 url
     * @param logger tti를 위한 logger
     * @param onSuccess 성공시 콜백
     * @param onFail 실패시 콜백
     */
    fun reloadWishList(url: String, logger: TtiLogger?, payload: WishListParamsDTO?, onSuccess: ((Any) -> Unit), onFail: (() -> Unit))
    /**
     * 진행 중인 요청을 취소한다.
     */
    fun cancel()

    /**
     * url로부터 wish list를 로딩 (Progress바 없는 버전), 완료 시 onSuccess를 불러준다.
     * (진행 중인 요청이 있으면 새로 요청하지 않는다.)
     * @param url loading할 url
     * @param logger tti를 위한 logger
     * @param onSuccess 성공시 콜백
     * @param onFail 실패시 콜백
     */
    fun requestWishList(url: String, logger: TtiLogger?, payload: WishListParamsDTO?, onSuccess: ((Any) -> Unit), onFail: (() -> Unit))
}
