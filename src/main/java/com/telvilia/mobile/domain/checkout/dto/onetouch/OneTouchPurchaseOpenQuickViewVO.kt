/*
 * Carries the product entity for a quick view, its added flag and a mutable pvId.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.dto.VO

data class OneTouchPurchaseOpenQuickViewVO(val entity: ProductVitaminEntity?, val isAdded: Boolean = false, var pvId: String = "") : VO
