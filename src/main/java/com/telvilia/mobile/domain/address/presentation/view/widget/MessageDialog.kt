/*
 * Shows a message dialog with up to two labelled buttons, set up through the nested Builder.
 * build() copies the builder's settings into the private fields of a new instance, including the
 * FragmentManager that show() needs. onViewCreated then reads those fields to fill the text views,
 * hides any view left empty, and wires the button, dismiss and cancel callbacks. Each button runs
 * its action once, clears it and dismisses the dialog. Because fragmentManager is lateinit and
 * only build() assigns it, an instance must come from Builder.build() before show() is called;
 * otherwise show() throws UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.address.util.UIUtil
import com.telvilia.mobile.global.domain.lightspeed.R
import com.telvilia.mobile.global.domain.lightspeed.databinding.DialogMessageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageDialog : DialogFragment() {
    /**
     * Label resource ids for the buttons, where 0 means unset; a non-null leftText or rightText is
     * applied after these and so takes precedence.
     */
    private var leftTextRes: Int = 0
    private var rightTextRes: Int = 0

    /**
     * The sub text fills titleView, while titleRes and titleText below fill messageView.
     */
    private var subTextRes: Int = 0
    @StringRes
    private var titleRes: Int = 0

    private var leftText: String? = null
    private var rightText: String? = null

    private var subText: String? = null
    private var titleText: String? = null

    /**
     * leftAction and rightAction are set to null after they first run, so each runs at most once
     * per dialog.
     */
    private var leftAction: (() -> Unit)? = null
    private var rightAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    /**
     * Copied into isCancelable in onViewCreated; the default false means back press and outside
     * touches do not cancel the dialog.
     */
    private var cancelable: Boolean = false

    /**
     * Returned by getTheme, so the dialog uses MessageDialogStyle unless setTheme replaces it.
     */
    private var themeRes: Int = R.style.MessageDialogStyle

    private lateinit var binding: DialogMessageBinding

    /**
     * Assigned only in Builder.build and read by show().
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * Fields that have no setter in this builder keep their defaults (null, 0 or false) in every
     * dialog it builds.
     */
    class Builder(private val fragmentManager: FragmentManager) {
        private var leftTextRes: Int = 0
        private var rightTextRes: Int = 0

        private var subTextRes: Int = 0
        @StringRes
        private var titleRes: Int = 0

        private var leftText: String? = null
        private var rightText: String? = null

        private var subText: String? = null
        private var titleText: String? = null

        private var leftAction: (() -> Unit)? = null
        private var rightAction: (() -> Unit)? = null
        private var dismissAction: (() -> Unit)? = null
        private var cancelAction: (() -> Unit)? = null

        private var cancelable: Boolean = false

        companion object {
            fun create(fragmentManager: FragmentManager): Builder {
                return Builder(fragmentManager)
            }
        }

        /**
         * Each call returns a new MessageDialog, so one builder can produce several dialogs that
         * share the same action lambdas.
         */
        fun build(): MessageDialog {
            return MessageDialog().apply {
                this.subText = this@Builder.subText
                this.subTextRes = this@Builder.subTextRes
                this.titleText = this@Builder.titleText
                this.titleRes = this@Builder.titleRes
                this.leftText = this@Builder.leftText
                this.leftTextRes = this@Builder.leftTextRes
                this.rightText = this@Builder.rightText
                this.rightTextRes = this@Builder.rightTextRes
                this.leftAction = this@Builder.leftAction
                this.rightAction = this@Builder.rightAction
                this.dismissAction = this@Builder.dismissAction
                this.cancelAction = this@Builder.cancelAction
                this.cancelable = this@Builder.cancelable
                this.fragmentManager = this@Builder.fragmentManager
            }
        }

        /**
         * Setters return the builder so calls can be chained; passing 0 leaves the label unset.
         */
        fun setLeftTextRes(leftTextRes: Int): Builder {
            this.leftTextRes = leftTextRes
            return this
        }

        fun setTitleRes(titleRes: Int): Builder {
            this.titleRes = titleRes
            return this
        }

        fun setRightAction(rightAction: (() -> Unit)?): Builder {
            this.rightAction = rightAction
            return this
        }

        fun setRightTextRes(rightTextRes: Int): Builder {
            this.rightTextRes = rightTextRes
            return this
        }
    }

    /**
     * attachToRoot is false because the DialogFragment attaches the returned root view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        UnusedChecking.logCheckingUnused("MPA-9820", "MessageDialog-address")
        binding = DialogMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        // The resource is applied first and the string second. For example, if both leftTextRes
        // and leftText "Close" are set, the button shows "Close".
        if (leftTextRes != 0)
            binding.btnLeft.setText(leftTextRes)

        leftText?.let {
            binding.btnLeft.text = it
        }

        if (rightTextRes != 0)
            binding.btnRight.setText(rightTextRes)

        rightText?.let {
            binding.btnRight.text = it
        }

        // Hidden by default and shown only when sub text comes from either source.
        binding.titleView.visibility = View.GONE

        if (subTextRes != 0) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.setText(subTextRes)
        }

        subText?.let {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = it
        }

        binding.messageView.visibility = View.GONE
        if (titleRes != 0) {
            binding.messageView.setText(titleRes)
            binding.messageView.visibility = View.VISIBLE
        }

        // Unlike subText, an empty titleText is ignored, so a titleRes set alongside it stays
        // visible.
        if (!titleText.isNullOrEmpty()) {
            binding.messageView.text = titleText
            binding.messageView.visibility = View.VISIBLE
        }

        // spaceView takes the place of the sub text, appearing only when neither subText nor
        // subTextRes is set.
        if (subText.isNullOrEmpty() && subTextRes == 0) {
            binding.spaceView.visibility = View.VISIBLE
        } else {
            binding.spaceView.visibility = View.GONE
        }

        // The dismiss listener is only installed when a dismissAction was given.
        dismissAction?.let {
            dialog?.setOnDismissListener { invokeDismissAction(this, it) }
        }

        UIUtil.setSafeClickListener(binding.btnLeft) {
            invokeLeftAction(this)
        }

        UIUtil.setSafeClickListener(binding.btnRight) {
            invokeRightAction(this)
        }

        // Buttons still without a label are hidden. For example, if only rightTextRes is set, the
        // dialog shows just the right button.
        if (binding.btnLeft.text.isNullOrEmpty())
            binding.btnLeft.visibility = View.GONE
        
        if (binding.btnRight.text.isNullOrEmpty())
            binding.btnRight.visibility = View.GONE

        // A given cancelAction is attached to the dialog. Otherwise a default that dismisses the
        // dialog is stored, and onCancel runs it.
        isCancelable = cancelable
        if (cancelAction != null) {
            dialog?.setOnCancelListener { invokeCancelAction(this, it) }
        } else {
            cancelAction = {
                dismissDialog(this)
            }
        }
    }

    /**
     * Runs dismissAction on every dismissal, including the one that follows a button press.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissAction?.invoke()
    }

    override fun getTheme(): Int {
        return themeRes
    }

    override fun setTheme(theme: Int) {
        this.themeRes = theme
    }

    /**
     * Uses a fixed tag and the FragmentManager copied in by build().
     */
    fun show() {
        show(fragmentManager, "message-dialog")
    }

    override fun onCancel(dialog: DialogInterface) {
        cancelAction?.invoke()
    }

    companion object {

        /**
         * Clearing the action before dismiss means a second click arriving before the dialog
         * closes finds null and runs nothing.
         */
        private fun invokeLeftAction(dialogFragment: MessageDialog) {
            dialogFragment.leftAction?.invoke()
            dialogFragment.leftAction = null
            dialogFragment.dismiss()
        }

        private fun invokeRightAction(dialogFragment: MessageDialog) {
            dialogFragment.rightAction?.invoke()
            dialogFragment.rightAction = null
            dialogFragment.dismiss()
        }

        private fun invokeDismissAction(dialogFragment: MessageDialog, dialogInterface: DialogInterface) {
            dialogFragment.dismissAction?.invoke()
        }

        private fun invokeCancelAction(dialogFragment: MessageDialog, dialogInterface: DialogInterface) {
            dialogFragment.cancelAction?.invoke()
        }

        private fun dismissDialog(dialogFragment: MessageDialog) {
            dialogFragment.dismiss()
        }
    }
}
