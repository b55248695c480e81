/*
 * Shows the outcome of a live-room lucky draw as a non-cancelable dialog, or hands the result to
 * EventWonDialog when the viewer won. The companion show() stores the live batch id in the
 * arguments and calls showNow so the view exists at once. The caller then calls showEventResult,
 * which needs that view. It picks title and description strings from the result status, and
 * bindResult and renderWinners then fill the header and inflate one row per winner into a scroll
 * area with a capped height.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.content.DialogInterface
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
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogEventResultV2Binding
import com.telvilia.mobile.domain.livestream.databinding.RaffleRewardItemNewBinding
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.WinnerDetail
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.rootView
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventResultDialogV2 : Hilt_EventResultDialogV2() {

    /**
     * The binding is built by the delegate from the fragment's root view, so it is only usable
     * between view creation and destruction.
     */
    private val binding by DialogFragmentViewBindingProperty {
        DialogEventResultV2Binding.bind(it.rootView())
    }

    /**
     * Set from the arguments in onViewCreated and forwarded to EventWonDialog; it stays empty when
     * the argument is missing.
     */
    private var liveBatchId = ""

    private fun renderWinners(rewardListLayout: ViewGroup, allWinners: List<WinnerDetail>?) {
        val inflater = layoutInflater
        // Clears earlier rows so that calling bindResult again replaces the list instead of
        // appending to it.
        rewardListLayout.removeAllViewsInLayout()

        // A null list adds no rows, but the scroll height below is still set.
        allWinners?.forEachIndexed { i, winner ->
            val view = RaffleRewardItemNewBinding.inflate(inflater, rewardListLayout, true)

            // Only the first winner row gets the coloured gift icon; every later row gets the
            // outline one.
            val iconRes = when (i) {
                0 -> R.drawable.rds_ic_gift_color
                else -> R.drawable.rds_ic_gift_outline
            }
            val winnerNames = winner.winnerNames?.joinToString(", ")
            val prizeName = winner.prizeName

            view.ivRewardIcon.setImageResource(iconRes)

            view.tvRewardTitle.setTextOrHide(prizeName)
            view.tvRewardDesc.text = winnerNames
        }

        // Fall back to 800dp when there is no context to measure the screen
        val maxHeight = context?.let { DisplayUtil.screenWidth(it) } ?: Dp.toPx(800, context)

        // Keeps 80% of the measured size minus 180dp for the rest of the dialog. For example, with
        // 1080 px and a 180dp value of 540 px, the limit is 1080 * 0.8 - 540 = 324 px.
        val scrollViewMaxHeight = (maxHeight * 0.8 - Dp.toPx(180, context)).toInt()

        binding.rewardScrollView.maxHeight = scrollViewMaxHeight
        binding.rewardScrollView.requestLayout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_event_result_v2, container, false)
    }

    private fun configureDialog(dialog: Dialog) {
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { di: DialogInterface, keyCode: Int, _: KeyEvent -> isBackKey(di, keyCode) }
        }
    }

    /**
     * Only acts when a dialog object already exists. Its title bar and window background are set
     * before super.onCreate runs, because a window feature must be requested before content is
     * added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.let {
            it.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            configureDialog(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Widens the window to 95% of the display width, for example 1026 px on a 1080 px display,
        // while the height wraps its content.
        dialog?.let { dialog ->
            val metrics = DisplayMetrics()
            activity?.let {
                it.windowManager?.defaultDisplay?.getMetrics(metrics)
            }

            val width = (metrics.widthPixels * 0.95).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.run {
            // Caps the whole dialog at 80% of the screen width in pixels, and is skipped when the
            // result is zero or less.
            val maxHeight = DisplayUtil.screenWidth(this) * 0.8
            if (maxHeight > 0.0) {
                binding.root.maxHeight = maxHeight.toInt()
            }
        }

        binding.actionButton.applyRippleForeground()
        ClickHookDispatcher.setOnClickListener(binding.actionButton, ::dismissOnClick)

        arguments?.let { args ->
            liveBatchId = args.getString(LIVE_BATCH_ID) ?: ""
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * display dialog with related event result
     * same use case for single and multiple result type
     */
    fun showEventResult(eventResultDetail: EventResultDetail?, isMiss: Boolean, liveType: String?, liveVersion: Int) {
        // Returns without doing anything if the result is null or the view has not been created,
        // for example when show() did not display the dialog.
        val nonNullEventResultDetail = eventResultDetail ?: return
        val result = view ?: return
        // Status 0 shows the guest text and status 1 the lost text. Status 2 shows the wow text
        // when isMiss is true. Any other status leaves the dialog unchanged.
        when (result.let { nonNullEventResultDetail.eventResultStatus }) {
            0 -> {
                bindResult(
                    nonNullEventResultDetail, R.string.reward_title_guest, R.string.reward_desc_guest
                )
            }

            1 -> {
                bindResult(
                    nonNullEventResultDetail, R.string.reward_title_lost, R.string.reward_desc_lost
                )
            }

            2 -> {
                if (isMiss) {
                    bindResult(
                        nonNullEventResultDetail, R.string.reward_title_wow, R.string.reward_desc_wow
                    )
                } else {
                    // For a win, this dialog closes and EventWonDialog is shown with the same
                    // batch id, then given the full result.
                    dismiss()

                    EventWonDialog.show(parentFragmentManager, liveBatchId).apply {
                        bindEventResult(nonNullEventResultDetail, liveType, liveVersion)
                    }
                }
            }
        }
    }

    private fun bindResult(eventResultDetail: EventResultDetail, titleRes: Int, descRes: Int) {
        binding.resultTitleText.setText(titleRes)
        binding.resultDescText.setText(descRes)
        // Formats the localized winner-count string with winnerCount before the rows are rendered.
        binding.rewardTitleText.text = getLocalizedString(R.string.winners_number)
            .format(eventResultDetail.winnerCount)

        renderWinners(binding.rewardListLayout, eventResultDetail.allWinners)
    }

    companion object {
        const val LIVE_BATCH_ID = "LIVE_BATCH_ID"

        fun show(manager: FragmentManager?, liveId: String) =
            EventResultDialogV2().apply {
                arguments = Bundle().apply {
                    putString(LIVE_BATCH_ID, liveId)
                }

                if (manager != null) {
                    try {
                        // showNow runs the transaction at once so the view exists right after
                        // show() returns. Any exception is swallowed, and the instance is returned
                        // even if it is not shown.
                        showNow(manager, "")
                    } catch (e: Exception) {
                    }
                }
            }

        /**
         * Returning true consumes the back key, so together with setCancelable(false) the dialog
         * only closes through the action button or a win hand-off.
         */
        private fun isBackKey(di: DialogInterface, keyCode: Int): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
