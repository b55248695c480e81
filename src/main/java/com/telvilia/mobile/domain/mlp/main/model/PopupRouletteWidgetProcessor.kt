/*
 * Pulls the first popup or exit-popup roulette out of a widget list and publishes it as an
 * UpdateSpecialWidget view state, so it is shown apart from the list.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

class PopupRouletteWidgetProcessor: WidgetListProcessor {

    private val mutableState: MutableLiveData<WidgetListContract.ViewState> = MutableLiveData()
    override val state: LiveData<WidgetListContract.ViewState>? = mutableState

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity>? {
        val rouletteEntity = findPopupRouletteEntity(widgetList)

        return if (rouletteEntity == null) {
            // With no roulette, the input list itself is returned unchanged.
            widgetList
        } else {
            mutableState.postValue(
                WidgetListContract.ViewState.UpdateSpecialWidget(
                    rouletteEntity
                )
            )

            // Works on a copy, so the caller's list is left as it is; postValue above delivers the
            // state later on the main thread.
            widgetList.toMutableList().apply { remove(rouletteEntity) }
        }
    }

    /**
     * Holds no subscription, so there is nothing to release.
     */
    override fun clear() {

    }

    private fun findPopupRouletteEntity(widgetList: List<CommonListEntity>): RouletteEntity? {
        for (entity in widgetList) {
            if (entity is RouletteEntity && (entity.commonViewType == CommonViewType.POPUP_ROULETTE || entity.commonViewType == CommonViewType.EXIT_POPUP_ROULETTE)) {
                return entity
            }
        }

        return null
    }
}
