/*
 * Binds message box data onto a MessageBox view: hides it when data is missing, otherwise fills
 * it, routes both end-button and whole-box clicks through EventRouter with the same ActionInfo,
 * logs an impression and shows it.
 */
@file:JvmName("MessageBoxUtil")

package com.telvilia.mobile.domain.sdp.redesign.utility

import android.view.View
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.MessageBoxUtil as CommonMessageBoxUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.rds.units.MessageBox

fun MessageBox?.bindMessageBox(
    messageBoxVO: MessageBoxVO?,
    actionInfo: ActionInfo?,
) {
    // A null view makes this a no-op; a null messageBoxVO hides an existing view.
    if (this == null || messageBoxVO == null) {
        this?.visibility = View.GONE
        return
    }

    CommonMessageBoxUtil.setMessageBox(this, messageBoxVO, true)
    this.setEndButtonListener { view -> onEndButtonClick(this, actionInfo, view) }
    this.setOnClickListener { view -> onBoxClick(this, actionInfo, view) }
    // The impression is logged on every bind, so rebinding the same view logs again.
    ComponentLogFacade.logImpression(actionInfo?.logging)
    this.visibility = View.VISIBLE
}

private fun onEndButtonClick(
    messageBoxWAidget: MessageBox,
    actionInfo: ActionInfo?,
    view: View
) {
    EventRouter.route(messageBoxWAidget.context, actionInfo)
}

private fun onBoxClick(
    messageBoxWAidget: MessageBox,
    actionInfo: ActionInfo?,
    view: View
) {
    EventRouter.route(messageBoxWAidget.context, actionInfo)
}
