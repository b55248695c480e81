/*
 * Shows a bottom sheet where the user picks push notifications for a streamer, a vendor and a
 * program, each with a separate night-push switch. The companion show() packs names, avatars and
 * current flags into a Bundle, builds the dialog, sets callback, tooltip text and live mode, then
 * shows it. Views are bound once, on the first onStart, so the fields set by show() after
 * construction are already in place. Button clicks report the current switch states to
 * SubscribePushCallback, and an optional 12-second countdown in the title dismisses the sheet when
 * it ends.
 */
package com.telvilia.mobile.domain.livestream.push

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogFollowSubscribePushBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.CountDownTimerUtil
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import kotlin.math.round

/**
 * The arguments Bundle is expected to use the BundleKey keys, as written by show(); every missing
 * string reads as empty and every missing flag reads as false.
 */
class FollowSubscribePushDialog(
    context: Context,
    private val arguments: Bundle
) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog), View.OnClickListener {
    private val binding: DialogFollowSubscribePushBinding
    /**
     * Guards initViews so that listeners and bindings are set up only on the first onStart, even
     * if the sheet is started again.
     */
    private var initialized: Boolean = false
    private var callback: SubscribePushCallback? = null
    /**
     * Non-null only while a countdown exists; startCountDown reuses it and cancelCountDown clears
     * it.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    private var campaignTooltipMsg: String = ""
    /**
     * Set by show() before the first onStart, because bindArguments and trackClick read it and the
     * constructor runs too early for that.
     */
    private var isLive: Boolean  = false

    init {
        setSkipCollapsed(true)
        setShowBarIcon(false)
        setFullScreen(false)
        setShowDivider(false)
        setShowTitle(true)
        binding = DialogFollowSubscribePushBinding.inflate(layoutInflater)
        setTitle(R.string.title_follow_with_notify)
        setContentView(binding.root)
    }

    interface SubscribePushCallback {
        /**
         * Parameters come in pairs per source, follow then night push, for streamer, vendor and
         * program, in the same order onClick reads the switches.
         */
        fun onReceivePushInNight(isReceiveAll: Boolean, isReceiveStreamer: Boolean, isReceiveVendor: Boolean,
                                 isReceiveVendorStreamer: Boolean, isReceiveProgram: Boolean, isReceiveProgramStreamer: Boolean)
        /**
         * Receives only the streamer and vendor follow states at the moment cancel is tapped;
         * program state is not passed.
         */
        fun onClearAll(streamerSubscribe: Boolean, vendorSubscribe: Boolean)
    }

    private fun bindClickListener(target: View) {
        target.applyRippleForeground()
        // Routes clicks through the dispatcher to this dialog's onClick, which tells the two
        // buttons apart by view id.
        ClickHookDispatcher.setOnClickListener(target, this)
    }

    private fun cancelCountDown() {
        // Stops the timer, drops the reference so a later startCountDown creates a fresh one, and
        // puts back the plain title without the seconds suffix.
        countDownTimer?.apply {
            cancel()
            countDownTimer = null
            setTitle(R.string.title_follow_with_notify)
        }
    }

    private fun updateSubscribeButton() {
        // Subscribe is enabled while at least one follow switch is on; night-push switches alone
        // do not count.
        binding.subscribeButton.isEnabled =
            binding.allowFollow.isChecked || binding.allowVendorFollow.isChecked || binding.allowProgramFollow.isChecked
    }

    private fun initViews() {
        bindClickListener(binding.cancelButton)
        bindClickListener(binding.subscribeButton)
        // Arguments are bound before the listeners below are attached, so setting the initial
        // checked states here does not run them.
        bindArguments(arguments)
        binding.allowFollow.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: RdsCompoundButton, checked: Boolean) {
                // A night-push switch can change only while its follow switch is on; touching the
                // streamer or vendor follow switch also stops any running countdown.
                binding.allowNightPush.isEnabled = checked
                cancelCountDown()
                updateSubscribeButton()
            }
        }
        binding.allowVendorFollow.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: RdsCompoundButton, checked: Boolean) {
                binding.allowVendorNightPush.isEnabled = checked
                cancelCountDown()
                updateSubscribeButton()
            }
        }
        binding.allowProgramFollow.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: RdsCompoundButton, checked: Boolean) {
                binding.allowProgramNightPush.isEnabled = checked
                updateSubscribeButton()
            }
        }
        // The tooltip is shown only with a non-blank message and only while the streamer follow
        // row is visible, meaning the streamer was not already subscribed; its arrow points at the
        // streamer avatar.
        if (!campaignTooltipMsg.isNullOrBlank() && binding.streamerFollowLayout.isVisible) {
            binding.campaignTooltip.text = campaignTooltipMsg
            binding.campaignTooltip.alignArrowXWithAnchor(binding.streamerAvatar)
            binding.campaignTooltip.setVisible(true)
            binding.campaignTooltip.setEndIconTouchListener {
                hideTooltip(it)
            }
        }
        initialized = true
        // Run once more after setup so the button reflects the bound initial states.
        updateSubscribeButton()
    }

    /**
     * The view argument is not used; the tooltip is always hidden through the binding.
     */
    private fun hideTooltip(view: View) {
        binding.campaignTooltip.setVisible(false)
    }

    private fun bindArguments(arguments: Bundle) {
        val vendorName = arguments.getString(BundleKey.VENDOR_NAME, "")
        val streamerName = arguments.getString(BundleKey.STREAMER_NAME, "")
        val programName = arguments.getString(BundleKey.PROGRAM_NAME, "")

        val isVendorSubscribe = arguments.getBoolean(BundleKey.VENDOR_SUBSCRIBE, false)
        val isStreamerSubscribe = arguments.getBoolean(BundleKey.STREAMER_SUBSCRIBE, false)
        val isProgramSubscribe = arguments.getBoolean(BundleKey.PROGRAM_SUBSCRIBE, false)

        // getString with a default yields an empty string for missing keys, so these assertions
        // hold for Bundles built by show(); an empty name means that source is hidden.
        val isVendor = vendorName!!.isNotEmpty()
        val isStreamer = streamerName!!.isNotEmpty()
        val isProgram = programName!!.isNotEmpty()

        // Side margins are 20 dp when both vendor and streamer rows show and 16 dp otherwise.
        val groupGuide = if (isVendor && isStreamer) {
            dpToPixels(20, context)
        } else {
            dpToPixels(16, context)
        }
        // Outside live mode the vendor name gets the localized vendor suffix; in live mode it
        // stays bare, while the streamer always gets the creator suffix.
        val groupVendorName = if (isVendor && !isLive) {
            vendorName + getLocalizedString(R.string.vendor)
        } else {
            vendorName
        }
        val groupCreatorName = if (isStreamer) {
            streamerName + getLocalizedString(R.string.creator)
        } else {
            streamerName
        }
        binding.vendorGroup.setVisible(isVendor)
        binding.streamerGroup.setVisible(isStreamer)
        binding.programGroup.setVisible(isProgram)
        binding.tvVendor.setTextOrHide(groupVendorName)
        binding.tvStreamer.setTextOrHide(groupCreatorName)
        binding.tvProgram.setTextOrHide(programName)
        binding.guiderEnd.setGuidelineEnd(groupGuide)
        binding.guiderStart.setGuidelineBegin(groupGuide)
        // Program takes priority for the description text; otherwise live mode shows a fixed
        // description and a bundled avatar, and only non-live mode loads the vendor avatar URL.
        if (isProgram) {
            binding.pushDesc.setText(R.string.subscribe_push_alert_msg_for_program)
            arguments.getString(BundleKey.PROGRAM_AVATAR).takeUnless { it.isNullOrEmpty() }?.let {
                ImageLoader.requesterFromContext(context)
                    .load(it)
                    .placeholder(R.drawable.icon_vendor_default_avatar_v3)
                    .into(binding.programAvatar)
            }
        } else {
            if (isLive) {
                binding.pushDesc.setText(R.string.coupang_live_subscirbe_rule)
                binding.vendorAvatar.setImageResource(R.drawable.icon_coupang_live_default)
            } else {
                binding.pushDesc.setText(R.string.subscribe_push_alert_msg)
                arguments.getString(BundleKey.VENDOR_AVATAR).takeUnless { it.isNullOrEmpty() }?.let {
                    ImageLoader.requesterFromContext(context)
                        .load(it)
                        .placeholder(R.drawable.icon_vendor_default_avatar_v3)
                        .into(binding.vendorAvatar)
                }
            }
        }
        // The streamer avatar loads whenever its URL is non-empty, whatever branch ran above.
        arguments.getString(BundleKey.STREAMER_AVATAR).takeUnless { it.isNullOrEmpty() }?.let {
            ImageLoader.requesterFromContext(context)
                .load(it)
                .placeholder(R.drawable.ic_user_place_holder)
                .into(binding.streamerAvatar)
        }
        binding.allowNightPush.isChecked = arguments.getBoolean(BundleKey.STREAMER_NIGHT_PUSH, false)
        binding.allowVendorNightPush.isChecked = arguments.getBoolean(BundleKey.VENDOR_NIGHT_PUSH, false)
        binding.allowProgramNightPush.isChecked = arguments.getBoolean(BundleKey.PROGRAM_NIGHT_PUSH, false)
        // For an already-followed source the switch starts checked, its follow row is hidden and
        // its "my live" note is shown, with night push enabled only in that case.
        binding.allowFollow.isChecked = isStreamerSubscribe
        binding.creatorMyLiveDesc.setVisible(isStreamerSubscribe)
        binding.streamerFollowLayout.setVisible(!isStreamerSubscribe)
        binding.allowVendorFollow.isChecked = isVendorSubscribe
        binding.vendorMyLiveDesc.setVisible(isVendorSubscribe)
        binding.vendorSubscribeLayout.setVisible(!isVendorSubscribe)
        binding.allowNightPush.isEnabled = isStreamerSubscribe
        binding.allowVendorNightPush.isEnabled = isVendorSubscribe
        binding.allowProgramFollow.isChecked = isProgramSubscribe
        binding.programSubscribeLayout.setVisible(!isProgramSubscribe)
        binding.allowProgramNightPush.isEnabled = isProgramSubscribe
        val scene = arguments.getInt(BundleKey.SCENES, 0)
        // A positive scene replaces the description chosen above; setSceneMessage handles only
        // scene 1 and leaves others unchanged.
        if (scene > 0) {
            setSceneMessage(scene)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel dismisses first and then reports the switch states, whereas subscribe reports
            // first and dismisses last.
            R.id.cancel_button -> {
                dismiss()
                callback?.onClearAll(
                    binding.allowFollow.isChecked,
                    binding.allowVendorFollow.isChecked,
                )
                trackClick(false)
            }
            R.id.subscribe_button -> {
                callback?.onReceivePushInNight(
                    binding.allowFollow.isChecked,
                    binding.allowNightPush.isChecked,
                    binding.allowVendorFollow.isChecked,
                    binding.allowVendorNightPush.isChecked,
                    binding.allowProgramFollow.isChecked,
                    binding.allowProgramNightPush.isChecked
                )
                trackClick(true)
                dismiss()
            }
        }
    }

    private fun trackClick(subscribeYn: Boolean) {
        // Tracking is sent only in live mode; scene 1 selects a different page name from the plain
        // live room.
        if (isLive) {
            val componentName = if (subscribeYn) "subscribeConfirmBlueBtn" else "subscribeCancelWhiteBtn"
            val pageName = if (arguments.getInt(BundleKey.SCENES, 0) == 1) "live_room_cachback" else "liveRoom"
            StreamTracker.sendMtkOptIn(pageName, componentName)
        }
    }

    private fun setSceneMessage(scene: Int) {
        when (scene) {
            1 -> {
                binding.pushDesc.setText(R.string.subscibe_push_alert_msg_for_crashback_in_room)
            }
        }
    }

    private fun updateCountDownTitle(time: Long) {
        // Converts remaining milliseconds to rounded seconds, e.g. 11600 ms gives 11.6 and rounds
        // to 12, while 400 ms rounds to 0.
        val sec = 1f * time / 1000
        val countSec = round(sec).toInt()
        val titleSpannable = SpannableStringBuilder(getLocalizedString(R.string.title_follow_with_notify)).append(" ")
        // At zero seconds the title is only the plain text plus a trailing space, with no
        // countdown suffix.
        if (countSec > 0) {
            val countdown = getLocalizedString(R.string.format_subscribe_countdown, countSec)
            val color = WidgetUtil.getColorCompat(context.resources, R.color.rds_bluegray_600)
            // All three spans cover only the appended countdown text, making it normal weight,
            // blue-gray and 75 percent size beside the title.
            val startIndex = titleSpannable.length
            titleSpannable.append(countdown)
            titleSpannable.setSpan(StyleSpan(Typeface.NORMAL), startIndex, titleSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleSpannable.setSpan(ForegroundColorSpan(color), startIndex, titleSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleSpannable.setSpan(RelativeSizeSpan(0.75f), startIndex, titleSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setTitle(titleSpannable)
    }

    fun setCouponMessage(isCouponGiveaway: Boolean) {
        binding.pushDesc.setText(
            if (isCouponGiveaway) R.string.subscribe_vendor_get_coupon
            else R.string.subscribe_push_alert_msg
        )
    }

    /**
     * Shows a countdown in the title and dismisses the dialog when it ends.
     */
    fun startCountDown() {
        // A second call restarts the existing timer from the full duration instead of creating
        // another one.
        if (countDownTimer != null ) {
            countDownTimer?.cancel()
        } else {
            countDownTimer = CountDownTimerUtil.create()
        }
        // Ticks every 1000 ms over 12000 ms, so the title counts down from about 12 seconds before
        // the finish handler dismisses the sheet.
        countDownTimer
            ?.setDurationMillis(12000)
            ?.setIntervalMillis(1000)
            ?.setTickDelegate {
                updateCountDownTitle(it)
            }
            ?.setFinishDelegate {
                dismiss()
            }
            ?.start()
    }

    override fun onStart() {
        super.onStart()
        // Views are built here rather than in the constructor so that callback, tooltip text and
        // live mode set by show() are visible to initViews and bindArguments.
        if (!initialized) {
            initViews()
        }
        AutoSubscribeChecker.onDialogDismissed(this)
    }

    override fun onStop() {
        // Stopping the sheet cancels the countdown so the timer cannot dismiss or retitle it
        // afterwards.
        cancelCountDown()
        super.onStop()
    }

    /**
     * Keys shared by show() when packing the Bundle and bindArguments when reading it.
     */
    object BundleKey {
        const val STREAMER_NAME = "streamer_name"
        const val STREAMER_AVATAR = "streamer_avatar"
        const val VENDOR_NAME = "vendor_name"
        const val PROGRAM_NAME = "program_name"
        const val STREAMER_SUBSCRIBE = "streamer_subscribe"
        const val STREAMER_NIGHT_PUSH = "streamer_night_push"
        const val VENDOR_SUBSCRIBE = "vendor_subscribe"
        const val VENDOR_NIGHT_PUSH = "vendor_night_push"
        const val VENDOR_AVATAR = "vendor_avatar"
        const val PROGRAM_AVATAR = "program_avatar"
        const val PROGRAM_SUBSCRIBE = "program_subscribe"
        const val PROGRAM_NIGHT_PUSH = "program_night_push"
        /**
         * Read twice: once in bindArguments for the description and again in trackClick for the
         * page name.
         */
        const val SCENES = "extras_scenes"
    }

    companion object {
        /**
         * Each Pair holds name then avatar, or follow then night push; a null Pair becomes empty
         * strings or false, which hides that source's row.
         */
        fun show(
            context: Context,
            streamerNameAvatar: Pair<String?, String?>? = null,
            streamerSubscribeNightPush: Pair<Boolean, Boolean>? = null,
            vendorNameAvatar: Pair<String?, String?>? = null,
            vendorSubscribeNightPush: Pair<Boolean, Boolean>? = null,
            programNameAvatar: Pair<String?, String?>? = null,
            programSubscribeNightPush: Pair<Boolean, Boolean>? = null,
            callback: SubscribePushCallback? = null,
            campaignTooltipMsg: String = "",
            isLive: Boolean = false,
            scene: Int = 0
        ): FollowSubscribePushDialog? {
            // Any exception while building or showing the dialog is swallowed, and the caller then
            // gets null instead of a dialog.
            return runCatching {
                val dialog = FollowSubscribePushDialog(context, Bundle().apply {
                    putInt(BundleKey.SCENES, scene)
                    putString(BundleKey.STREAMER_NAME, streamerNameAvatar?.first ?: "")
                    putString(BundleKey.STREAMER_AVATAR, streamerNameAvatar?.second ?: "")
                    putString(BundleKey.VENDOR_NAME, vendorNameAvatar?.first ?: "")
                    putBoolean(BundleKey.STREAMER_SUBSCRIBE, streamerSubscribeNightPush?.first ?: false)
                    putBoolean(BundleKey.STREAMER_NIGHT_PUSH, streamerSubscribeNightPush?.second ?: false)
                    putBoolean(BundleKey.VENDOR_SUBSCRIBE, vendorSubscribeNightPush?.first ?: false)
                    putBoolean(BundleKey.VENDOR_NIGHT_PUSH, vendorSubscribeNightPush?.second ?: false)
                    putString(BundleKey.VENDOR_AVATAR, vendorNameAvatar?.second ?: "")
                    putString(BundleKey.PROGRAM_NAME, programNameAvatar?.first ?: "")
                    putString(BundleKey.PROGRAM_AVATAR, programNameAvatar?.second ?: "")
                    putBoolean(BundleKey.PROGRAM_SUBSCRIBE, programSubscribeNightPush?.first ?: false)
                    putBoolean(BundleKey.PROGRAM_NIGHT_PUSH, programSubscribeNightPush?.second ?: false)
                }).also {
                    // These are assigned after construction but before showing, which is early
                    // enough because views are bound only on the first onStart.
                    it.callback = callback
                    it.campaignTooltipMsg = campaignTooltipMsg
                    it.isLive = isLive
                }
                TouchHookDispatcher.showDialog(dialog)
                dialog
            }.getOrNull()
        }
    }
}
