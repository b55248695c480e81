/*
 * Contract for a view that shows a block from SdpBlockInfoVO, hides it, or clears it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface SdpBlockView : SdpView {
    fun showBlock(blockInfo: SdpBlockInfoVO)

    fun hideBlock()

    fun clearBlock()
}
