/*
 * These are the container operations: add one sub-view variant, remove all of them, and show or
 * hide.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.view.SdpView

interface WowUserBenefitsViewInterface : SdpView {

    fun addBenefitsView()

    fun addConsolidationView()

    fun addBadgeView()

    fun clear()

    fun hide()

    fun show()
}
