/*
 * Outcome of a recommendation widget list load: section data plus its deal list, or a payload-free
 * error.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.common.dto.product.JsonDealList

sealed class OneTouchRecoWidgetListResponse {
    data class Success(
        val sectionData: Map<*, *>,
        val widgetListDTO: JsonDealList
    ) : OneTouchRecoWidgetListResponse()

    object Error : OneTouchRecoWidgetListResponse()
}
