/*
 * Callback interface taking a View, its DcoItem and an Action; because it is a fun interface, a
 * lambda can implement it.
 */
package com.telvilia.mobile.ads.dco.injector

import android.view.View
import com.telvilia.mobile.ads.dco.model.Action
import com.telvilia.mobile.ads.dco.model.DcoItem

internal fun interface DcoActionEvent {
    fun onAction(view: View, dcoItem: DcoItem, action: Action)
}
