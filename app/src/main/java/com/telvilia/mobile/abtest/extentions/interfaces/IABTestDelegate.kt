package com.telvilia.mobile.abtest.extentions.interfaces

import android.app.Application
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.extentions.ABTestInfo

/**
 * 코드 대체용 인터페이스
 *
 * @property keyListOfAllAbTest A/B 테스트 등록 Key 리스트
 */
interface IABTestDelegate {
    /**
     * Keys of every A/B test registered with this delegate.
     */
    val keyListOfAllAbTest: List<Int>
    /**
     * A/B 테스트 초기화
     * @param application - 어플리케이션
     * @param abTestInfoList - A/B 테스트 리스트
     * @param checkValidation - 검증 로직 실행 여부
     */
    fun init(application: Application, abTestInfoList: List<ABTestInfo>, checkValidation: Boolean)

    /**
     * A/B 테스트 설정값
     * @param key - A/B 테스트 key
     */
    fun getABTestItem(key: Int): ABTestItem

    /**
     * A/B 테스트 Response 처리
     * @param time - Etag
     * @param result - ABTestItem response 리스트
     */
    fun onGetABListResponse(time: String?, result: List<ABTestItem>?)

    /**
     * Sends the A/B test log for the given key.
     */
    fun trackABData(key: Int)
    fun clearLogHistory()

    /**
     * A/B 테스트 정보
     * @param key - A/B 테스트 key
     */
    fun getABTestInfo(key: Int): ABTestInfo?

    /**
     * A/B 테스트 fallbackOption Key 값
     */
    val fallbackOptionKeys: Set<Int>

    /**
     * A/B 테스트 로깅 조회 동의 항목
     */
    val keyListForOnQueryLogging: List<Int>

    /**
     * 로깅을 하지 않는 ABTestItem 리스트 반환
     */
    fun getAllABTestItemsWithoutLog(): Collection<ABTestItem>
}
