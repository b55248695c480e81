/*
 * A modal dialog that shows the drawing-gift layout in a transparent window with no title, and
 * that can be closed only through its close button. The companion show builds an instance and
 * shows it at once. The caller then attaches an action with setCallback, and a tap on close runs
 * that action before dismissing.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogDrawingGiftBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.fragmentRootView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DrawingGiftDialog :
    Hilt_DrawingGiftDialog() {
    /**
     * The binding is resolved from the fragment's root view, so it is usable only after
     * onCreateView has returned the inflated layout, as it is in onViewCreated.
     */
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogDrawingGiftBinding.bind(
            fragment.fragmentRootView()
        )
    }

    /**
     * An optional action for the close button; when none has been set, a tap on close only
     * dismisses the dialog.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.run {
            decorateDialog()
        }
        return inflater.inflate(R.layout.dialog_drawing_gift, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Going through ClickHookDispatcher rather than setting the listener on the view directly
        // routes the close tap through the shared click handling.
        ClickHookDispatcher.setOnClickListener(binding.closeButton) {
            callback?.invoke()
            dismiss()
        }
    }

    private fun Dialog.decorateDialog() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Returning true consumes back presses, while other keys return false and are handled
        // normally. Together with the two calls above, this leaves the button as the only way out.
        setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK // back키 막기
        }
    }

    fun setCallback(action: () -> Unit) {
        callback = action
    }

    companion object {
        fun show(
            supportFragmentManager: FragmentManager?,
        ): DrawingGiftDialog {
            val dialog = DrawingGiftDialog()
            // With a null manager nothing is shown, but the unshown instance is still returned to
            // the caller.
            supportFragmentManager?.run {
                try {
                    // showNow commits the fragment transaction synchronously instead of scheduling
                    // it.
                    dialog.showNow(supportFragmentManager, "")
                } catch (e: Exception) {
                }
            }
            return dialog
        }
    }
}
