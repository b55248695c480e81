/*
 * Forwards each RollingBadgeHeaderDTO to bindRollingBadgeHeader on the BottomButtonView it was
 * built with, and returns nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO

internal class ViewModelObservingBindRollingBadgeReference(
    private val view: BottomButtonView
) : (BottomButtonItemDTO.RollingBadgeHeaderDTO) -> Unit {
    override fun invoke(dto: BottomButtonItemDTO.RollingBadgeHeaderDTO) {
        view.bindRollingBadgeHeader(dto)
    }
}
