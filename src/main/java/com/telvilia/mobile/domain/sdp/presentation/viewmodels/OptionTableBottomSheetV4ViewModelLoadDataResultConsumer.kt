/*
 * Result callback for loading the option table. It shows the popup only when the result has both a
 * header and an entityList. If either one is null, it switches the view model to Fallback with the
 * three strings it was given.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReplacedOptionTablePopup
import com.telvilia.mobile.domain.sdp.presentation.viewstate.OptionTablePopupViewState
import io.reactivex.rxjava3.functions.Consumer

internal class OptionTableBottomSheetV4ViewModelLoadDataResultConsumer(
    private val viewModel: OptionTableBottomSheetV4ViewModel,
    private val errorTitle: String,
    private val errorMessage: String,
    private val errorAction: String
) : Consumer<ReplacedOptionTablePopup> {

    override fun accept(result: ReplacedOptionTablePopup) {
        handleResult(result)
    }

    private fun handleResult(result: ReplacedOptionTablePopup) {
        result.header?.let {
            result.entityList?.let {
                // Both parts are present, so the ShowPopup state is set directly on the internal
                // viewState.
                viewModel.viewState.value = OptionTablePopupViewState.ShowPopup(OpenBottomSheetVO(), null, null)
            } ?: run {
                viewModel.showFallback(errorTitle, errorMessage, errorAction)
            }
        } ?: run {
            viewModel.showFallback(errorTitle, errorMessage, errorAction)
        }
    }
}
