/*
 * A board dialog that confirms the result of a push notification setting. show() puts the status,
 * date text, callback and manual flag into fields, then shows the dialog. onViewCreated reads
 * those fields to choose the button text, the status message, the info text and its visibility,
 * and an alternate style for one status. The dialog cannot be cancelled, and the back key is
 * consumed, so the confirm button is its way out. That button calls onConfirm and then dismisses.
 * onStart widens the window to 96% of the display width.
 */
package com.telvilia.mobile.domain.livestream.push

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogSubscribePushBoardBinding
import com.telvilia.mobile.domain.livestream.internal.WorkerExecutor
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 방송 알림 수신 설정과 관련한 보드 dialog입니다.
 */
@AndroidEntryPoint
class SubscribeBoardDialog : Hilt_SubscribeBoardDialog() {
    /**
     * The binding is read only from onViewCreated, after onCreateView has inflated the layout.
     */
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogSubscribePushBoardBinding.bind(fragment.findRootView())
    }

    /**
     * The default -1 matches no STATUS constant, so the message is empty, the info text is hidden
     * and the button keeps its default text.
     */
    private var status = -1
    /**
     * When dateText is null, the current time formatted by dateFormat is used instead.
     */
    private var dateText: String? = null
    private var callback: BoardCallBack? = null
    /**
     * manual only changes the message for STATUS_REJECT_CANCEL and STATUS_NO_SET_HAND.
     */
    private var manual = false
    private val dateFormat =
        SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분", Locale.KOREA)

    /**
     * This is applied before super.onCreate and does nothing while dialog is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog's cancel and key behaviour is set each time the view is created.
        dialog?.let { decorateDialog(it) }
        return inflater.inflate(R.layout.dialog_subscribe_push_board, container, false)
    }

    private fun decorateDialog(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes both its down and up events. Other keys return
        // false and get normal handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            // 뒤로가기 버튼 가로채서 이벤트 처리 진행
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            // getMetrics fills dm. For example, a width of 1080 px gives 1080 * 0.96 = 1036.8,
            // which toInt truncates to 1036. The height wraps its content.
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            dialog.window?.setLayout((dm.widthPixels * 0.96).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onConfirm runs before dismiss. With a null callback, the click only dismisses.
        ClickHookDispatcher.setOnClickListener(binding.cancelButton) {
            callback?.onConfirm()
            dismiss()
        }

        // Status 8 replaces the button text. Status 9 shares its message but keeps the default
        // button.
        if (status == STATUS_COUPANG_LIVE_HAND) {
            binding.cancelButton.text = getLocalizedString(R.string.confirm_and_open_lucky_box)
        }

        // The push_board format takes two arguments in order: the date text and the status message
        // from getStatusMessage.
        val pushBoardFormat = getLocalizedString(R.string.push_board)
        val message = String.format(
            pushBoardFormat,
            dateText ?: dateFormat.format(Date()),
            getStatusMessage()
        )
        binding.pushBoard.text = message

        // Program statuses are checked first, then recommend statuses. Status 9 falls in the
        // recommend set, so it gets the recommendation description. Any other status gets
        // push_info.
        val pushInfoText = when {
            isProgramStatus() -> getLocalizedString(R.string.program_push_info)
            isRecommendStatus() -> getLocalizedString(R.string.coupang_live_recommendation_desc)
            else -> getLocalizedString(R.string.push_info)
        }

        binding.pushInfo.text = pushInfoText
        // The text is set even when hidden. For example, status 11 chooses the program info text,
        // but shouldShowInfo is false, so it stays gone.
        binding.pushInfo.isGone = !shouldShowInfo()

        // Status 9 shows the title and message views, drops the board's typeface style to normal
        // and recolours the info text.
        if (status == STATUS_CASHBACK_COUPANG_LIVE) {
            binding.tvDialogTitle.setVisible()
            binding.tvDialogMessage.setVisible()
            binding.pushBoard.setTypeface(null, Typeface.NORMAL)
            binding.pushInfo.setTextColor(getColorSafely(context, R.color.rds_bluegray_800))
        }
    }

    /**
     * 메시지 버튼 클릭 콜백입니다.
     */
    interface BoardCallBack {
        fun onConfirm()
    }

    /**
     * Statuses 2 and 6 share a branch where manual chooses between two strings. A status outside
     * the listed constants yields an empty string.
     */
    private fun getStatusMessage(): String = when (status) {
        STATUS_REJECT_RECOMMEND, STATUS_NO_SET_RECOMMEND -> getLocalizedString(R.string.rejected_coupang_live_recommendation)
        STATUS_REJECT_CANCEL, STATUS_NO_SET_HAND -> {
            if (manual) {
                getLocalizedString(R.string.reject_coupang_live_recommandation)
            } else {
                getLocalizedString(R.string.creator_cancel_push_handle_completed)
            }
        }

        STATUS_PROGRAM_NO_SET_HAND -> {
            getLocalizedString(R.string.program_cancel_push_handle_completed)
        }

        STATUS_PROGRAM_NO_SET_HAND_BATCH -> {
            getLocalizedString(R.string.program_cancel_push_handle_completed_batch)
        }

        STATUS_SET_RECOMMEND -> getLocalizedString(R.string.granted_coupang_live_recommendation)
        STATUS_SET_HAND -> getLocalizedString(R.string.creator_push_handle_completed)
        STATUS_TRAVEL_REJECT -> getLocalizedString(R.string.tralvel_cancel_push_handle_completed)
        STATUS_COUPANG_LIVE_HAND, STATUS_CASHBACK_COUPANG_LIVE -> getLocalizedString(R.string.coupang_live_push_handle_completed)
        STATUS_PROGRAM_SET_HAND -> getLocalizedString(R.string.program_push_handle_completed)
        else -> ""
    }

    /**
     * These are the three scheduled-program statuses 10, 11 and 12.
     */
    private fun isProgramStatus(): Boolean {
        return status == STATUS_PROGRAM_SET_HAND ||
                status == STATUS_PROGRAM_NO_SET_HAND || status == STATUS_PROGRAM_NO_SET_HAND_BATCH
    }

    /**
     * This set includes status 9 as well as the three recommend statuses 1, 3 and 5.
     */
    private fun isRecommendStatus(): Boolean {
        return status == STATUS_NO_SET_RECOMMEND ||
                status == STATUS_REJECT_RECOMMEND ||
                status == STATUS_SET_RECOMMEND ||
                status == STATUS_CASHBACK_COUPANG_LIVE
    }

    /**
     * Info is shown only for statuses 3, 4, 8, 9 and 10.
     */
    private fun shouldShowInfo(): Boolean {
        return status == STATUS_SET_RECOMMEND ||
                status == STATUS_SET_HAND ||
                status == STATUS_COUPANG_LIVE_HAND ||
                status == STATUS_CASHBACK_COUPANG_LIVE ||
                status == STATUS_PROGRAM_SET_HAND
    }

    /**
     * Values 1 to 12 are the accepted status arguments for show.
     */
    companion object {
        /** 추천 방송 수신 거절입니다.  */
        const val STATUS_REJECT_RECOMMEND = 1
        const val STATUS_REJECT_CANCEL = 2
        /** 추천 방송 수신 승낙입니다.  */
        const val STATUS_SET_RECOMMEND = 3
        const val STATUS_SET_HAND = 4
        const val STATUS_NO_SET_RECOMMEND = 5

        const val STATUS_NO_SET_HAND = 6

        const val STATUS_TRAVEL_REJECT = 7
        const val STATUS_COUPANG_LIVE_HAND = 8
        const val STATUS_CASHBACK_COUPANG_LIVE = 9
        /** 예정된 방송 수신 설정입니다.  */
        const val STATUS_PROGRAM_SET_HAND = 10
        /** 예정된 방송 수신 취소입니다.  */
        const val STATUS_PROGRAM_NO_SET_HAND = 11
        /** 예정된 방송 전체 수신 취소입니다.  */
        const val STATUS_PROGRAM_NO_SET_HAND_BATCH = 12

        /**
         * Fields are set directly on the new instance before it is shown. When manager is null or
         * destroyed, nothing is shown, yet the instance is still returned, so the returned dialog
         * may not be on screen.
         */
        fun show(
            manager: FragmentManager?,
            status: Int,
            callback: BoardCallBack?,
            dateText: String? = null,
            manual: Boolean = false
        ): SubscribeBoardDialog {
            val dialog = SubscribeBoardDialog().apply {
                this.callback = callback
                this.status = status
                this.dateText = dateText
                this.manual = manual
            }

            if (manager != null && !manager.isDestroyed) {
                // After state has been saved, showing is posted through WorkerExecutor with a zero
                // delay instead of called directly. The saved state is not checked again when the
                // posted block runs, and any exception it throws is swallowed.
                if (manager.isStateSaved) {
                    WorkerExecutor.postDelayed({
                        try {
                            dialog.showNow(manager, "")
                        } catch (e: Exception) {
                            // 표시에 실패하면 무시합니다.
                        }
                    }, 0L)
                } else {
                    // Showing is synchronous with an empty tag, so the view exists when this
                    // returns.
                    dialog.showNow(manager, "")
                }
            }

            return dialog
        }
    }
}
