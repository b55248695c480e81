/*
 * Carries the toggled item's index together with the repository's data list.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

data class UpdateExpendStatusResponse(
    val index: Int,
    val dataList: List<*>
)
