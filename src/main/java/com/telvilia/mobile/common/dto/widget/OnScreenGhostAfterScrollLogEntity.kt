package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO

/**
 * 화면 등장 후 스크롤 뒤 Impression 로그 전송을 위한 마킹용 데이터 Entity
 */
data class OnScreenGhostAfterScrollLogEntity @JvmOverloads constructor(val logging: LoggingVO? = null) : CommonListEntity {

    /**
     * CommonViewTypeEntity 가 화면에 등장한 케이스인지 마킹.
     */
    var isShown = false

    /**
     * 스크롤 발생 여부 marking
     */
    var isScrolled = false

    /**
     * 사용자의 스크롤 전인지 후인지 marking 을 위한 플래그. 최초에는 false 상태.
     */
    var isReadyToCheckedScrolled = false

    /**
     * 스크롤 후 로깅을 보냈는지 마킹. (중복 로깅 방지)
     */
    var isLoggerSentAfterScroll = false

    /**
     * The view type is fixed and does not depend on `logging`.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.ON_SCREEN_GHOST_LOG_AFTER_SCROLL

    override fun isUsingLoggingManager(): Boolean = true

    /**
     * The data class hashCode covers only `logging`, so entities with equal or null logging share
     * this id. The mutable flags never change it.
     */
    override fun getLoggingUniqueId(): String = hashCode().toString()

}
