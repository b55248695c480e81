package com.telvilia.mobile.abtest.extentions.interfaces

import android.app.Application
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.extentions.ABTestInfo

/**
 * A/B 테스트 Manager 클래스 Interface
 *
 * A/B 테스트에서 쓰일 매니저 클래스.
 */
interface IABTestManager {

    /**
     * keyListOfAllAbTest의 전체 아이템을 반환합니다.
     */
    val allABTestItemsWithoutLog: Collection<ABTestItem>

    /**
     * 발급받은 A/B 테스트 항목 데이터를 가져옵니다.
     */
    val keyListOfAllAbTest: List<Int>

    /**
     * A/B 테스트 로깅 조회 동의 리스트
     */
    val keyListForOnQueryLogging: List<Int>

    /**
     * 사용 중인 모든 APP, USER LifeCycle A/B테스트 항목들의 fallbackOption 을 찾아 가지고 있습니다.
     */
    fun initFallbackOptionKeys()

    /**
     * A/B 테스트 초기화
     * @param application - 어플리케이션
     * @param abTestInfoList - A/B 테스트 리스트
     * @param checkValidation - 검증 로직 실행 여부
     */
    fun initWithABTestInfo(application: Application, abTestInfoList: List<ABTestInfo>, checkValidation: Boolean)

    /**
     * ABTestItem을 대응하는 Value로 변경한다.
     *
     * @param item - A/B 테스트 항목
     */
    fun changeToValue(item: ABTestItem): ABTestInfo.Value

    /**
     * A 그룹 인지 판별합니다.
     *
     * @param key - A/B 테스트 key
     */
    fun isA(key: Int): Boolean

    /**
     * B 그룹 인지 판별합니다.
     *
     * @param key - A/B 테스트 key
     */
    fun isB(key: Int): Boolean

    /**
     * C 그룹 인지 판별합니다.
     *
     * @param key - A/B 테스트 key
     */
    fun isC(key: Int): Boolean

    /**
     * D 그룹 인지 판별합니다.
     *
     * @param key - A/B 테스트 key
     */
    fun isD(key: Int): Boolean

    /**
     * E 그룹 인지 판별합니다.
     *
     * @param key - A/B 테스트 key
     */
    fun isE(key: Int): Boolean

    /**
     * F 그룹 인지 판별합니다.
     *
     * @param key - A/B 테스트 key
     */
    fun isF(key: Int): Boolean

    /**
     * G 그룹 인지 판별합니다.
     *
     * @param key - A/B 테스트 key
     */
    fun isG(key: Int): Boolean

    /**
     * 실험에 참여하고 있지 않은것을 판별합니다.
     * 실험 등록이 되어있지 않으면, N/A 그룹을 반환합니다.
     *
     * @param key - A/B 테스트 key
     * @return NA Group check
     */
    fun isNotApplicable(key: Int): Boolean

    /**
     * 실제 변경된 값을 가져옵니다.
     *
     * @param key - A/B 테스트 key
     */
    fun getValue(key: Int): ABTestInfo.Value

    /**
     * key에 대한 실제 적용되는 옵션을 가져옵니다.
     * @param key - A/B 테스트 key
     */
    fun getOption(key: Int): String

    /**
     * key에 대한 A/B 테스트의 DTO를 가져옵니다.
     * @param key - A/B 테스트 key
     */
    fun getABTestInfo(key: Int): ABTestInfo?

    /**
     * A/B 테스트 Response 처리
     * @param time - Etag
     * @param result - ABTestItem response 리스트
     */
    fun onGetABListResponse(time: String?, result: List<ABTestItem>?)

    /**
     * A/B 테스트 로그를 전송합니다.
     * @param key - ABTestKey
     */
    fun trackABData(key: Int)
}
