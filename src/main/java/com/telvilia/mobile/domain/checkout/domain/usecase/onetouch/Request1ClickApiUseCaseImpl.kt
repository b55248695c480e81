/*
 * Sends the one-click purchase API request and turns its reply into an OneTouchApiResponse.
 * buildRequestParam reads the request URL, vendor item id, quantity, one-touch post data and extra
 * headers from the landing repository. invoke posts them through the same repository. mapToSingle
 * stores a successful reply's rdata back there with setPurchaseApiV0, so later steps can read it.
 * A missing URL or missing rdata becomes an Error carrying a Throwable rather than a failed
 * Single.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseApiDTO
import com.telvilia.mobile.domain.checkout.util.CheckoutIntentUtil
import io.reactivex.rxjava3.core.Single

class Request1ClickApiUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository,
    private val linkParser: LinkParser
) : Request1ClickApiUseCase {

    companion object {
        const val REQUEST_URL_EMPTY_ERROR = "request_Url_empty_error"
        const val RDATA_MISSING_ERROR_MSG = "rData missing error"
    }

    private fun buildRequestParam(): RequestParam? {
        // 원클릭 구매 요청 URL 이 없으면 null 반환
        val requestUrl = landingRepository.getOneClickPurchaseRequestUrl() ?: return null

        // 새 param 을 만듦
        val newParam: MutableMap<String, Any> = mutableMapOf()

        // VendorItemId 와 Quantity 로 vendorItems 생성
        val vendorItems = CheckoutIntentUtil.createVendorItemList(landingRepository.getVendorItemId().toString(), landingRepository.getQuantity())

        // vendorItems 가 있으면 "vendorItems" 라는 key 로 삽입
        vendorItems?.let {
            newParam["vendorItems"] = it
        }

        // URL query parameters are put after vendorItems, so a URL key named vendorItems replaces
        // the built list.
        val linkParam = requestUrl.let { linkParser.getKeyValuePairsFromParam(it) }

        // Request URL 에서 파라미터로 키/값쌍으로 분해함
        linkParam?.let {
            newParam.putAll(it)
        }

        // 원터치 postData 가 null 이 아니면 이 데이터가 기준 되도록
        var requestBody: Map<String, Any> = newParam
        // When one-touch post data exists it replaces newParam wholesale, so the vendor items and
        // URL parameters above are then not sent.
        landingRepository.getOneTouchPostData()?.postData?.let {
            requestBody = it
        }

        // extraHeader 도 추가해서 RequestParam 결과 생성
        val requestParam = RequestParam(requestUrl, requestBody, landingRepository.getExtraHeaders())
        return requestParam
    }

    override fun invoke(params: Unit): Single<OneTouchApiResponse> {
        val requestParam = buildRequestParam() ?: return Single.just(OneTouchApiResponse.Error(null, Throwable(REQUEST_URL_EMPTY_ERROR)))
        return landingRepository.requestOneClickPurchaseApi(requestParam.requestUri, requestParam.requestParam, requestParam.extraHeaders)
            .flatMap { jsonDTO -> mapToSingle(jsonDTO) }
    }

    private fun mapToSingle(jsonDTO: JsonOneTouchPurchaseApiDTO): Single<OneTouchApiResponse> {
        // An unsuccessful reply carries the DTO and no Throwable; a successful one without rdata
        // is the reverse.
        if (!jsonDTO.isSuccess) {
            return Single.just(OneTouchApiResponse.Error(jsonDTO, null))
        } else {
            // null 검사
            jsonDTO.rdata?.let {
                landingRepository.setPurchaseApiV0(it)
                return Single.just(OneTouchApiResponse.Success(it))
            }?: return Single.just(OneTouchApiResponse.Error(null, Throwable(RDATA_MISSING_ERROR_MSG)))
        }
    }
}
