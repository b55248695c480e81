/*
 * Shows a dialog from the dialog_condition_met layout that the user can close only with its cancel
 * button. applyDialogSettings blocks cancelling, outside touches and the back key, and
 * onCreateView applies it before inflating the layout. onViewCreated then uses the view binding,
 * built from the fragment's root view, to make the cancel button dismiss the dialog.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogConditionMetBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.requireRootView

class ConditionMetDialog : DialogFragment() {

    companion object

    private fun applyDialogSettings(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The listener returns true for every back key event, which consumes it, so a back press
        // neither cancels nor dismisses the dialog, on top of setCancelable(false).
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int,
                                  _: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    private val bindingProperty: ViewBindingProperty<DialogConditionMetBinding> = DialogFragmentViewBindingProperty {
        DialogConditionMetBinding.bind(it.requireRootView())
    }
    private val binding: DialogConditionMetBinding by bindingProperty

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            // setting transparent background
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The settings are applied to the dialog object itself, so they take effect only when
        // dialog is non-null, that is, when the fragment is hosted as a dialog.
        dialog?.apply { applyDialogSettings(this) }
        return inflater.inflate(R.layout.dialog_condition_met, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup dismiss listener for cancel button
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
