/*
 * A common contract for the bottom-button tooltip popups that the factory returns.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.View

interface BottomButtonTooltip {
    fun dismissTooltip()
    fun setClickListener(listener: View.OnClickListener)
    fun cancel()
    fun hide()
    fun show()
}
