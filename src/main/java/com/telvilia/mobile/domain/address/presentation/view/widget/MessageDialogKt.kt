/*
 * Builds popup builders for showing a message. createOkMessagePopup adds an OK button to the
 * result.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.content.res.Resources
import com.telvilia.mobile.global.domain.lightspeed.R
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * A null or empty message falls back to the ls_network_error_msg1 and ls_network_error_msg2
 * strings as title and body; otherwise the message becomes the body and the title is empty.
 */
private fun createMessagePopup(resources: Resources, message: String?): RdsPopup.DefaultBuilder {
    val title: String?
    val body: String

    if (message.isNullOrEmpty()) {
        title = resources.getString(R.string.ls_network_error_msg1)
        body = resources.getString(R.string.ls_network_error_msg2)
    } else {
        title = null
        body = message
    }

    return RdsPopup.DefaultBuilder(
        title = title.orEmpty(),
        closeIconType = CloseIconType.NONE,
        message = body
    )
}

/**
 * Returns the builder, not a popup, so the caller still builds and shows it.
 */
fun createOkMessagePopup(resource: Resources, message: String?) =
    createMessagePopup(resource, message)
        .setPositiveButtonText(resource.getString(R.string.ls_ok))
