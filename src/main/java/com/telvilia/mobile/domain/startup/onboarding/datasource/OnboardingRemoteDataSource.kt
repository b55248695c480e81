/*
 * Fetches onboarding content in three steps. The endpoint comes from OnboardingUriBuilder, the
 * request goes through CoupangNetwork, and validateAndExtractData checks each
 * JsonOnboardingResponse and unwraps it into an OnboardingDataVO. Failures are expressed as the
 * ApiError types, either returned at once as Single.error or thrown from the response mapping.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker
import com.telvilia.mobile.domain.startup.onboarding.model.JsonOnboardingResponse
import com.telvilia.mobile.domain.startup.onboarding.model.OnboardingDataVO
import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingDataSource
import io.reactivex.rxjava3.core.Single

/**
 * 온보딩 원격 데이터 소스
 * CoupangNetwork를 사용하여 온보딩 API를 호출
 */
class OnboardingRemoteDataSource(
    private val network: CoupangNetwork,
    private val uriBuilder: OnboardingUriBuilder,
    private val availabilityChecker: OnboardingAvailabilityChecker,
) : OnboardingDataSource {
    override fun getOnboardingData(): Single<OnboardingDataVO> {
        val endpoint: String? = uriBuilder.get()

        // A null endpoint, which the builder returns when it has no URI template, fails at once
        // with EmptyEndPoint and sends no request.
        if (endpoint == null) {
            return Single.error(ApiError.EmptyEndPoint("Empty api endpoint"))
        }

        return network
            .get(endpoint, JsonOnboardingResponse::class.java)
            .wrapByError(true)
            .throttleFirst()
            .m0 { e: JsonOnboardingResponse -> validateAndExtractData(e) }
            .L0()
    }

    /**
     * 이름: validateAndExtractData()
     * 역할: 응답 검증 + 온보딩 표시 플래그 설정 + 데이터 추출
     */
    @Throws(ApiError.DataNotAvailable::class, ApiError.RequestFailed::class)
    private fun validateAndExtractData(response: JsonOnboardingResponse): OnboardingDataVO {
        // The success flag is checked first, so a failed response never marks onboarding as
        // displayed. The error message carries the response rCode.
        if (!response.isSuccess) {
            throw ApiError.RequestFailed("Request Failed with " + response.getrCode())
        }

        // With the new onboarding flag on, the displayed mark is set before rData is checked, so a
        // successful response with no data still records onboarding as shown.
        if (CommonABTestMap.isNewOnboardingEnabled()) {
            availabilityChecker.setOnboardingDisplayed()
        }

        return response.rData ?: throw ApiError.DataNotAvailable("No data received")
    }
}
