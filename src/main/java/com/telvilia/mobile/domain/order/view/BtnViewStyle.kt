/*
 * Button padding presets. ITEM converts its dp values to pixels with the application context once,
 * when the enum is first initialized, while SUB_ITEM uses Padding's defaults.
 */
package com.telvilia.mobile.domain.order.view

import com.telvilia.mobile.domain.order.util.getApplicationContext
import com.telvilia.mobile.foundation.util.view.dpToPx

enum class BtnViewStyle(val padding: Padding) {
    ITEM(
            Padding(
                    dpToPx(20, getApplicationContext()),
                    dpToPx(10, getApplicationContext()),
                    dpToPx(22, getApplicationContext()),
                    0
            )
    ),
    SUB_ITEM(Padding());
}
