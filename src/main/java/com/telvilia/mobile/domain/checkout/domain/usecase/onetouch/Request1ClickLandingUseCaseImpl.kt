/*
 * Requests the one-click purchase landing and maps its reply to a LandingResult. On success with
 * rdata, a re-landing after signup returns ReLandingSuccess without touching stored state.
 * Otherwise the rdata is saved as the landing VO, one-touch purchase data is reset and a
 * load-success log may be sent. LandingSuccess then bundles the rdata with values read back from
 * the landing and log repositories.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLogRepository
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseDTO
import io.reactivex.rxjava3.core.Single

class Request1ClickLandingUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository,
    private val logRepository: OneTouchLogRepository
) : Request1ClickLandingUseCase {

    private companion object {
        const val RDATA_MISSING_ERROR_MSG = "rData missing error"
    }

    override fun invoke(landingParam: LandingParam): Single<LandingResult> {
        return landingRepository.requestOneClickPurchaseLanding(landingParam.requestUri, landingParam.requestParam, landingParam.interceptor)
            .flatMap { jsonResponse -> mapLandingResponse(jsonResponse, landingParam) }
    }

    private fun mapLandingResponse(
        jsonResponse: JsonOneTouchPurchaseDTO,
        landingParam: LandingParam
    ): Single<LandingResult> {
        if (jsonResponse.isSuccess) {
            jsonResponse.rdata?.let { rData ->
                // 원터치 가입 후 landing 만 재호출하는 경우
                if (landingParam.isAfterWowSignup) {
                    return Single.just(LandingResult.ReLandingSuccess)
                } else {
                    // 수신한 rdata 를 landingVO 로 설정
                    landingRepository.setLandingVO(rData)

                    // 랜딩 성공 후 OneTouchPurchaseData 를 초기화
                    landingRepository.initOneTouchPurchaseData()

                    // Reads the VO just stored; the order-form load log is sent only when it is
                    // marked available.
                    if (landingRepository.getLandingVO()?.available == true) {
                        logRepository.sendApiLog(landingRepository.getLandingVO()?.directLoggingUrls?.orderFormLoadSuccess)
                    }

                    // 랜딩 결과 전달
                    return Single.just(LandingResult.LandingSuccess(
                        rData,
                        logRepository.pageViewCount,
                        landingRepository.getSource(),
                        landingRepository.getCheckoutRequestUrl(),
                        landingRepository.getDataList(),
                        landingRepository.getCheckoutPostData(),
                        landingRepository.getFixedDataList(), false, landingRepository.getPopupLoyaltyScheme()
                    ))
                }
            } ?: return Single.just(LandingResult.Error(null, Throwable(RDATA_MISSING_ERROR_MSG)))
        } else {
            // A failed reply passes the response DTO with a null Throwable, unlike the
            // missing-rdata case, which has no DTO.
            return Single.just(LandingResult.Error(jsonResponse, null))
        }
    }
}
