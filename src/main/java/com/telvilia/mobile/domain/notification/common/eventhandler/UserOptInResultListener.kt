/*
 * Callback that receives the list entity from an opt-in click, which may be null.
 */
package com.telvilia.mobile.domain.notification.common.eventhandler

import com.telvilia.mobile.common.dto.CommonListEntity

interface UserOptInResultListener {
    fun onOptInResult(entity: CommonListEntity?)
}
