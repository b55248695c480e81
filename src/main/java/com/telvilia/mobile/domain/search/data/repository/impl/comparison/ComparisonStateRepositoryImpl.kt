/*
 * Holds the comparison selection as an immutable ComparisonState in a BehaviorSubject, plus a
 * stack of visited page ids. Most public methods pass a pure function to updateState, which emits
 * only when the result differs. reset skips that check and always emits. The page history is
 * separate and only reports whether a visit moves forward, goes back or stays on the same page.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.comparison

import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository
import com.telvilia.mobile.domain.search.domain.model.ComparisonMode
import com.telvilia.mobile.domain.search.domain.model.ComparisonProduct
import com.telvilia.mobile.domain.search.domain.model.ComparisonState
import com.telvilia.mobile.domain.search.domain.model.NavigationState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ComparisonStateRepositoryImpl : ComparisonStateRepository {

    /**
     * Visited page ids in order, newest last. Only updatePageHistory and reset with clearHistory
     * change it.
     */
    private val pageHistory: ArrayDeque<String> = ArrayDeque()

    private val stateSubject = BehaviorSubject.createDefault(ComparisonState())

    private fun removeProduct(
        vendorItemId: String,
        currentState: ComparisonState
    ): ComparisonState {
        return if (currentState.items[vendorItemId] != null) {
            currentState.copy(
                items = currentState.items - vendorItemId
            )
        } else {
            currentState
        }
    }

    /**
     * Removes an already selected id, or adds it as selected while under maxSelections.
     * onSelectionChanged fires only when the state changes: true on add, false on remove.
     */
    private fun toggleProduct(
        vendorItemId: String,
        imageUrl: String?,
        categoryId: Long,
        currentState: ComparisonState,
        onSelectionChanged: (isSelected: Boolean) -> Unit
    ): ComparisonState {
        return if (currentState.items.containsKey(vendorItemId)) {
            onSelectionChanged(false)
            currentState.copy(
                items = currentState.items - vendorItemId
            )
        } else {
            if (currentState.countSelected() >= currentState.maxSelections) {
                currentState // 최대 선택 개수를 초과하면 상태를 변경하지 않습니다.
            } else {
                onSelectionChanged(true)
                currentState.copy(
                    items = currentState.items + (vendorItemId to ComparisonProduct(vendorItemId, imageUrl, categoryId, true))
                )
            }
        }
    }

    private fun withMode(mode: ComparisonMode, state: ComparisonState) = state.copy(mode = mode)

    /**
     * Falls back to a default state, applies the function, and emits only when the result is not
     * equal to the input. Returning the same or an equal state is therefore a silent no-op.
     */
    private fun updateState(function: (ComparisonState) -> ComparisonState) {
        val value = stateSubject.value ?: ComparisonState()
        val function = function(value)
        if (value == function) return

        stateSubject.onNext(function)
    }

    override fun deselectItem(vendorItemId: String) {
        updateState { removeProduct(vendorItemId, it) }
    }

    override fun getSelectedItemCategory(): Long? {
        val value = stateSubject.value ?: return null
        return value.selectedProducts.firstOrNull()?.categoryId
    }

    override fun observeState(): Flowable<ComparisonState> = stateSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun reset(mode: ComparisonMode, clearHistory: Boolean) {
        if (clearHistory) pageHistory.clear()
        stateSubject.onNext(ComparisonState(mode = mode))
    }

    /**
     * The callback runs synchronously inside updateState, so the flag is final when returned. It
     * stays false on removal or when the selection limit blocks the add.
     */
    override fun toggleItem(vendorItemId: String, categoryId: Long, imageUrl: String?): Boolean {
        var isAddComparable = false

        updateState { toggleProduct(vendorItemId, imageUrl, categoryId, it) { isAddComparable = it } }

        return isAddComparable
    }

    override fun updateMode(mode: ComparisonMode) {
        updateState { withMode(mode, it) }
    }

    /**
     * Example with history [A, B, C]: visiting C returns SAME. Visiting A pops C and B, leaves [A]
     * and returns BACK. Visiting D appends it and returns FORWARD. On an empty history the id is
     * stored and INITIAL is returned.
     */
    override fun updatePageHistory(pageId: String): NavigationState {
        val lastKey = pageHistory.lastOrNull()
        if (lastKey == null) {
            pageHistory.addLast(pageId)
            return NavigationState.INITIAL
        }

        return when {
            lastKey == pageId -> NavigationState.SAME
            else -> {
                // 만약 pageKey가 기존의 히스토리에 있는 경우, 그 뒤의 히스토리 데이터를 삭제
                val lastKeyIndex = pageHistory.indexOf(pageId)
                // The last entry differs from pageId here, so any found index lies before the end.
                // The else branch therefore runs only for ids not yet in history, and entries
                // never repeat.
                if (lastKeyIndex != -1 && lastKeyIndex < pageHistory.size - 1) {
                    while (pageHistory.lastOrNull() != pageId) {
                        // pageKey 이후의 데이터를 삭제합니다.
                        pageHistory.removeLastOrNull() ?: break
                    }
                    NavigationState.BACK
                } else {
                    // pageKey가 히스토리에 없는 경우, 새로운 페이지 추가
                    pageHistory.addLast(pageId)
                    NavigationState.FORWARD
                }
            }
        }
    }
}
