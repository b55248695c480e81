package com.telvilia.mobile.abtest.request

import com.telvilia.mobile.abtest.dto.ABTestItem

/**
 * Receives the result of an ABTestRequest: the item list, or the failure.
 */
interface ABTestResponseCallback {
    fun success(result: List<ABTestItem>)

    fun fail(e: Exception)
}
