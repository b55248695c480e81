/*
 * Sends a one-click purchase recommendation operation through the landing repository and turns the
 * reply into an OperationResult. A successful reply carrying section data replaces the stored
 * landing object and refreshes the one-touch purchase data. When that object is available, it also
 * sends a load-success log. Only then does it read the widgets back for the Success result.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLogRepository

import io.reactivex.rxjava3.core.Single

class Request1ClickPurchaseRecoOperateUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository,
    private val logRepository: OneTouchLogRepository
) : Request1ClickPurchaseRecoOperateUseCase {
    override fun invoke(params: OperationParam): Single<OperationResult> {
        return landingRepository.requestOneClickPurchaseRecoOperate(params.requestUri, params.requestParam).flatMap { jsonResponse ->
            if (jsonResponse.isSuccess) {
                // A successful reply without section data still yields an Error, carrying whatever
                // popup data came back.
                if (jsonResponse.rdata?.sectionData != null) {
                    landingRepository.setLandingVO(jsonResponse.rdata)
                    // Called only after the new landing object has been stored.
                    landingRepository.updateOneTouchPurchaseDataAfterRecoOperation()
                    if (landingRepository.getLandingVO()?.available == true) {
                        logRepository.sendApiLog(landingRepository.getLandingVO()?.directLoggingUrls?.orderFormLoadSuccess)
                    }
                    Single.just(OperationResult.Success(
                            jsonResponse.rdata!!, landingRepository.getRecommendWidget(),
                                landingRepository.getPriceWidget(), jsonResponse.rData?.popupData))
                } else {
                    Single.just(OperationResult.Error(jsonResponse.rdata?.popupData))
                }
            } else {
                // A failed reply maps to an Error with no popup data.
                Single.just(OperationResult.Error(null))
            }
        }
    }
}
