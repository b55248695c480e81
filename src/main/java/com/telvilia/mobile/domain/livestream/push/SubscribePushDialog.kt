/*
 * A dialog fragment that asks the user to turn on live stream push notifications, with a checkbox
 * for night pushes, and that only its own buttons can close. Callers build it through create,
 * which puts the callback, the fragment manager and three mode flags straight into fields, puts
 * the other options into the arguments bundle, and shows it at once. onViewCreated picks the title
 * and description from those flags and arguments. onClick either reports the checkbox to the
 * callback, or on cancel opens SubscribeBoardDialog with a place type worked out from the flags.
 * Fields set in create are not in the bundle, so they go back to their defaults if the system
 * recreates the fragment.
 */
package com.telvilia.mobile.domain.livestream.push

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
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogSubscribePushBinding
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscribePushDialog : Hilt_SubscribePushDialog(), View.OnClickListener {

    private val binding: DialogSubscribePushBinding by viewBindingFragment(DialogSubscribePushBinding::bind)

    /**
     * Set only by create; when null, the subscribe button just dismisses.
     */
    private var callback: SubscribePushCallback? = null
    /**
     * Filled from arguments at the end of onViewCreated, after the text is chosen, so it only
     * affects the place type on cancel.
     */
    private var isRecommendation: Boolean = false
    private var campaignAmount: String? = null
    private var campaignDate: String? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * For the text, isFollowProgram is checked before isRocketTravel; for the cancel place type,
     * isRocketTravel is checked first.
     */
    private var isRocketTravel = false
    private var isFollowProgram = false
    private var isBatchNotify = false

    /**
     * Called only after cancel has opened the board dialog, not on subscribe or close.
     */
    private var onDismissListener: (() -> Unit)? = null
    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }

    /**
     * Clicks go through ClickHookDispatcher and end up in this class's onClick.
     */
    private fun bindClickListener(view: View) {
        view.applyRippleForeground()
        ClickHookDispatcher.setOnClickListener(view, this)
    }

    /**
     * Only type 1 changes the description, but any positive type shows the close icon; for
     * example, scenes 3 keeps the chosen text and just shows the icon.
     */
    private fun updateMessage(messageType: Int) {
        if (messageType == 1) {
            binding.pushDesc.setText(R.string.subscribe_push_alert_msg_for_cashback)
        }
        binding.ivDialogClose.setVisible()
    }


    interface SubscribePushCallback {
        fun onReceivePushInNight(allowNightPush: Boolean)
    }

    /**
     * Views are told apart by id; any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> {
                dismiss()

                // With no stored manager, cancel only dismisses: no board dialog and no dismiss
                // listener call.
                val manager = fragmentManager ?: return
                // The first matching flag wins; for example, follow with batch notify and neither
                // rocket travel nor recommendation gives 12, and no flags gives 2.
                val placeType = if(isRocketTravel) {
                    7
                } else if(isRecommendation) {
                    1
                } else if(isFollowProgram) {
                    if(isBatchNotify) 12 else 11
                } else {
                    2
                }

                SubscribeBoardDialog.show(manager, placeType, null)
                onDismissListener?.invoke()
            }
            R.id.subscribe_button -> {
                // Sends the checkbox state before dismissing, so the callback sees the user's
                // choice.
                callback?.onReceivePushInNight(binding.allowNightPush.isChecked)
                dismiss()
            }
            R.id.iv_dialog_close -> dismiss()
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The dialog already exists by onCreateView, so these settings take effect; with outside
        // taps and cancel disabled, only the three buttons can close it.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Consume the back key so it can't close the dialog
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        return inflater.inflate(R.layout.dialog_subscribe_push, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // For example, a 1080 px wide screen gives 1036.8, which toInt truncates to 1036 px.
            val deviceWidth = displayMetrics.widthPixels
            val percentWidthY = deviceWidth * 0.96 // 만일 95%로 설정하고자 한다면 0.95를 곱하면 됨
            it.window?.setLayout(percentWidthY.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListener(binding.cancelButton)
        bindClickListener(binding.subscribeButton)
        bindClickListener(binding.ivDialogClose)

        // Missing keys give empty strings, so an empty amount skips the campaign branch below.
        campaignAmount = arguments?.getString(CAMPAIGN_AMOUNT_KEY, "")
        campaignDate = arguments?.getString(CAMPAIGN_DATE_KEY, "")
        val isCoumallVendor = arguments?.getBoolean(IS_COUMALL_VENDOR_KEY, false)

        // This is the default title; the follow, rocket travel and vendor branches replace it.
        binding.dialogTitle.setText(getLocalizedString(R.string.coupang_live_recommendation))

        // Only the first matching branch runs, in this order: follow, rocket travel, campaign
        // amount, vendor, default; for example, rocket travel with an amount shows the travel
        // text.
        if (isFollowProgram) {
            if(isBatchNotify) {
                binding.dialogTitle.setText(getLocalizedString(R.string.title_follow_with_batch_notify))
            } else {
                binding.dialogTitle.setText(getLocalizedString(R.string.title_follow_with_notify))
            }
            binding.pushDesc.setText(getLocalizedString(R.string.subscribe_push_alert_msg_for_program))
        } else if (isRocketTravel) {
            binding.dialogTitle.setText(getLocalizedString(R.string.rocket_travel_recommendation))

            val greyColor = ContextCompat.getColor(view.context, R.color.rds_gray_900)
            // The reward line and the travel description are joined by a newline, with the
            // description in the lighter gray 800.
            binding.pushDesc.text = SpannedUtil.SpannableBuilder(binding.pushDesc.context)
                .appendColorText(getLocalizedString(R.string.subscribe_reward_amount, campaignAmount ?: ""), greyColor,true)
                .appendColorText("\n", greyColor,false)
                .appendColorText(getLocalizedString(R.string.travel_event_subscribe_desc), ContextCompat.getColor(view.context, R.color.rds_gray_800), false)
                .build()
        } else if (!campaignAmount.isNullOrEmpty()) {
            val greyColor = ContextCompat.getColor(view.context, R.color.rds_gray_800)

            // The amount goes into the first section, and the fixed second section follows on a
            // new line.
            binding.pushDesc.text = SpannedUtil.SpannableBuilder(binding.pushDesc.context)
                .appendColorText(getLocalizedString(R.string.widget_subscribe_push_alert_msg_first_section, campaignAmount ?: ""), greyColor,true)
                .appendColorText("\n", greyColor,false)
                .appendColorText(getLocalizedString(R.string.widget_subscribe_push_alert_msg_second_section), greyColor, false)
                .build()

        } else if (isCoumallVendor == true) {
            binding.pushDesc.setText(getLocalizedString(R.string.coumall_vendor_subscribe_desc))
            binding.subscribeButton.setText(getLocalizedString(R.string.get_news))
            binding.dialogTitle.setText(getLocalizedString(R.string.get_news_from_vendor_shop))
        } else {
            binding.pushDesc.setText(getLocalizedString(R.string.subscribe_push_alert_msg))
        }

        isRecommendation = arguments?.getBoolean(IS_RECOMMENDATION) ?: false
        // A zero or missing scene value skips updateMessage, so the close icon stays as the layout
        // sets it.
        arguments?.getInt(EXTRAS_SCENES, 0)?.takeIf { it > 0 }?.let {
            updateMessage(it)
        }
    }

    companion object {

        private const val EXTRAS_SCENES: String = "extras_scenes"
        private const val IS_RECOMMENDATION: String = "isRecommendation"
        private const val CAMPAIGN_AMOUNT_KEY: String = "campaignAmount"
        private const val CAMPAIGN_DATE_KEY: String = "campaignDate"
        private const val IS_COUMALL_VENDOR_KEY: String = "isCoumallVendor"

        /**
         * Builds, configures and immediately shows the dialog, and returns it even if showing
         * failed or no manager was given.
         */
        fun create(
                fragmentManager: FragmentManager?,
                isRecommendation: Boolean = false,
                callback: SubscribePushCallback? = null,
                campaignAmount: String = "",
                campaignDate: String = "",
                isCoumallVendor: Boolean = false,
                isRocketTravel: Boolean = false,
                isFollowProgram: Boolean = false,
                scenes: Int = 0,
                isBatchNotify: Boolean = false
        ): SubscribePushDialog {

            // These values are set directly on the instance instead of passed through arguments.
            val dialog = SubscribePushDialog()
            dialog.callback = callback
            dialog.fragmentManager = fragmentManager
            dialog.isRocketTravel = isRocketTravel
            dialog.isFollowProgram = isFollowProgram
            dialog.isBatchNotify = isBatchNotify

            // Values in the bundle stay available to onViewCreated after the fragment is
            // recreated.
            val args = Bundle()
            args.putInt(EXTRAS_SCENES, scenes)
            args.putBoolean(IS_RECOMMENDATION, isRecommendation)
            args.putBoolean(IS_COUMALL_VENDOR_KEY, isCoumallVendor)
            args.putString(CAMPAIGN_AMOUNT_KEY, campaignAmount)
            args.putString(CAMPAIGN_DATE_KEY, campaignDate)
            dialog.arguments = args

            // showNow runs the transaction right away; any exception is caught, so the caller gets
            // a dialog that is not shown.
            fragmentManager?.let {
                try {
                    dialog.showNow(it, "")
                } catch (ignored: Exception) {
                }
            }

            return dialog
        }
    }
}
