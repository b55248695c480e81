package com.telvilia.mobile.domain.share.common.model

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO

/**
 * Implementations report the result of each link request through the Callback passed with that
 * request.
 */
interface AffiliateMarketingInterface {
    /**
     * 어필리에이트 마켓팅을 위한 링크요청
     * @param url 상품 url
     * @param requestParams 요청 파라메터
     * @param title 상품명
     * @param callback(onSuccess 처리)
     */
    fun requestMarketingLink(url: String, requestParams: Map<String, String>?, title: String?, callback: Callback?)

    /**
     * 어필리에이트 마켓팅을 위한 링크요청
     * @param url 상품 url
     * @param productId 상품키
     * @param itemId 아이템키
     * @param vendorItemId
     * @param callback(onSuccess 처리)
     */
    fun requestMarketingLink(url: String, productId: Long, itemId: Long, vendorItemId: Long, callback: Callback?)

    fun cancel()

    /**
     * onSuccess2 takes a nullable response, so success does not guarantee that link data is
     * present.
     */
    interface Callback {
        /**
         * 데이터 처리 성공
         * @param response 결과 정보
         */
        fun onSuccess2(response: AffiliateMarketingVO?)

        /**
         * 데이터 처리 실패
         */
        fun onFailure()
    }
}
