/*
 * Holds an optional list of cart header tabs as a VO result.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartTabResult(
        val headerTabs: List<CartTabVO>?
) : VO
