/*
 * Applies a batch of view state changes to one widget in the shared common list, then reports
 * where that widget sits. invoke checks its input and asks the repository to update its items
 * through applyChangesToWidget, which finds the widget and passes it to applyStateChanges. Once
 * that update finishes, findWidgetIndex looks up the widget's position.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.front.datamodel.common.definition.action.ChangeStateVO
import com.telvilia.front.datamodel.common.definition.business.aichat.ChangeUWidgetStatesVO
import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.commonui.rds.renderengine.view.toLegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.addDirtyView
import com.telvilia.mobile.commonui.widget.commonlist.template.replaceCurrentState
import com.telvilia.mobile.domain.search.domain.contract.search.ChangeUWidgetStatesUseCase

import io.reactivex.rxjava3.core.Maybe

class ChangeUWidgetStatesUseCaseImpl(
    private val commonListRepository: CommonListRepository,
) : ChangeUWidgetStatesUseCase {

    override operator fun invoke(updateUWidgetStatesVO: ChangeUWidgetStatesVO): Maybe<*> {
        val wIdgetId = updateUWidgetStatesVO.widgetId
        val newStates = updateUWidgetStatesVO.newStates?.toList()?.takeIf { it.isNotEmpty() }

        // A null or empty widget id, or a null or empty state list, completes empty without
        // touching the repository.
        if (wIdgetId.isNullOrEmpty() || newStates.isNullOrEmpty()) return Maybe.empty<Any>()

        // defer delays the index search until the chain reaches it after the update, so the search
        // runs against the updated list instead of when invoke is called.
        return commonListRepository.updateItems { list ->
            applyChangesToWidget(newStates, wIdgetId, list)
        }.andThen(
            Maybe.defer { findWidgetIndex(wIdgetId) }
        )
    }

    private fun applyChangesToWidget(
        newStates: List<ChangeStateVO>,
        wIdgetId: String,
        list: List<CommonListEntity?>
    ): List<CommonListEntity?> {
        // Only the first matching widget is changed, and the same list is returned, so entries
        // keep their positions.
        list.find {
            it is UWidgetEntity && it.widget?.widgetId == wIdgetId
        }?.let {
            applyStateChanges((it as UWidgetEntity), newStates)
        }

        return list
    }

    // Emits the position of the widget in the common list, or completes empty if it is absent
    private fun findWidgetIndex(wIdgetId: String) =
        commonListRepository.commonList.indexOfFirst {
            it is UWidgetEntity && it.widget?.widgetId == wIdgetId
        }.let {
            if (it != -1) Maybe.just(it) else Maybe.empty()
        }

    private fun applyStateChanges(
        item: UWidgetEntity?,
        newStates: List<ChangeStateVO>?
    ) {
        item?.widget
            ?.toLegoData()
            ?.also { data ->
                newStates
                    ?.toList()
                    ?.takeIf { it.isNotEmpty() }
                    ?.forEach { state ->
                        val id = state.id
                        val newState = state.newState
                        // Entries with a null or empty id or state are skipped, and each applied
                        // id is also marked dirty: for states a:x and b:null, only a is changed
                        // and marked.
                        if (!id.isNullOrEmpty() && !newState.isNullOrEmpty()) {
                            data.replaceCurrentState(id, newState)
                            data.addDirtyView(id)
                        }
                    }
            }
    }
}
