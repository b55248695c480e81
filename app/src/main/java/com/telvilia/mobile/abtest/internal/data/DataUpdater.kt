package com.telvilia.mobile.abtest.internal.data

import com.telvilia.mobile.abtest.dto.ABTestItem

/**
 * Takes the A/B test items that a refresh brought in; ABTestDataManager applies them.
 */
internal interface DataUpdater {
    fun requestUpdate(result: List<ABTestItem>)
}
