/*
 * Checks for and adds string markers in an EventInfo's checkedSet. A null set counts as empty, and
 * withChecked returns a copy instead of changing the receiver.
 */
@file:JvmName("EventInfoExtensionKt")

package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo

fun EventInfo.containsChecked(element: String): Boolean {
    return checkedSet?.contains(element) ?: false
}

fun EventInfo.withChecked(element: String): EventInfo {
    val checkedSet = checkedSet?.plus(element) ?: setOf(element)
    return copy(checkedSet = checkedSet)
}
