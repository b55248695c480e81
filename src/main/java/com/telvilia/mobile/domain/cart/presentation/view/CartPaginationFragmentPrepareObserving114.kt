/*
 * Wraps dismissPopup of a NotificationPermissionPopupViewDelegate, not of the fragment, as a
 * Function0. Invoke casts the bound receiver to that delegate type and calls the method with no
 * arguments.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving114(notificationPermissionPopupViewDelegate: Any?) :
    FunctionReferenceImpl(0, notificationPermissionPopupViewDelegate, NotificationPermissionPopupViewDelegate::class.java, "dismissPopup", "dismissPopup()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as NotificationPermissionPopupViewDelegate).dismissPopup()
    }
}
