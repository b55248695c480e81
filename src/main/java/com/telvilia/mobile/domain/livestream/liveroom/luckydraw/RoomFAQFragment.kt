/*
 * Shows a live room's question-and-answer replies in a RecyclerView that the fragment builds in
 * code. The DataRepository given to create supplies the data: loadData shows the cached value or
 * fetches it, and onVisible refetches and subscribes resultObserver. A successful ReplyMessagesDTO
 * is flattened into FAQItem rows: header rows of type 3, question rows of type 0 or 1, and a
 * divider of type 2. ListAdapter turns these types into views, and the decoration in initUIViews
 * reads the same types to space the rows. onDestroyView unsubscribes and drops the view and
 * repository references.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.liveroom.view.FAQItemView
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.FaqDTO
import com.telvilia.mobile.domain.livestream.player.model.ReplyMessagesDTO
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Divider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomFAQFragment(
    private val coupangNetwork: CoupangNetwork
) : Hilt_RoomFAQFragment(), SlideTabContentFragment.NestScrollSwitch {

    private val listAdapter = ListAdapter()
    private var recyclerView: RecyclerView? = null

    private var dataRepository: DataRepository? = null

    /**
     * Builds one question row: the asker's nickname and question form the main QAItem, and the
     * single answer is labelled with the seller string when isVendor is true, otherwise the
     * creator string. Null text fields become empty strings.
     */
    private fun createFaqItem(dto: FaqDTO, type: Int): FAQItem {
        return FAQItem(
            type,
            QAItem(
                dto.customerNickName ?: "",
                dto.customerQuestion ?: "",
            ),
            mutableListOf(
                QAItem(
                    getLocalizedString(if (dto.isVendor) R.string.str_seller else R.string.creator_pure),
                    dto.replierAnswer ?: ""
                )
            )
        )
    }

    /**
     * Adds a type-3 header row first, titled "my questions" for type 0 and "other questions" for
     * any other type. Each reply then gets a row carrying the same type, which is the 0 or 1 that
     * the decoration checks.
     */
    private fun addFaqSection(list: MutableList<FAQItem>, replies: List<FaqDTO>, type: Int) {
        val sectionTitleResId = if (type == 0) R.string.my_questions else R.string.other_questions
        list.add(
            FAQItem(
                3,
                QAItem(
                    "", getLocalizedString(sectionTitleResId)
                ),
                mutableListOf()
            )
        )
        replies.forEach { dto ->
            list.add(createFaqItem(dto, type))
        }
    }

    // Shrinks the view's touch slop through reflection
    private fun reduceTouchSlop(viewGroup: ViewGroup) {
        // getDeclaredField only looks at fields declared on the runtime class itself. If the field
        // is missing, the exception is caught and printed, and the slop stays unchanged.
        runCatching {
            val mTouchSlop = viewGroup.javaClass.getDeclaredField("mTouchSlop")
            if (mTouchSlop.isAccessible == false) mTouchSlop.isAccessible = true
            val m = mTouchSlop.get(viewGroup) as Int
            // Example: a slop of 24 becomes (24 × 0.35) = 8.4, which is truncated to 8.
            mTouchSlop.set(viewGroup, (m * 0.35F).toInt())
        }.onFailure { it.printStackTrace() }
    }


    /**
     * The caller's own replies come first, then the others. The divider row is added only when
     * both sections have content. If both are null or empty, the list is empty and the adapter is
     * cleared.
     */
    private fun showReplies(replies: ReplyMessagesDTO){
        val list = ArrayList<FAQItem>()
        val myReplies = replies.myReplies
        if (myReplies.isNullOrEmpty()==false) {
            addFaqSection(list, myReplies, 0)
        }
        val otherReplies = replies.otherReplies
        if (otherReplies.isNullOrEmpty()==false) {
            if (list.size > 0) {
                list.add(FAQItem(2, QAItem("", ""), listOf()))
            }
            addFaqSection(list, otherReplies, 1)
        }

        // The whole list is replaced, so notifyDataSetChanged rebinds every row.
        listAdapter.setItems(list)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Only Success updates the list. Other Result states leave the current rows as they are.
     */
    private val resultObserver = Observer<Result<Any>> { result ->
        when (result) {
            is Result.Success -> {
                showReplies(result.data as ReplyMessagesDTO)
            }
        }
    }

    /**
     * The view comes from onCreateView, not from a layout resource.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initUIViews() {
        // Returns early if onCreateView has not yet stored the RecyclerView.
        recyclerView ?: return
        recyclerView?.let { recyclerView ->

            val context = this.context ?: recyclerView.context

            //init value
            val horizontalValue = 16
            val horizontalValue2 = 44
            val verticalValue = 12
            // Despite the names, paddingVerticalPixel holds 16dp and is used for right, top,
            // bottom and non-question left offsets. paddingHorizontalPixel holds 44dp and indents
            // FAQItemView rows. paddingVerticalPixel2 holds 12dp.
            val paddingVerticalPixel = Dp.toPixels(horizontalValue, context)
            val paddingHorizontalPixel = Dp.toPixels(horizontalValue2, context)
            val paddingVerticalPixel2 = Dp.toPixels(verticalValue, context)

            fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
                val pos = parent.getChildAdapterPosition(view)

                outRect.right = paddingVerticalPixel

                outRect.left = when (view) {
                    is FAQItemView -> paddingHorizontalPixel
                    else -> paddingVerticalPixel
                }

                outRect.top = paddingVerticalPixel


                // A question row that follows another question row (type 0 or 1) gets a 12dp top
                // instead of 16dp. When pos is 0, pos - 1 is -1, getItemViewType returns -1, and
                // since -1 <= 1 that row also gets 12dp. A question row after a type-3 header
                // keeps 16dp.
                if (view is FAQItemView && listAdapter.getItemViewType(pos - 1) <= 1) {
                    outRect.top = paddingVerticalPixel2
                }

                // Only the last row gets a bottom offset, so the list ends with 16dp of space.
                if (pos == listAdapter.itemCount - 1) {
                    outRect.bottom = paddingVerticalPixel
                }
            }

            recyclerView?.let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                it.addItemDecoration(
                    object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Delegates to the local function, so the pixel values are computed
                            // once and captured.
                            getItemOffsets(outRect, view, parent)
                        }
                    }
                )
                it.adapter = listAdapter
            }
        }
    }

    override fun disableNestScroll() {
        recyclerView?.isNestedScrollingEnabled = false
    }

    override fun enableNestScroll() {
        recyclerView?.let { recyclerView ->
            recyclerView.isNestedScrollingEnabled = true
            // Posting requestLayout runs it after the current message is handled, so the list is
            // measured again with nested scrolling enabled.
            recyclerView.post { recyclerView.requestLayout() }
        }
    }

    override fun loadData() {

        // Does nothing when no repository was passed to create or when it has been cleared.
        val liveFAQData = dataRepository?.getFaqData() ?: return
        val lastData = liveFAQData.lastValue
        if (lastData?.dataOrNull != null) {
            showReplies(lastData.dataOrNull as ReplyMessagesDTO)
        } else {
            liveFAQData.fetchReplies(coupangNetwork,false)
        }
    }

    override fun onVisible() {
        // Each call triggers a fetch with true and subscribes with the fragment itself as owner.
        // onDestroyView removes the observer explicitly.
        dataRepository?.getFaqData()?.fetchReplies(coupangNetwork,true)
        dataRepository?.getFaqData()?.observe(this, resultObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return RecyclerView(requireContext()).also { recycler ->
            reduceTouchSlop(recycler)
            // -1 is MATCH_PARENT, so the list fills its container in both directions.
            recycler.layoutParams = ViewGroup.LayoutParams(-1, -1)
            recyclerView = recycler
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the observer first stops showReplies from running after the view is gone.
        // Because dataRepository is then nulled, later loadData and onVisible calls return without
        // doing anything.
        dataRepository?.getFaqData()?.removeObserver(resultObserver)
        recyclerView?.adapter = null
        recyclerView = null
        dataRepository = null
    }

    companion object {
        fun create(dataRepository: DataRepository?, coupangNetwork: CoupangNetwork): RoomFAQFragment {
            // The repository is set after construction and may be null.
            return RoomFAQFragment(coupangNetwork).apply {
                this.dataRepository = dataRepository
            }
        }
    }

    private class ListAdapter: RecyclerView.Adapter<VH>() {

        private var items: List<FAQItem> = emptyList()

        override fun onBindViewHolder(holder: VH, position: Int) {
            // getOrNull skips binding when the position is out of range.
            items.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val context = parent.context
            return VH(
                when (viewType) {
                    // Types 0 and 1 both use FAQItemView. Any type not listed here gets an empty
                    // View.
                    0,1 -> { FAQItemView(context) }
                    2 -> { Divider.create(context, Divider.Style.HORIZONTAL_SMALL) }
                    3 -> { LayoutInflater.from(context).inflate(R.layout.view_faq_category, parent, false) }
                    else -> { View(context)}
                }
            )
        }

        fun setItems(newItems: List<FAQItem>){
            items = newItems
        }

        override fun getItemViewType(position: Int): Int {
            // Returns -1 for any position outside the list. The decoration relies on this when it
            // looks up pos - 1.
            return items.getOrNull(position)?.type ?: -1
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }
}
