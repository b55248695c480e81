/*
 * Adapts the fragment's subLanding method into a callback taking a Data list, so invoking the
 * callback forwards the list.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase

import com.telvilia.mobile.domain.checkout.dto.Data

internal class ItemsLoadedCallback(receiver: OneTouchPurchaseFragment) :
    (List<Data>) -> Unit by receiver::subLanding
