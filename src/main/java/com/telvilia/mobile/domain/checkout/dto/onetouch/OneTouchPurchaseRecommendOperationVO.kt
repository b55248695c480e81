/*
 * Describes one user action on a recommended product: the operation URL, the entity and its
 * position, the display state, and whether the add or edit button fired.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.dto.VO

data class OneTouchPurchaseRecommendOperationVO(val recoOpUrl: String?,
                                                val uiState: OneTouchPurchaseProductUIState,
                                                val entity: ProductVitaminEntity,
                                                val position: Int,
                                                val isAddButtonEvent: Boolean,
                                                val isEditButtonEvent: Boolean = false
) : VO
