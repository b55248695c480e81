/*
 * Shows a generic message popup whose title, message, button labels, actions, cancelability and
 * theme are held in private fields. onViewCreated applies those fields to the layout. It hides the
 * title, message and buttons that have nothing to show, and it shows a spacer only when there is
 * no title. The left button runs positiveAction and the right button runs negativeAction, and each
 * then dismisses the dialog. onDismiss and onCancel run dismissAction and cancelAction.
 */
package com.telvilia.mobile.domain.startup.region.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.intro.R
import com.telvilia.mobile.domain.intro.databinding.FragmentDialogMessageBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 공통 팝업
 */
@AndroidEntryPoint
class MessageDialog : Hilt_MessageDialog() {
    private lateinit var binding: FragmentDialogMessageBinding

    /**
     * A resource id of 0 means "not set". Each text field is applied after its resource id, so a
     * non-null string wins. For example, primaryButtonResId set together with primaryButtonText
     * "OK" shows "OK".
     */
    private var primaryButtonResId: Int = 0
    private var secondaryButtonResId: Int = 0
    private var primaryButtonText: String? = null
    private var secondaryButtonText: String? = null
    private var titleText: String? = null
    @StringRes
    private var titleResId: Int = 0
    private var messageText: String? = null
    @StringRes
    private var messageResId: Int = 0
    /**
     * The dialog defaults to non-cancelable until this flag is set.
     */
    private var cancelable = false
    private var dismissAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private var fragmentManager: FragmentManager? = null
    private var theme: Int = R.style.MessageDialog

    /**
     * Shows the dialog with the stored fragmentManager under the fixed tag "message-dialog".
     */
    fun show() {
        show(fragmentManager, "message-dialog")
    }

    override fun getTheme(): Int = theme

    override fun setTheme(theme: Int) {
        this.theme = theme
    }

    /**
     * Builder has no members. Its empty companion object exists only so that extension functions
     * can be declared on it.
     */
    class Builder {
        companion object
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDialogMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // 버튼 타이틀
            if (primaryButtonResId != 0) btnLeft.setText(primaryButtonResId)
            if (primaryButtonText != null) btnLeft.text = primaryButtonText
            if (secondaryButtonResId != 0) btnRight.setText(secondaryButtonResId)
            if (secondaryButtonText != null) btnRight.text = secondaryButtonText

            // 타이틀
            binding.titleView.visibility = View.GONE
            if (titleResId != 0) {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.setText(titleResId)
            }
            // The title check is null-only, so an empty titleText still makes the title view
            // visible. An empty message, by contrast, leaves the message view hidden.
            if (titleText != null) {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = titleText
            }

            // 메시지
            binding.messageView.visibility = View.GONE
            if (messageResId != 0) {
                binding.messageView.visibility = View.VISIBLE
                binding.messageView.setText(messageResId)
            }
            if (!messageText.isNullOrEmpty()) {
                binding.messageView.visibility = View.VISIBLE
                binding.messageView.text = messageText
            }

            // 타이틀과 메시지칸 사이의 여백
            binding.spaceView.visibility =
                if (titleText.isNullOrEmpty() && titleResId == 0) View.VISIBLE
                else View.GONE

            // The same dismissAction is also run from the onDismiss override below.
            if (null != dismissAction) {
                dialog?.setOnDismissListener { dismissAction?.invoke() }
            }

            // 왼쪽 버튼
            WidgetUtil.setThrottledClickListener(binding.btnLeft) {
                // The action is cleared after it runs, so a second throttled click on this button
                // cannot run it again before the dialog closes.
                positiveAction?.invoke()
                positiveAction = null
                dismiss()
            }

            // 오른쪽 버튼
            WidgetUtil.setThrottledClickListener(binding.btnRight) {
                negativeAction?.invoke()
                negativeAction = null
                dismiss()
            }

            // 버튼 타이틀이 없을경우
            if (binding.btnLeft.text.isNullOrEmpty()) binding.btnLeft.visibility = View.GONE
            // Both visibility checks run after all text sources are applied, so only a button left
            // with no text at all is hidden.
            if (binding.btnRight.text.isNullOrEmpty()) binding.btnRight.visibility = View.GONE

            this@MessageDialog.isCancelable = cancelable

            // When no cancelAction was given, a default that dismisses the dialog is installed.
            // onCancel then invokes that default.
            if (null != cancelAction) {
                dialog?.setOnCancelListener { cancelAction?.invoke() }
            } else cancelAction = { dismiss() }
        }
    }

    /**
     * This runs dismissAction without calling the superclass implementation.
     */
    override fun onDismiss(di: DialogInterface) {
        dismissAction?.invoke()
    }

    /**
     * This runs the supplied cancelAction, or the dismiss default set in onViewCreated.
     */
    override fun onCancel(di: DialogInterface) {
        cancelAction?.invoke()
    }
}
