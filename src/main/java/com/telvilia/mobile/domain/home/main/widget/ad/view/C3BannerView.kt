/*
 * Contract the presenter drives: it pushes ad data, asks to open a scheme and toggles visibility.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.view

import com.telvilia.mobile.domain.home.main.widget.ad.vo.C3CategoryAdVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface C3BannerView : MvpView {
    fun updateView(data: C3CategoryAdVO?)
    fun moveToSDP(scheme: String)
    fun show()
    fun hide()
}
