/*
 * Immutable view state pairing a product entity with its extra dispatch data; neither property is
 * nullable.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewstate

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.arch.ViewState

data class AlternativeSdpInfoState(
    val entity: ProductVitaminEntity,
    val extraDTO: ExtraDTO
): ViewState
