/*
 * The contract that ShareView2 implements: binding share data, adding and removing the layout
 * listener, setting up clicks, and resetting state.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface ShareViewInterface2 : SdpView {
    fun setData(shareInfo: ShareInfoVO?)
    fun attachLayoutListener()

    fun reset()
    fun removeLayoutListener()
    fun initClickListener()
}
