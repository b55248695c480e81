package com.telvilia.mobile.ads.cachebox

/**
 * 캐시 처리 작업 중 인터럽트 액션을 결정하는 인터페이스
 *
 * 구현체는 인터럽트 처리 로직을 구현하고, {@link #interrupt} 메서드를 통해 처리 결과를 반환합니다.
 */
interface CbPostInterrupter {
    companion object {
        /**
         * 인터럽트 결과 상수 정의
         */
        const val INTERRUPT_NONE = 0
        /**
         * Values returned by the interrupt methods. Any other code should be treated as unknown.
         */
        const val INTERRUPT_SKIP = 1
        const val INTERRUPT_DELAY = 2
        const val INTERRUPT_SHUTDOWN = 3
    }

    /**
     * 시스템 작업 자체가 시작되기 전에 실행되는 전처리 인터럽트입니다.
     *
     * @return 인터럽트 액션
     */
    @Interrupter
    fun interruptBeforeWork(): Int

    /**
     * 주어진 캐시 박스와 아이템 타입에 대한 인터럽트 액션을 반환합니다.
     */
    @Interrupter
    fun interrupt(workTimes: Int, cacheBox: CbCacheBox, cacheItemType: Int): Int

    /**
     * 시스템 작업 자체가 종료된 후에 실행되는 후처리 인터럽트입니다.
     *
     * @param isAllWorkCompleted 모든 작업이 완료되었는지 여부
     * @return 인터럽트 액션 (INTERRUPT_NONE, INTERRUPT_SKIP, INTERRUPT_DELAY, INTERRUPT_SHUTDOWN)
     */
    @Interrupter
    fun interruptAfterWork(isAllWorkCompleted: Boolean): Int {
        return INTERRUPT_NONE // 기본적으로는 후처리 인터럽트 없음
    }

    /**
     * The default is 10,000 ms, i.e. 10 seconds.
     */
    fun getDelayInterval(): Long {
        return 10000L
    }

    /**
     * SOURCE retention means the marker is dropped at compile time. It cannot be seen at runtime
     * or by reflection.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD,
        AnnotationTarget.CLASS,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.TYPE,
        AnnotationTarget.TYPE_PARAMETER
    )
    @MustBeDocumented
    annotation class Interrupter
}
