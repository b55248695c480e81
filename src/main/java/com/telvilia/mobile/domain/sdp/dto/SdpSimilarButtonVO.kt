/*
 * Describes a similar-items button by its icon, interaction, action, orientation, shadow flag,
 * style and overlap content, and keeps a mutable per-instance state map that it exposes through
 * EntityState.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.InteractionVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

class SdpSimilarButtonVO(
    val iconImage: ImageVO? = null,
    val interaction: InteractionVO? = null,
    val action: ActionInfo? = null,
    val horizontalOrientation: SdpSimilarHorizontalOrientation? = null,
    val isEnableShadow: Boolean = false,
    val style: SdpSimilarButtonStyle? = null,
    val overlapContent: OverlapContent? = null
    ) : VO, EntityState {

    /**
     * Starts empty for each instance, and getStateMap returns this same live map, so changes
     * callers make stay on the object.
     */
    private val stateMap: MutableMap<StateKey, Any> = mutableMapOf()
    override fun getStateMap(): MutableMap<StateKey, Any> = stateMap

    /**
     * Lists every constructor property and also prints stateMap, since this is not a data class.
     */
    override fun toString(): String {
        return "SdpSimilarButtonVO(iconImage=$iconImage, interaction=$interaction, action=$action, horizontalOrientation=$horizontalOrientation, isEnableShadow=$isEnableShadow, style=$style, overlapContent=$overlapContent, stateMap=$stateMap)"
    }


}
