/*
 * Names the section a checkout scroll action targets; null by default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CheckoutScrollToSectionActionData(val scrollTo: String? = null) : VO, Serializable
