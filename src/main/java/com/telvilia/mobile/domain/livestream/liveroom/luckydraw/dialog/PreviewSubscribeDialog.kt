/*
 * Shows a preview of an upcoming live stream in a modal dialog and lets the user turn on
 * notifications for it. Callers use show(), which adds the fragment synchronously through showNow,
 * and then call bindData to fill the views and register the callback; bindData needs the view to
 * exist already. The window is restyled and resized across onCreate, onCreateView and onStart. The
 * subscribe button carries the next live id in its tag, and a tap passes that id to the stored
 * callback.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogPreviewSubscribeBinding
import com.telvilia.mobile.domain.livestream.dto.SubscribeLiveProgressDTO
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindingRootView
import com.telvilia.mobile.domain.livestream.util.interceptLongClick
import com.telvilia.mobile.domain.livestream.util.setOptionalText
import com.telvilia.mobile.domain.livestream.util.toResString
import com.telvilia.mobile.rds.extension.util.toColorStateList
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewSubscribeDialog : Hilt_PreviewSubscribeDialog() {

    /**
     * Resolved from the fragment's root view, so it is usable only between view creation and view
     * destruction.
     */
    private val binding by DialogFragmentViewBindingProperty { DialogPreviewSubscribeBinding.bind(it.bindingRootView) }

    /**
     * Assigned only by bindData and read by the subscribe click listener.
     */
    private var nextLiveIdCallback: ((String) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Applied on every view creation so the non-cancelable settings hold again after the view
        // is recreated.
        dialog?.let {
            configureDialog(it)
        }

        return inflater.inflate(R.layout.dialog_preview_subscribe, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val size = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(size)
            // Width is 96% of the display width, truncated, so 1080 px gives 1036 px; the height
            // follows the content.
            it.window?.setLayout((size.widthPixels * 0.96).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.interceptLongClick()
        binding.subscribeButton.interceptLongClick()

        ClickHookDispatcher.setOnClickListener(binding.cancelButton) {
            dismiss()
        }
        // The listener reads the id from the tag at click time, so a later bindData call changes
        // which id gets sent.
        ClickHookDispatcher.setOnClickListener(binding.subscribeButton) {
            dismiss()
            // The dialog is dismissed before the callback runs, so the callback cannot see the
            // dialog still showing.
            nextLiveIdCallback?.invoke(it.tag.toString())
        }
    }

    private fun configureDialog(dialog: Dialog) {
        with(dialog) {
            // Together with the key listener below, this leaves the two buttons as the only ways
            // to close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Consume the back key so the dialog can only be closed through its buttons
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    /**
     * A null dto leaves every view unchanged, but the callback is still replaced.
     */
    fun bindData(dto: SubscribeLiveProgressDTO?, nextLiveIdCallback: ((String) -> Unit)?){
        dto?.let {
            binding.dialogTitle.text = it.dialogTitle ?: ""
            binding.tvCouponTips.setOptionalText(it.couponDesc)
            binding.previewTitle.text = it.liveTitle ?: ""
            binding.previewDateDesc.text = it.startTimeStr ?: ""
            binding.previewFollowersDesc.text = it.subscribeText ?: ""
            // An absent id becomes an empty string, so the callback then receives "".
            binding.subscribeButton.tag = it.nextLiveId ?: ""
            binding.subscribeNextTip.setOptionalText(it.subscribeNextTips)

            // Only an explicit false selects the filled style; a null or true status gets the
            // outlined one.
            binding.subscribeButton.applyStyle(if (it.subscribeStatus == false) R.style.Button_Fill_Blue_XLarge else R.style.Button_Outline_Bluegray_XLarge)
            // Without a context, the label, icon and clickability keep their previous values even
            // though the style above was applied.
            context?.let {
                if (dto.subscribeStatus == false) {
                    binding.subscribeButton.isClickable = true
                    binding.subscribeButton.text = R.string.get_notification.toResString()

                    binding.subscribeButton.setStartIcon(it.getDrawableCompat(R.drawable.rds_ic_alarm_outline))
                    binding.subscribeButton.setStartIconTintColor(
                        ContextCompat.getColor(
                            it,
                            R.color.rds_white
                        ).toColorStateList()
                    )
                } else {
                    // Already subscribed: the button stops taking clicks, so the callback cannot
                    // fire in this state.
                    binding.subscribeButton.isClickable = false
                    binding.subscribeButton.text = R.string.subscribe.toResString()

                    binding.subscribeButton.setStartIcon(it.getDrawableCompat(R.drawable.rds_ic_alarm_on_outline))
                    binding.subscribeButton.setStartIconTintColor(
                        ContextCompat.getColor(
                            it,
                            R.color.rds_bluegray_800
                        ).toColorStateList()
                    )
                }
            }
        }
        this.nextLiveIdCallback = nextLiveIdCallback
    }

    companion object{

        /**
         * The new instance is always returned, even when fragmentManager is null or showNow
         * throws; in those cases it is never shown and has no view, so bindData cannot safely be
         * called on it.
         */
        fun show(fragmentManager: FragmentManager?): PreviewSubscribeDialog {
            return PreviewSubscribeDialog().apply {
                if (fragmentManager == null) return@apply
                try {
                    showNow(fragmentManager, "")
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
