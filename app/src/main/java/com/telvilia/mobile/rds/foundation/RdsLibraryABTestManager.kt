package com.telvilia.mobile.rds.foundation

/**
 * RDS 에 실험이 필요한 기능들의 ABTest 대상자를 조회하는 역할을 하는 매니저.
 * RDS Library 에서 ABTest 대상자를 조회하기 위해서 사용함.
 */
interface RdsLibraryABTestManager {
    /**
     * True when this key's experimental behaviour should apply.
     */
    fun isABTarget(ab: RdsLibraryABKey): Boolean
}
