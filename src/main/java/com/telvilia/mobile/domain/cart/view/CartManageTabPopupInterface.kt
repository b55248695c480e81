/*
 * View contract the presenter drives for items, progress, dismissal and delete confirmation.
 */
package com.telvilia.mobile.domain.cart.view

import com.telvilia.mobile.foundation.mvp.MvpView

interface CartManageTabPopupInterface : MvpView {
    fun showItems(data: List<Any>, selectedSize: Int, enableFilter: Boolean)
    fun dismiss()
    fun showProgress(isShow: Boolean)
    fun showDeleteConfirm(selectedIds: Set<Long>)
}
