/*
 * Presenter-facing view contract that accepts a nullable tab list to display and a nullable
 * message.
 */
package com.telvilia.mobile.domain.cart.view

import com.telvilia.mobile.domain.cart.dto.CartTabVO
import com.telvilia.mobile.foundation.mvp.MvpView

/**
 * 메인 탭 통합을 위한 인터페이스
 */
interface CartInterface : MvpView {

    fun showTabs(tabList: MutableList<CartTabVO>?)

    fun showMessage(message : String?)
}
