/*
 * Callback contract that receives the view, its DcoItem and the triggered Action.
 */
package com.telvilia.mobile.ads.dco.core.contract

import android.view.View
import com.telvilia.mobile.ads.dco.core.model.Action
import com.telvilia.mobile.ads.dco.core.model.DcoItem

interface DcoActionEvent {
    fun onAction(view: View, dcoItem: DcoItem, action: Action)
}
