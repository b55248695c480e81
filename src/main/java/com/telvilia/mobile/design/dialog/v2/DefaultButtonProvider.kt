/*
 * Builds the view for one dialog button slot: it picks a style resource from the slot and
 * ButtonStyle, wraps the dialog's context in that theme, and creates a BaseDialogButton from it.
 * It then gives the view the slot's fixed id and tags it with its style.
 */
package com.telvilia.mobile.design.dialog.v2

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.view.base.BaseDialogButton

object DefaultButtonProvider : ButtonProvider {

    override fun createButton(dialog: PopupDialog, which: Button, style: ButtonStyle): View {
        val styleResId = getStyleRes(which, style)
        val contextThemeWrapper = ContextThemeWrapper(dialog.context, styleResId)
        return BaseDialogButton(contextThemeWrapper, null, styleResId).apply {
            id = Button.idForIndex(which.index)
            tag = style
        }
    }

    /**
     * RECTANGLE gives each slot its own style, while every other ButtonStyle uses the one text
     * style whatever the slot.
     */
    private fun getStyleRes(button: Button, style: ButtonStyle) : Int {

        return when(style){
            ButtonStyle.RECTANGLE ->
                when(button) {
                    Button.POSITIVE -> R.style.DC_DialogBase_Button_Rectangle_Positive
                    Button.NEGATIVE -> R.style.DC_DialogBase_Button_Rectangle_Negative
                    Button.NEUTRAL -> R.style.DC_DialogBase_Button_Rectangle_Basic
                }
            else -> R.style.DC_DialogBase_Button_Text
        }
    }
}
