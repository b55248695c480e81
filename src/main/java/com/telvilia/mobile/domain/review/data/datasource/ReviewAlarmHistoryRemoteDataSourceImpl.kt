/*
 * Loads the review alarm history list and marks alarm records as checked. Each method sends a GET
 * to a caller-supplied URL and composes the reply through ReviewApiDataHandler into the matching
 * VO. Both requests carry the device user's invalid-token handler. Only the list request also adds
 * the caller's test headers and the abnormal-API validation interceptor.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.AlarmHistoryListVO
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO
import com.telvilia.mobile.domain.review.dto.JsonAlarmHistoryListVO
import com.telvilia.mobile.domain.review.dto.JsonAlarmHistoryVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class ReviewAlarmHistoryRemoteDataSourceImpl(
    private val deviceUser: DeviceUser, // common-module
    private val network: CoupangNetwork, // common-module
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor, // common-module
) : ReviewAlarmRemoteDataSource {
    /**
     * 리뷰 알림 이력 목록을 얻어온다.
     */
    override fun loadReviewAlarmList(
        url: String,
        testRequestHeaders: List<Interceptor<*>>,
    ): Single<AlarmHistoryListVO> {
        // Interceptors are added in the order token handler, test headers, then validator. The
        // adventurer and complete data sources add the validator before the test headers instead.
        return network.get(url, JsonAlarmHistoryListVO::class.java)
            .addInterceptor(deviceUser.invalidTokenHandler)
            .addInterceptors(testRequestHeaders)
            .addInterceptor(apiValidator)
            .build()
            .L0()
            .compose(ReviewApiDataHandler(AlarmHistoryListVO::class))
    }

    /**
     * 리뷰 알림기록을 체크한다.
     *
     * @param url 요청할 Url
     * @return 서버가 반환하는 데이터 중 사용자가 필요한 데이터만을 제공
     */
    override fun requestAlarmChecked(url: String): Single<AlarmHistoryVO> {
        // Only the token handler is attached, and this method takes no test headers.
        return network.get(url, JsonAlarmHistoryVO::class.java)
            .addInterceptor(deviceUser.invalidTokenHandler)
            .build()
            .L0()
            .compose(ReviewApiDataHandler(AlarmHistoryVO::class))
    }
}
