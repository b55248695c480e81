/*
 * Handles a GetOptionTableUseCase result for a product unit. A GetOptionTableResponse becomes a
 * ShowOptionTableBottomSheetFromProductUnit state on the view model's LiveData. That state reuses
 * the header, footer and container of the given sheet and fills its content with the fetched
 * options, after which the click log is sent. Any other result is routed to onProductExposure with
 * the fallback log, the vitamin entity and the contribution, and no sheet is shown.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetLocalContentVO
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Consumer

internal class GetOptionTableResultConsumer(
    private val openBottomSheet: OpenBottomSheetVO,
    private val viewModel: ProductListViewModel,
    private val productInfo: OptionTableProductInfoVO,
    private val vitaminEntity: ProductVitaminEntity,
    private val logging: LoggingVO,
    private val fallbackLogging: LoggingVO,
    private val contribution: ContributionVO,
) : Consumer<GetOptionTableUseCase.Result> {
    override fun accept(result: GetOptionTableUseCase.Result) {
        when (result) {
            is GetOptionTableUseCase.Result.GetOptionTableResponse -> {
                // Assigning value goes through MutableLiveData.setValue, which must be called on
                // the main thread, so the subscription has to deliver results there.
                viewModel.viewStateLiveData.value = ProductListViewState.ShowOptionTableBottomSheetFromProductUnit(
                    OpenBottomSheetVO(
                        openBottomSheet.header,
                        openBottomSheet.footer,
                        OptionTableBottomSheetLocalContentVO().apply {
                            data = OptionTableBottomSheetContentVO(
                                result.optionList,
                                result.defaultShowSize,
                            )
                        },
                        openBottomSheet.container,
                    ),
                    productInfo,
                    result.dealListVO.loggingVO,
                    vitaminEntity,
                )
                // The click log is sent only on the response branch, and only after the state has
                // been set.
                ComponentLogFacade.sendClickLogs(logging)
            }

            else -> viewModel.onProductExposure(fallbackLogging, vitaminEntity, contribution)
        }
    }
}
