package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * class BlacklistEventVO: 블랙리스트 이벤트
 * (다시 보이지 않도록 백그라운드 임시 데이터 저장 정책 수행)
 *
 * @property eventId: id
 * @property timeToLive: 수행 시간
 * @property storageScope: 수행 범위
 *
 */
open class BlacklistEventVO(
    var eventId: String? = null,
    var timeToLive: Long = 0L,
    var storageScope: String? = null
) : Serializable
