/*
 * Contract for a screen that shows the bundle-set handle bar from its data, a quantity and a bar
 * index, and closes it again.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface BundleSetHandleBarView : SdpView {
    fun showHandleBar(
        handleBarInfoVO: BundleSetHandleBarInfoVO,
        handleBarVO: BundleSetHandleBarVO,
        quantity: Int,
        handlebarIndex: Int,
    )

    fun close()
}
