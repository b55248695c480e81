/*
 * Shows a live poll result in a bottom sheet: the question title, the option texts that share the
 * highest vote count, and a row for every option drawn by PollResultListItemView. The constructor
 * inflates the layout and creates the adapter, so showResult can fill the views and the adapter.
 * showResult stores the highest count and the caller's selected option ids in fields that the
 * inner adapter reads as it binds each row. A Handler closes the sheet after a fixed delay, and
 * the dismiss listener clears that Handler's queue however the sheet is closed.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO
import com.telvilia.mobile.domain.livestream.dto.PollResultInfoDTO
import com.telvilia.mobile.domain.livestream.dto.PollResultItemDTO
import com.telvilia.mobile.domain.livestream.util.appendColoredText
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class RoomPollResultDialog(context: Context, theme: Int = 0) : BaseBottomSheetDialog(context, theme) {
    lateinit var adapter: PollResultAdapter
    private var pollInfo: PollResultInfoDTO? = null
    private var selectedIds: List<Long>? = null
    /**
     * Highest vote count among the options of the last result shown; every row gets it when bound.
     */
    private var maxCount: Long = 0
    private lateinit var handler: Handler

    init {
        setContentView(R.layout.dialog_room_poll_result)
        initView()

        // Built with no Looper argument, so it posts to the looper of the thread that builds the
        // dialog.
        handler = Handler()
    }

    fun showResult(data: LivePollResultDTO, selectedIds: List<Long>?) {
        pollInfo = data.pollInfo
        // Reset first so the maximum from an earlier result does not carry over into this one.
        maxCount = 0
        // A missing poll info or an empty option list closes the sheet before any view is filled
        // or any timer is posted.
        if (pollInfo == null || data.optionList.isNullOrEmpty()) {
            dismiss()
            return
        }
        data.optionList!!.forEach {
            if (it.count > maxCount)
                maxCount = it.count
        }
        this.selectedIds = selectedIds

        // Ties are all kept: counts 5, 7, 7 give both options with 7, and if every count is 0 then
        // every option is listed.
        val mostPoll = data.optionList!!.filter {
            it.count == maxCount
        }.map { it.optionContent }.toList()

        findViewById<TextView>(R.id.tv_question)?.text = pollInfo!!.title
        findViewById<TextView>(R.id.tv_top_most_poll)?.text = buildMostPollText(mostPoll)
        adapter.setNewData(data.optionList?.toMutableList())
        adapter.notifyDataSetChanged()

        // The delay is TOTAL_COUNT_DOWN_TIME seconds turned into milliseconds: 10 * 1000 = 10000
        // ms.
        handler.postDelayed({
            dismiss()
        }, TOTAL_COUNT_DOWN_TIME * 1000)
    }

    /**
     * Bold blue-gray label followed by the option texts in bold green, joined with commas and no
     * spaces, e.g. ["A", "B"] gives the label then "A,B".
     */
    private fun buildMostPollText(list: List<String>) : CharSequence {
        val spannable = SpannableStringBuilder().appendColoredText(context, getLocalizedString(R.string.live_poll_most_poll_text),
                R.color.rds_bluegray_800, Typeface.BOLD
        )

        return spannable.appendColoredText(context, list.joinToString(separator = ","),
                R.color.rds_green_700, Typeface.BOLD
        )
    }

    private fun stopTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun initView() {
        setSkipCollapsed(true)
        setShowTitle(false)
        setContentHeight(context.dpToPxRounded(400))
        findViewById<ContainerButton>(R.id.negativeCb)?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                dismiss()
            }
        }

        // Clearing every pending callback and message here means no dismiss is left queued once
        // the sheet has closed, whether it closed through the timer, the button or any other
        // dismiss path.
        setOnDismissListener {
            stopTimer()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        adapter = PollResultAdapter()
        recyclerView?.adapter = adapter
    }

    inner class PollResultAdapter : RecyclerAdapter<PollResultItemDTO, RecyclerViewHolder>(0, ArrayList()) {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return RecyclerViewHolder(PollResultListItemView(parent.context))
        }

        override fun convertItem(helper: RecyclerViewHolder, item: PollResultItemDTO) {
            (helper.itemView as? PollResultListItemView)?.also {
                // Row 0 gets no top margin and every later row gets 8dp, so gaps appear only
                // between rows.
                val adapterPosition = helper.adapterPosition
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.also { layoutParams ->
                    layoutParams.topMargin = when (adapterPosition) {
                        0 -> 0
                        else -> context.dpToPxRounded(8)
                    }
                }

                // A row is marked as selected when its id is in selectedIds; a null list leaves
                // every row unselected.
                it.bind(item, selectedIds?.contains(item.id)?: false, maxCount)
            }
        }
    }

    companion object {
        /**
         * In seconds; showResult turns it into milliseconds.
         */
        const val TOTAL_COUNT_DOWN_TIME = 10L
    }
}
