/*
 * Binds nullable button data to a ButtonComponentView and toggles its disabled flag through the
 * component's ButtonState.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil

fun ButtonComponentView.bindButton(vo: ButtonVO?) {
    // A null ButtonVO hides the button (GONE, so it takes no layout space) instead of showing
    // stale content.
    if (vo == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    ButtonUtil.applyButtonConfigDefaults(this, vo)
}

fun ButtonComponentView.setButtonDisabled(disabled: Boolean) {
    component.apply {
        // The state is swapped for one from withSelected, which gets the disabled flag.
        state = (state as? ButtonState)?.withSelected(disabled = disabled)
    }
}
