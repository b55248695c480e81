/*
 * Each acquire adds one and each release subtracts one. The reset passes DEFAULT mode with force =
 * true.
 */
package com.telvilia.mobile.domain.search.presentation.lifecycle

import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository
import com.telvilia.mobile.domain.search.domain.model.ComparisonMode
import javax.inject.Singleton

/**
 * 활성 검색 컨테이너 수를 세어 마지막 컨테이너가 해제될 때 비교 상태를 리셋합니다.
 */
@Singleton
class SearchComparisonStateLifecycleTracker(
    private val repository: ComparisonStateRepository
) {
    private var activeContainerCount = 0

    fun acquire() {
        activeContainerCount++
    }

    fun release(clearViewState: Boolean) {
        activeContainerCount--
        if (clearViewState && activeContainerCount == 0) {
            repository.reset(mode = ComparisonMode.DEFAULT, force = true)
        }
        // The clamp runs after the zero check, so a release at count 0 goes to -1, skips the reset
        // and then returns to 0.
        if (activeContainerCount < 0) activeContainerCount = 0
    }
}
