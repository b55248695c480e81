/*
 * Forwards each HeadDTO it receives to bindHead on the BottomButtonView held since this instance
 * was constructed.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO

internal class ViewModelObservingBindHeadReference(
    private val view: BottomButtonView
) : (BottomButtonItemDTO.HeadDTO) -> Unit {
    override fun invoke(dto: BottomButtonItemDTO.HeadDTO) {
        view.bindHead(dto)
    }
}
