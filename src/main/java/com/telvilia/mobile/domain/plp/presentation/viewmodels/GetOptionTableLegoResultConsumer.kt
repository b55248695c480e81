/*
 * Turns the outcome of a GetOptionTableUseCase call into a UI reaction for a lego widget item.
 * When the result is a GetOptionTableResponse, it sets a ShowOptionTableBottomSheetFromLego state
 * on the view model's LiveData. That state is built from the given sheet's header, footer and
 * container, with the content replaced by the fetched option list, and the click log is sent after
 * it. Any other result falls back to adding the item to the cart directly and sends the fallback
 * log instead, so no sheet is shown.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetLocalContentVO
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Consumer

internal class GetOptionTableLegoResultConsumer(
    private val openBottomSheet: OpenBottomSheetVO,
    private val viewModel: ProductListViewModel,
    private val productInfo: OptionTableProductInfoVO,
    private val item: RdsProductUnitWidgetEntity,
    private val logging: LoggingVO,
    private val fallbackLogging: LoggingVO,
) : Consumer<GetOptionTableUseCase.Result> {
    override fun accept(result: GetOptionTableUseCase.Result) {
        when (result) {
            is GetOptionTableUseCase.Result.GetOptionTableResponse -> {
                // Assigning value goes through MutableLiveData.setValue, which must run on the
                // main thread, so accept has to be called there.
                viewModel.viewStateLiveData.value = ProductListViewState.ShowOptionTableBottomSheetFromLego(
                    OpenBottomSheetVO(
                        openBottomSheet.header,
                        openBottomSheet.footer,
                        OptionTableBottomSheetLocalContentVO().apply {
                            // The option list and default show size come from the response, while
                            // the rest of the sheet is kept from the original.
                            data = OptionTableBottomSheetContentVO(
                                result.optionList,
                                result.defaultShowSize,
                            )
                        },
                        openBottomSheet.container,
                    ),
                    productInfo,
                    result.dealListVO.loggingVO,
                    item,
                )
                ComponentLogFacade.sendClickLogs(logging)
            }

            else -> {
                viewModel.addToCartFromWidget(null, null, item)
                ComponentLogFacade.sendClickLogs(
                    fallbackLogging,
                )
            }
        }
    }
}
