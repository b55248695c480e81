package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDropdownVO
import java.util.concurrent.atomic.AtomicLong

/**
 * [data] 현재 Vo
 * [selectedItemName] 선택된 아이템 이름
 * [children] 하위 아이템
 * [isError] 에러 여부
 * [isLoading] 로딩 여부
 * */
internal data class FindingVehicleFromModelData(val data: FindingVehicleDropdownVO, val selectedItemName: String?, val children: List<FindingVehicleDropdownVO>, val isError: Boolean, val isLoading: Boolean) {

    // key 기준으로 stable id를 공유
    companion object {
        private val idCounter = AtomicLong()
        private val idCache = mutableMapOf<String, Long>()
    }

    /**
     * The first access for a key takes the next counter value. Any later instance with that key
     * gets the same id, even with different flags. Keys "a", "b", "a" give 0, 1, 0. The cache is
     * never cleared.
     */
    val stableId: Long
        get() = idCache.getOrElse(data.key) { idCounter.getAndIncrement().apply {
            idCache[data.key] = this
        } }
}
