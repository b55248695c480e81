/*
 * A frame layout that inflates a wrong-password dialog layout into itself and exposes its title,
 * message and close-button listener as properties, each setter pushing the value into the inflated
 * view before storing it. It sizes itself to full width and content height.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.member.databinding.LayoutWrongPwDialogBinding

class WrongPassword10TimesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated views as children of this layout at construction.
     */
    private val binding = LayoutWrongPwDialogBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            binding.dialogTitle.setText(value)
            field = value
        }

    var dialogMessage: String? = null
        set(value) {
            binding.dialogMessage.setText(value)
            field = value
        }

    var closeButtonClickListener: View.OnClickListener? = null
        set(value) {
            // The listener is installed through ClickHookDispatcher rather than directly on the
            // button, and a null value is passed on as it is.
            ClickHookDispatcher.setOnClickListener(binding.dialogCloseBt, value)
            field = value
        }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

}
