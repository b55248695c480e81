package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.content.Context
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.domain.mlp.main.view.common.MlpRdsPopupUtils
import com.telvilia.mobile.domain.mlp.popup.MlpCustomViewPopup
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment

open class DefaultCustomPopup : MlpCustomViewPopup() {

    /**
     * Handlers that are not set report the action as unhandled (false). Returns null when no
     * dialog was created, and then no dismiss callback is set.
     */
    override fun createDialogFragment(context: Context): RdsFixDialogFragment? {
        val popup = this@DefaultCustomPopup
        
        // Delegate dialog creation to MlpRdsPopupUtils
        val dialogFragment = MlpRdsPopupUtils.createPopupFragment(
            context,
            template,
            customView,
            { action -> 
                popup.primaryActionHandler?.invoke(action, popup) ?: false
            },
            { action -> 
                popup.secondaryActionHandler?.invoke(action, popup) ?: false
            }
        )
        
        // Set dismiss callback to notify popup dismiss state
        dialogFragment?.setDismissCallback { _, _ ->
            popup.onPopupDismissed()
        }
        
        return dialogFragment
    }
    
    /**
     * Custom content view for MLP popup
     * Uses RDS extensions for rich text when a message expression exists
     */
    override fun createContentView(context: Context): View {
        val contentTextView = TextView(context)
        
        // Check if expression tagged rich text exists, use RDS extension function
        val expression = template?.messageExpression
        if (expression != null) {
            contentTextView.renderRichText(expression)
            return contentTextView
        }
        // Fallback to default setting
        template?.message?.let { message ->
            contentTextView.text = message
        }
        return contentTextView
    }
}
