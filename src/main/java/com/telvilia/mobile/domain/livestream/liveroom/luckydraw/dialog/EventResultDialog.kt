/*
 * Shows the outcome of a lucky-draw event in a dialog that cannot be cancelled and is 95% of the
 * display wide. newInstance stores the live batch id in the arguments and shows the dialog at
 * once; onViewCreated reads the id back and makes both buttons dismiss. showResult then fills the
 * title, description, winner count, winner list and reward text from the result status. For status
 * 2 it instead dismisses itself and hands the result, with the same id, to EventWonDialog. A
 * one-shot layout listener keeps the winner list's scroll area at no more than 88 dp.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogEventResultBinding
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.WinnerDetail
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.prepareForClick
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.domain.livestream.util.setTextValue
import com.telvilia.mobile.domain.livestream.util.stringOf
import com.telvilia.mobile.domain.livestream.vod.utils.dpToPx

class EventResultDialog : DialogFragment() {

    companion object {
        const val LIVE_BATCH_ID = "LIVE_BATCH_ID"

        /**
         * showNow runs the transaction synchronously, so with a non-null fm the fragment is added
         * before this returns and callers can chain showResult on the instance. With a null fm the
         * dialog is built but never shown.
         */
        fun newInstance(fm: FragmentManager?, liveId: String): EventResultDialog {
            return EventResultDialog().apply {
                arguments = Bundle().also {
                    it.putString(LIVE_BATCH_ID, liveId)
                }
                fm?.let { showNow(it, "") }
            }
        }
    }

    private fun applyDialogSettings(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int,
                                  _: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    /**
     * Each nickname is followed by ", " and the last separator is cut off. For example, ["A", "B"]
     * builds "A, B, " (length 6), which is trimmed to "A, B". A null or empty list gives "".
     */
    private fun joinWinnerNicknames(winnerList: List<WinnerDetail>?): String {
        val sb = StringBuilder()
        winnerList?.forEach { sb.append("${it.nickname}, ") }
        return if (sb.length > 2) sb.substring(0, sb.length - 2) else sb.toString()
    }

    private val bindingProperty: ViewBindingProperty<DialogEventResultBinding> = DialogFragmentViewBindingProperty {
        DialogEventResultBinding.bind(it.requireRootView())
    }
    private val binding: DialogEventResultBinding by bindingProperty
    /**
     * Stays empty until onViewCreated copies LIVE_BATCH_ID from the arguments. showResult forwards
     * it to EventWonDialog, so it is still empty there if showResult runs first or the argument is
     * absent.
     */
    private var liveBatchId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            // setting transparent background
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply { applyDialogSettings(this) }
        return inflater.inflate(R.layout.dialog_event_result, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let{
            val metrics = DisplayMetrics().also { displayMetrics ->
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            }
            // The width is 95% of the display width; for example, a 1080 px display gives (1080 *
            // 0.95).toInt() = 1026 px. The height follows the content, and the layout is reapplied
            // on every start.
            it.window?.setLayout((metrics.widthPixels * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /*
     *  Shows the given event result
     */
    fun showResult(resultDetail: EventResultDetail?) {
        // A null result leaves the dialog unchanged, and a null winner list counts as 0 winners in
        // every branch.
        if (resultDetail == null) return
        val numberOfWinners = resultDetail.allWinners?.size ?: 0

        // A status other than 0, 1 or 2 matches no branch, and only the reward text below is set.
        when(resultDetail.eventResultStatus) {
            // no participant
            0 ->{
                binding.resultTitle.text = stringOf(R.string.didnt_no_participant)
                binding.resultDesc.text = stringOf(R.string.join_next_time)
                binding.rewardTitle.setTextValue(String.format(stringOf(R.string.winners_number), numberOfWinners))
                // Even for status 0, any winners are listed. With none, the list is hidden and the
                // no-participants note is shown instead.
                if (numberOfWinners>0) {
                    binding.winnerListScroll.visibility = View.VISIBLE
                    binding.winnerListStr.text = joinWinnerNicknames(resultDetail.allWinners)
                    binding.noOneParticipatesDesc.visibility=View.GONE
                } else {
                    binding.winnerListScroll.visibility = View.GONE
                    binding.noOneParticipatesDesc.visibility=View.VISIBLE
                }
            }
            // the logged-in user didn't win
            1->{
                binding.winnerListScroll.visibility = View.VISIBLE
                binding.rewardTitle.setTextValue(String.format(stringOf(R.string.winners_number), numberOfWinners))
                binding.winnerListStr.text = joinWinnerNicknames(resultDetail.allWinners)
                // Registers another one-shot listener, because the list text has just changed and
                // the view will lay out again.
                limitListHeight()
                binding.resultTitle.text = stringOf(R.string.didnt_win)
                binding.resultDesc.text = stringOf(R.string.thank_u_participating)
            }
            // will trigger EventWonDialog
            2->{
                // This dialog closes, and EventWonDialog opens through the parent fragment manager
                // with the same batch id and the full result.
                dismiss()
                EventWonDialog.newInstance(parentFragmentManager, liveBatchId).of(resultDetail)
            }
        }
        // This runs for every non-null result, including status 2 after the dismiss call.
        binding.rewardInfo.text = resultDetail.rewardDescription
    }

    private fun limitListHeight(){
        binding.winnerListScroll.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // On the next layout pass, a scroll area taller than 88 dp is clamped to 88 dp,
                // while a shorter one keeps its measured height.
                if (binding.winnerListScroll.height > dpToPx(88, context)) {
                    binding.winnerListScroll.layoutParams.height = dpToPx(88, context)
                }
                // Removing itself makes each registration act only once, so later layouts do not
                // repeat the check.
                binding.winnerListScroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.prepareForClick()
        binding.actionButton.prepareForClick()
        // Setup dismiss listeners for close and action buttons
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            dismiss()
        }
        // Caps the list on the first layout, before any result has been shown.
        limitListHeight()

        arguments?.let{
            liveBatchId = it.getString(LIVE_BATCH_ID) ?: ""
        }
    }
}
