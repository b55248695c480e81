/*
 * Shows a room's announcements and vendor replies in one vertical list built from the
 * DataRepository that newInstance hands in. When the fragment becomes visible it asks
 * vendorReplyData to fetch host chats and observes the result, and it asks an AnnounceInteractor
 * for announcements. Both completions end in updateView, which rebuilds the whole row list from
 * repository state. The adapter maps each Item type to a view, VH binds the item's data by the
 * view's class, and an item decoration spaces rows by view class. onDestroyView detaches the
 * observer and clears the view and repository references.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.AnnouncementCategoryView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.AnnouncementItemView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.VendorReplyItemView
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.AnnounceInteractor
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.AnnouncementContract
import com.telvilia.mobile.domain.livestream.player.model.Announce
import com.telvilia.mobile.domain.livestream.player.model.AnnounceInfo
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.HostChatDto
import com.telvilia.mobile.domain.livestream.player.model.HostChatListDto
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Divider
import dagger.hilt.android.AndroidEntryPoint

/**
 * The network client comes through the constructor, but the repository is set only by newInstance.
 * A fragment built any other way has a null repository, so every load path returns early.
 */
@AndroidEntryPoint
internal class RoomAnnouncementFragment(private val network: CoupangNetwork) : Hilt_RoomAnnouncementFragment(), AnnouncementContract.Callback {

    private fun createInteractor(): AnnounceInteractor {
        return AnnounceInteractor(network)
    }
    /**
     * The interactor is built on first access, which is the first onVisible call that finds a
     * non-empty object id.
     */
    private val interactorLazy = lazy { createInteractor() }
    private val interactor: AnnounceInteractor get() = interactorLazy.value

    /**
     * Keeps the current rows. setItems replaces them all and redraws every row, with no diffing
     * between updates.
     */
    private val listAdapter = object : RecyclerView.Adapter<VH>() {
        private var items: List<Item> = emptyList()

        override fun onBindViewHolder(holder: VH, position: Int) {
            // A position past the end binds nothing instead of throwing.
            items.getOrNull(position)?.let(holder::bind)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val context = parent.context
            // Each Item type constant picks a view. An unknown type, including the -1 that
            // getItemViewType returns for a missing position, gets a plain View, which VH.bind
            // leaves untouched.
            return VH(
                when (viewType) {
                    Item.TYPE_DIVIDER -> Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
                    Item.TYPE_ANNOUNCE_CATEGORY -> AnnouncementCategoryView(context)
                    Item.TYPE_ANNOUNCE_ITEM -> AnnouncementItemView(context)
                    // This row is inflated with the parent, so it takes its layout params from the
                    // XML. Views built in code get default params in VH.
                    Item.TYPE_VENDOR_CATEGORY -> LayoutInflater.from(context).inflate(R.layout.view_vendor_category, parent, false)
                    Item.TYPE_VENDOR_REPLY -> VendorReplyItemView(context)
                    else -> View(context)
                }
            )
        }

        fun setItems(faqs: List<Item>) {
            this.items = faqs

            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int {
            return items.getOrNull(position)?.type ?: -1
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Views created in code have no layout params, so they are given full width and
            // wrap-content height. Inflated views keep their own params.
            if (itemView.layoutParams == null) {
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        fun bind(holderItem: Item) {
            val data = holderItem.data
            with(itemView) {
                // The TextView branch is checked first, so any of the custom views that is a
                // TextView would take that branch instead of its own.
                when (this) {
                    is TextView -> {
                        text = data.toString()
                    }
                    is AnnouncementItemView -> {
                        // Data of the wrong class reaches the view as null through the safe cast
                        // rather than throwing; the vendor reply branch works the same way.
                        setAnnouncement(data as? Announce)
                    }
                    is AnnouncementCategoryView -> {
                        setTitle(data.toString())
                    }
                    is VendorReplyItemView -> {
                        bindReply(data as? HostChatDto)
                    }
                }
            }
        }
    }

    /**
     * Two items are equal when both type and data are equal, so two dividers with empty data
     * compare equal.
     */
    class Item(val type: Int, val data: Any) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (type != other.type) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // A divider hashes as 31 * 0 + "".hashCode() = 0.
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(type=$type, data=$data)"
        }

        companion object {
            const val TYPE_DIVIDER = 0
            const val TYPE_ANNOUNCE_CATEGORY = 1
            const val TYPE_ANNOUNCE_ITEM = 2
            const val TYPE_VENDOR_CATEGORY = 3
            const val TYPE_VENDOR_REPLY = 4

            /**
             * These values are in dp; initUIViews converts them to pixels for the item decoration.
             */
            const val MARGIN_EDGE = 16
            const val MARGIN_CONTENT_START = 44
            const val MARGIN_CONTENT_BETWEEN = 8
            const val MARGIN_CATEGORY_BETWEEN = 12
        }
    }

    private val resultObserver = Observer<Result<*>> { handleResult(it) }

    /**
     * Only a success redraws the list, and the rows come from the repository rather than from the
     * result object. Any other result leaves the list as it is.
     */
    private fun handleResult(result: Result<*>) {
        if (result is Result.Success<*>) {
            val hostChats = result.data as HostChatListDto
            updateView()
        }
    }

    /**
     * Rows are ordered as announcements, then a divider, then vendor replies. For example, a
     * title, 2 announcements and 3 chats give: category, 2 items, divider, vendor header and 3
     * replies, for 8 rows. When both sources are empty, the list is set to empty.
     */
    private fun updateView() {
        val vendorReplyData = repository?.vendorReplyData ?: return
        with(vendorReplyData) {
            val hasChatMessages = !chatMessages.isNullOrEmpty()
            val hasMessages = messages.isNotEmpty()
            listAdapter.setItems(arrayListOf<Item>().apply {
                if (hasMessages) {
                    // A null or empty title drops only the header; the announcement rows are still
                    // added.
                    val announceTitle = repository?.announceTitleData?.value?.takeIf { it.isNotEmpty() }
                    if (announceTitle != null) {
                        add(Item(Item.TYPE_ANNOUNCE_CATEGORY, announceTitle))
                    }
                    messages.forEach { add(Item(Item.TYPE_ANNOUNCE_ITEM, it)) }
                }

                if (hasChatMessages) {
                    // The divider appears only when both sections have rows.
                    if (hasMessages) {
                        // Add an intermediate divider
                        add(Item(Item.TYPE_DIVIDER, ""))
                    }

                    // Vendor reply
                    add(Item(Item.TYPE_VENDOR_CATEGORY, getLocalizedString(R.string.vendor_reply)))
                    chatMessages.forEach { add(Item(Item.TYPE_VENDOR_REPLY, it)) }
                }
            })
        }
    }

    private var repository: DataRepository? = null

    private var recyclerView: RecyclerView? = null

    override fun onVisible() {
        // Returns before any fetch when there is no repository or the object id is null or empty.
        // Each later visible call refetches both sources.
        val objectId = repository?.currentObjectId?.takeIf { it.isNotEmpty() } ?: return
        repository?.vendorReplyData?.run {
            fetchHostChats(network, true)
            observe(this@RoomAnnouncementFragment, resultObserver)
        }
        interactor.getAnnouncement(objectId, announceCallback = this)
    }

    companion object {
        fun newInstance(repository: DataRepository?, network: CoupangNetwork) = RoomAnnouncementFragment(network).apply { this.repository = repository }
    }

    // Lowers the RecyclerView's touch slop so that scrolling starts with a shorter drag
    private fun adjustTouchSlop(dest: ViewGroup) {
        try {
            // getDeclaredField searches only the exact runtime class. If the field is not found
            // there, the catch prints the trace and the slop stays unchanged.
            val field = dest.javaClass.getDeclaredField("mTouchSlop")
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            val oldValue = field.get(dest) as Int
            // Scaled to 35% and truncated, so a slop of 24 px becomes 8.
            val newValue = (oldValue * 0.35f).toInt()
            field.set(dest, newValue)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * There is no layout resource; onCreateView builds the view in code.
     */
    override fun getLayoutResId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The RecyclerView is created here, saved to recyclerView inside apply, and then returned.
        // initUIViews later reads that field.
        adjustTouchSlop(RecyclerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            recyclerView = this
        })

        return recyclerView
    }

    override fun initUIViews() {
        val recyclerView = recyclerView ?: return
        // Falls back to the list's own context if the fragment is already detached.
        val context = this.context ?: recyclerView.context

        val marginEdge = Dp.toPixels(Item.MARGIN_EDGE, context)
        val marginContentStart = Dp.toPixels(Item.MARGIN_CONTENT_START, context)
        val marginContentBetween = Dp.toPixels(Item.MARGIN_CONTENT_BETWEEN, context)
        val marginCategoryBetween = Dp.toPixels(Item.MARGIN_CATEGORY_BETWEEN, context)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                with(outRect) {
                    // Vendor reply rows get 8 dp above them and every other row gets 12 dp.
                    // Category rows start at the 16 dp edge, while all other rows are indented 44
                    // dp.
                    top = if (view is VendorReplyItemView) marginContentBetween else marginCategoryBetween
                    left = if (view is AnnouncementCategoryView) marginEdge else marginContentStart
                    right = marginEdge
                    // Only the last row gets bottom spacing, so the list ends with a 16 dp gap.
                    if (position == listAdapter.itemCount - 1) {
                        bottom = marginEdge
                    }
                }
            }
        })
        recyclerView.adapter = listAdapter
    }

    /**
     * Redraws only when the repository already holds data, so an empty first load does not replace
     * rows with an empty list.
     */
    override fun loadData() {
        val data = repository?.vendorReplyData ?: return
        val hasChatMessages = !data.chatMessages.isNullOrEmpty()
        val hasMessages = data.messages.isNotEmpty()
        if (hasMessages || hasChatMessages) {
            updateView()
        }
    }

    @Suppress("unchecked_cast")
    override fun onGetAnnounceSuccess(data: AnnounceInfo) {
        val vendorReplyData = repository?.vendorReplyData ?: return
        // The announcements are stored in the repository so that updateView, and any later
        // loadData, build their rows from them.
        vendorReplyData.messages = data.announceList

        updateView()
    }

    override fun onGetAnnounceFail(failReason: Any?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer before dropping the repository reference. After this, every
        // repository-based method returns early.
        repository?.vendorReplyData?.run { removeObserver(resultObserver) }
        recyclerView?.adapter = null
        recyclerView = null
        repository = null
    }
}
