/*
 * Carries one optional URL string, which is null when none is given.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class WishDiscountBannerInfoVO(val dataUrl: String? = null) : VO
