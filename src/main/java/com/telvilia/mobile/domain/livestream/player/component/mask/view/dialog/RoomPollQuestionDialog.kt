/*
 * A bottom-sheet dialog that shows one poll question with its options, counts down the poll's
 * display time and closes itself when the time runs out. The init block runs initView, so views,
 * adapter and listeners exist before bindPoll fills in the title, the selection-type label and the
 * option list and then starts the timer. Option taps update selectedIndices and the items' checked
 * flags. Submit maps those positions to option ids and sends them through PollInteractor. Its
 * callbacks either show an error tip or track the submission, store the chosen ids in the
 * repository, run the caller's callback and dismiss. Every dismiss path cancels the timer.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LivePollQuestionDTO
import com.telvilia.mobile.domain.livestream.dto.PollQuestionInfoDTO
import com.telvilia.mobile.domain.livestream.dto.PollQuestionItemDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollInteractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.appendColoredText
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors

class RoomPollQuestionDialog(
    context: Context,
    themeResId: Int = 0,
    private val repository: DataRepository?,
    private val callback: () -> Unit
) :
    BaseBottomSheetDialog(context, themeResId), View.OnClickListener, RecyclerAdapter.OnItemClickListener,
    PollContract.SubmitCallback {

    /**
     * This is assigned in initView during init, so it is already set by the time bindPoll or a
     * click uses it.
     */
    lateinit var adapter: PollQuestionAdapter

    companion object {
        /**
         * Number of seconds to count down when the poll has no displayTime.
         */
        const val TOTAL_COUNT_DOWN_TIME = 10L
    }

    /**
     * The network object is fetched from the Hilt application entry point only when a poll is
     * first submitted.
     */
    private val interactor by lazy {
        PollInteractor(EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork())
    }

    private var pollInfo: PollQuestionInfoDTO? = null

    private var recyclerView: RecyclerView? = null

    private var submitButton: ContainerButton? = null

    private var remainingTimeView: TextView? = null

    private val selectedIndices = ArrayList<Int>() // 선택된 옵션 index 집합 (한개 또는 다수)
    private val selectedIds = ArrayList<Long>() // 선택된 실제 옵션 ID 값 전송 (dto.id)
    private var tracked = false // 트래킹 상태 관리
    private var countDownTimer: CountDownTimer? = null // 타이머

    init {
        setContentView(R.layout.dialog_room_poll_question)
        initView()
    }

    /**
     * Returns the label followed by a space in bluegray_800, then the seconds in red_600; both
     * parts are bold, and remain fills the format argument of the seconds string.
     */
    private fun buildTimeText(remain: Long): CharSequence {
        val remainTimeSpan = SpannableStringBuilder()
        return remainTimeSpan
            .appendColoredText(context, getLocalizedString(R.string.live_poll_time_remaining) + " ", R.color.rds_bluegray_800, Typeface.BOLD)
            .appendColoredText(context, String.format(getLocalizedString(R.string.live_poll_time_second), remain), R.color.rds_red_600, Typeface.BOLD)
    }

    private fun startCountDown(totalTime: Long) {
        remainingTimeView?.text = buildTimeText(totalTime)

        // 진행중이던 카운트 다운 취소
        countDownTimer?.cancel()
        // Seconds are converted to milliseconds, with one tick per second; for example, 10 becomes
        // 10000 ms.
        countDownTimer = object : CountDownTimer(totalTime * 1000, 1000) {
            // 타이머가 실행되는 동안 한번씩 호출됨
            override fun onTick(l: Long) {
                // l is the number of milliseconds left, and integer division plus one rounds up:
                // 9400 ms shows 10 and 400 ms shows 1, so 0 is never shown before onFinish.
                remainingTimeView?.text = buildTimeText((l / 1000) + 1)
            }

            // 타이머가 끝났을 때 호출
            override fun onFinish() {
                // Closing here fires the dismiss listener, which calls cancel on the timer that
                // has already finished.
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    // 실행중이던 타이머 취소
    private fun cancelCountDown() = countDownTimer?.cancel()

    private fun initView() {
        // 펼치기/접기 비활성화
        setSkipCollapsed(true)
        // 타이틀 비활성화
        setShowTitle(false)
        // 리스트 높이 400dp로 변경(몇개의 사이즈인지에 따라 달라져서 최대 높이만 변경)
        setContentHeight(context.dpToPxRounded(400))

        remainingTimeView = findViewById(R.id.tv_remaining_time)
        findViewById<ContainerButton>(R.id.negativeCb)?.let {
            ClickHookDispatcher.setOnClickListener(it, this)
        }

        // The button is kept in a field so that onItemClick can switch its enabled state as the
        // selection changes.
        submitButton = findViewById<ContainerButton>(R.id.positiveCb)?.apply {
            ClickHookDispatcher.setOnClickListener(this, this@RoomPollQuestionDialog)
        }

        recyclerView = findViewById(R.id.recycler_view)
        adapter = PollQuestionAdapter().apply {
            setOnItemClickListener(this@RoomPollQuestionDialog)
        }

        recyclerView?.adapter = adapter

        // This one listener covers every way the dialog can close: timeout, the negative button or
        // a successful submit.
        setOnDismissListener {
            cancelCountDown()   // 설문조사 팝업이 dismiss 되었을 때 - 현재 실행중인 타이머 종료
        }
    }

    fun bindPoll(data: LivePollQuestionDTO) {
        pollInfo = data.pollInfo

        findViewById<TextView>(R.id.tv_question)?.text = pollInfo?.title
        findViewById<TextView>(R.id.tv_select_count)?.text =
            if (pollInfo?.optionType == 0) {
                context.getString(R.string.live_poll_options_single_selection)
            } else {
                //복수
                context.getString(R.string.live_poll_options_multiple_selection)
            }

        // The option list is copied into a mutable list; the whole list is then redrawn.
        adapter.setNewData(data.optionList?.toMutableList())
        adapter.notifyDataSetChanged()

        // If pollInfo or its displayTime is null, the countdown uses 10 seconds.
        startCountDown(pollInfo?.displayTime ?: TOTAL_COUNT_DOWN_TIME)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.negativeCb) {
            dismiss()
        } else if (view.id == R.id.positiveCb) {
            // The ids are rebuilt from scratch on each tap, so pressing submit twice does not
            // duplicate them; they follow the order in which the positions were selected.
            selectedIds.clear()
            selectedIndices.forEach { idx ->
                selectedIds.add((adapter.getItem(idx) as PollQuestionItemDTO).id)
            }
            // Without pollInfo, nothing is sent.
            pollInfo?.let {
                interactor.submitPoll(pollId = it.id, selectedIds = selectedIds, callback = this)
            }
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>?, view: View, pos: Int) {
        // Taps are ignored until bindPoll has supplied pollInfo.
        val node = pollInfo ?: return
        // 트래킹(최초 1회)
        if (!tracked) {
            // The tracked flag limits this event to the first option tap for each dialog instance.
            StreamTracker.trackPollOptionClick(repository, node.id, "poll")
            tracked = true
        }
        adapter?.run {
            // In single mode, the selection is reset to just pos and only that row is checked; for
            // example, tapping 2 and then 0 leaves [0].
            if (node.optionType == 0) {
                // 단일
                selectedIndices.clear()
                selectedIndices.add(pos)
                getData().forEachIndexed { index, any ->
                    (any as PollQuestionItemDTO).setChecked(index == pos)
                }
            } else {
                // 복수
                if (selectedIndices.contains(pos)) {
                    // With ArrayList<Int>, this removes the value pos, not the element at index
                    // pos.
                    selectedIndices.remove(pos)
                    (getItem(pos) as PollQuestionItemDTO).setChecked(false)
                } else {
                    selectedIndices.add(pos)
                    (getItem(pos) as PollQuestionItemDTO).setChecked(true)
                }
            }
            notifyDataSetChanged()
        }
        // Submit is enabled only while at least one option is selected.
        submitButton?.isEnabled = selectedIndices.size > 0
    }

    // 설문조사 api 연동 - 실패
    override fun onSubmitPollFailed(msg: String?) {
        // A null or empty server message falls back to the localized failure text.
        val errorMsg = if (msg.isNullOrEmpty()) {
            context.getText(R.string.live_poll_submit_fail)
        } else {
            msg
        }
        findViewById<TextView>(R.id.error_text)?.text = errorMsg
        findViewById<LinearLayout>(R.id.error_tip)?.run { setVisible(true) }
    }

    // 설문조사 api 연동 - 성공
    override fun onSubmitPollSuccess() {
        // 트래킹(투표 완료 후 1회)
        pollInfo?.let { StreamTracker.trackPollSubmit(repository, it.id, "poll") }
        // The submitted ids are passed under the poll's id before the caller is notified.
        repository?.putOptions(pollInfo!!.id, selectedIds)

        // The callback runs after tracking and storing, and before the dialog closes.
        callback()

        dismiss()
    }

    inner class PollQuestionAdapter :
        RecyclerAdapter<PollQuestionItemDTO, RecyclerViewHolder>(0, ArrayList()) {
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerViewHolder {
            return RecyclerViewHolder(PollQuestionListItemView(parent.context))
        }

        override fun onBindViewHolder(
            helper: RecyclerViewHolder,
            item: PollQuestionItemDTO
        ) {
            (helper.itemView as? PollQuestionListItemView)?.let {
                // The position is read at bind time: the first row gets no top margin and later
                // rows get 8dp, while every row gets a 52dp left margin, a 16dp right margin and
                // 8dp horizontal padding.
                val pos = helper.adapterPosition
                it.bindItem(item)
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = if (pos == 0) 0 else getContext().dpToPxRounded(8)
                    it.leftMargin = getContext().dpToPxRounded(52)
                    it.rightMargin = getContext().dpToPxRounded(16)
                }
                it.setPadding(getContext().dpToPxRounded(8), 0, getContext().dpToPxRounded(8), 0)
            }
        }
    }
}
