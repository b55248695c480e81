/*
 * Order request inputs: the cut-off-date validation flag and fallback mode.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.foundation.dto.DTO

data class RequestOrderUseCaseParam(val validation : Boolean, val isFallback : Boolean) : DTO
