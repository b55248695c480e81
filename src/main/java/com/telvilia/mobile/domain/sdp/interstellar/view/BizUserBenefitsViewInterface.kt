/*
 * The contract that lets a presenter show, hide, empty and fill the benefits container.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.view.SdpView

interface BizUserBenefitsViewInterface : SdpView{
  fun addConsolidationView()
  fun clearContent()
  fun hide()
  fun show()
}
