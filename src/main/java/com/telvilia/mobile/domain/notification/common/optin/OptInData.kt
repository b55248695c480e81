/*
 * Supplies the title and message text of an opt-in prompt.
 */
package com.telvilia.mobile.domain.notification.common.optin

interface OptInData {
    fun getTitle(): String
    fun getMessage(): String
}
