/*
 * Result payload that holds an optional list of cart header tabs.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class CartTabResult(val headerTabs: List<CartTabVO>?) : VO
