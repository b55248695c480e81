/*
 * Contract the presenter uses to drive the handle bar fragment. updateHandleBar rebinds the whole
 * bar for one handle-bar index and quantity, and close dismisses it.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface PDBundleSetHandleBarView : MvpView {
    fun updateHandleBar(
            handleBarInfoVO: BundleSetHandleBarInfoVO,
            handleBarVO: BundleSetHandleBarVO,
            quantity : Int,
            handleBarIndex : Int
    )

    fun close()
}
