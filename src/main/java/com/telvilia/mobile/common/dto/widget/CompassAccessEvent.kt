/*
 * Two event kinds: a stateless ClearTab singleton, and AppendTab carrying CompassDataVO.
 */
package com.telvilia.mobile.common.dto.widget

sealed class CompassAccessEvent {
    object ClearTab : CompassAccessEvent()
    data class AppendTab(val data: CompassDataVO) : CompassAccessEvent()
}
