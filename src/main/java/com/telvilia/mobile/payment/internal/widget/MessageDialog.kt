/*
 * Shows a modal dialog with an optional title, an optional message and up to two buttons, built
 * only through the nested Builder, which copies its settings into a fresh instance and supplies
 * the fragment manager that show() needs. When the view is created, onViewCreated applies each
 * text slot: a resource id is set first and a non-null string then overrides it. Buttons left with
 * empty text are hidden. A button click runs its stored callback once, clears it and dismisses the
 * dialog, while the cancel and dismiss callbacks are attached to the dialog in the same pass.
 */
package com.telvilia.mobile.payment.internal.widget

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.RdsFixDialogFragment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.databinding.LibDialogMessageBinding
import com.telvilia.mobile.payment.internal.utils.UIUtil

class MessageDialog : RdsFixDialogFragment() {
    private var onLeftClick: (() -> Unit)? = null
    private var onRightClick: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null
    /**
     * A resource id of 0 means the slot is unset; every *Res field follows this rule in
     * onViewCreated.
     */
    private var leftTextRes: Int = 0
    private var rightTextRes: Int = 0
    private var leftText: String? = null
    private var rightText: String? = null
    private var middleText: String? = null
    private var middleTextRes: Int = 0
    private var messageText: String? = null
    private var messageTextRes: Int = 0
    private var cancelable: Boolean = false
    /**
     * Set only by Builder.build(), so calling show() on an instance created any other way throws
     * because the lateinit is still unassigned.
     */
    private lateinit var fragmentManager: FragmentManager
    private lateinit var binding: LibDialogMessageBinding

    /**
     * Returns the style stored by setTheme, or MessageDialogStyle by default.
     */
    override fun getTheme(): Int {
        return themeResId
    }

    /**
     * After onViewCreated runs, this callback is either the one from the Builder or the
     * dismissDialog fallback assigned there.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        onCancelCallback?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here because onViewCreated reads every child view through it.
        binding = LibDialogMessageBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Strings are applied after resource ids, so with leftTextRes set and leftText "OK" the
        // button shows "OK".
        if (leftTextRes != 0) {
            binding.btnLeft.setText(leftTextRes)
        }
        if (leftText != null) {
            binding.btnLeft.text = leftText
        }
        if (rightTextRes != 0) {
            binding.btnRight.setText(rightTextRes)
        }
        if (rightText != null) {
            binding.btnRight.text = rightText
        }
        // The title starts hidden and is shown only when a title resource or a non-null title
        // string is present.
        binding.titleView.visibility = View.GONE
        if (middleTextRes != 0) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.setText(middleTextRes)
        }
        if (middleText != null) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = middleText
        }
        binding.messageView.visibility = View.GONE
        if (messageTextRes != 0) {
            binding.messageView.setText(messageTextRes)
            binding.messageView.visibility = View.VISIBLE
        }
        // TextUtils.isEmpty treats null and "" alike, so an empty message string leaves the
        // message hidden unless a resource id showed it.
        if (!TextUtils.isEmpty(messageText)) {
            binding.messageView.text = messageText
            binding.messageView.visibility = View.VISIBLE
        }
        // The spacer takes the title's place, so it is visible only when neither title source is
        // set.
        if (middleText.isNullOrEmpty() && middleTextRes == 0) {
            binding.spaceView.visibility = View.VISIBLE
        } else {
            binding.spaceView.visibility = View.GONE
        }
        // The dialog's dismiss listener is replaced only when a dismiss callback exists.
        if (onDismissCallback != null) {
            dialog?.setOnDismissListener { invokeDismissCallback(it) }
        }

        with(binding.btnLeft) { UIUtil.setClickListener(this, ::onLeftButtonClicked) }
        with(binding.btnRight) { UIUtil.setClickListener(this, ::onRightButtonClicked) }

        // This runs after all button texts are applied. For example, with only a right resource
        // set, the left button has no text and is removed from the layout.
        if (binding.btnLeft.text.isNullOrEmpty()) {
            binding.btnLeft.visibility = View.GONE
        }
        if (binding.btnRight.text.isNullOrEmpty()) {
            binding.btnRight.visibility = View.GONE
        }
        // The default is false, so back presses and outside touches cancel only after the
        // Builder's setCancelable(true).
        isCancelable = cancelable
        if (onCancelCallback != null) {
            dialog?.setOnCancelListener { invokeCancelCallback(it) }
        } else {
            // Without a caller-supplied cancel callback, a cancel falls back to a plain dismiss
            // through onCancel.
            onCancelCallback = ::dismissDialog
        }
    }

    private var themeResId = R.style.MessageDialogStyle
    override fun setTheme(themeResId: Int) {
        this.themeResId = themeResId
    }

    fun show() {
        show(fragmentManager, "message-dialog")
    }

    /**
     * Gathers settings through chainable setters that each return this. Each build() call creates
     * a new dialog that shares the same callbacks and manager.
     */
    class Builder(fragmentMgt: FragmentManager) {
        private val fragmentManager: FragmentManager = fragmentMgt
        private var leftTextRes: Int = 0
        private var rightTextRes: Int = 0
        private var leftText: String? = null
        private var rightText: String? = null
        private var middleText: String? = null
        private var middleTextRes: Int = 0
        private var messageText: String? = null
        private var messageTextRes: Int = 0
        private var leftClickListener: (() -> Unit)? = null
        private var rightClickListener: (() -> Unit)? = null
        private var dismissCallback: (() -> Unit)? = null
        private var cancelCallback: (() -> Unit)? = null
        private var cancelable: Boolean = false

        fun setLeftTextRes(leftTextRes: Int): Builder {
            this.leftTextRes = leftTextRes
            return this
        }

        fun setMessageTextRes(messageTextRes: Int): Builder {
            this.messageTextRes = messageTextRes
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setRightClickListener(rightClickListener: (() -> Unit)?): Builder {
            this.rightClickListener = rightClickListener
            return this
        }

        fun setRightTextRes(rightTextRes: Int): Builder {
            this.rightTextRes = rightTextRes
            return this
        }

        fun setMiddleTextRes(middleTextRes: Int): Builder {
            this.middleTextRes = middleTextRes
            return this
        }

        fun build(): MessageDialog {
            val dialog = MessageDialog()
            dialog.middleText = middleText
            dialog.middleTextRes = middleTextRes
            dialog.messageText = messageText
            dialog.messageTextRes = messageTextRes
            dialog.leftText = leftText
            dialog.leftTextRes = leftTextRes
            dialog.rightText = rightText
            dialog.rightTextRes = rightTextRes
            dialog.onLeftClick = leftClickListener
            dialog.onRightClick = rightClickListener
            dialog.onDismissCallback = dismissCallback
            dialog.onCancelCallback = cancelCallback
            dialog.cancelable = cancelable
            dialog.fragmentManager = fragmentManager
            return dialog
        }

        companion object
    }

    private fun invokeDismissCallback(di: DialogInterface) {
        onDismissCallback?.invoke()
    }

    /**
     * The callback is cleared before dismiss so that a second tap arriving before the dialog
     * closes cannot run it again.
     */
    private fun onLeftButtonClicked() {
        onLeftClick?.invoke()
        onLeftClick = null
        dismiss()
    }

    private fun onRightButtonClicked() {
        onRightClick?.invoke()
        onRightClick = null
        dismiss()
    }

    private fun invokeCancelCallback(di: DialogInterface) {
        onCancelCallback?.invoke()
    }

    private fun dismissDialog() {
        dismiss()
    }
}
