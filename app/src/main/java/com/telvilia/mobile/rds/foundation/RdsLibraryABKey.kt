package com.telvilia.mobile.rds.foundation

/**
 * RDS 의 각 기능별 ABTest 정의를 위한 Key
 */
interface RdsLibraryABKey {
    /**
     * Each tested feature is a singleton object passed to isABTarget.
     */
    object FixPopupLongContent : RdsLibraryABKey
}
