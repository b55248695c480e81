/*
 * Returns the OptInData whose title and message an opt-in prompt shows.
 */
package com.telvilia.mobile.domain.notification.common.optin

interface OptInDataProvider {
    fun getOptInData() : OptInData
}
