/*
 * Holds the installment sheet's visibility and data, splitting its sections into a header and a
 * flat content list.
 */
package com.telvilia.mobile.paybox.ui.feature.main.state

import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetHeader
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

data class InstallmentSheetContent(
    val isVisible: Boolean = false,
    val data: CarouselMoreBottomSheet? = null
){
    /**
     * Yields null if anything along the chain is null or empty, or if the first item is not a
     * BottomsheetHeader.
     */
    fun getHeader(): BottomsheetHeader? = data?.sections?.firstOrNull()?.content?.firstOrNull() as? BottomsheetHeader

    // The first section holds the header; the rest is flattened into one list.
    fun collectContent(): List<UiTemplate> {
        return data?.sections?.drop(1).orEmpty()
            .flatMap { listUiTemplates ->
                listUiTemplates.content
            }
    }
}
