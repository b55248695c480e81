/*
 * Carries one optional group id as a VO, and the id defaults to null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class ScrollToCartSectionActionDataVO(val groupId: String? = null) : VO
