/*
 * Carries the current payment method list for a page refresh.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.dto.Data

class RefreshPageUIUseCaseResponse(val dataList: List<Data>)
