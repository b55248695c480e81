/*
 * Shows an interaction announcement as a vertical list in a RecyclerView that the fragment builds
 * in code. When the fragment becomes visible it starts observing the repository's nudgeLiveData
 * and asks InteractionInteractor for the announcement. The result is cached in faqLoader's
 * LiveData and turned into rows by updateView. If the reward status is FAIL_RECEIVE, the status
 * row becomes a button whose tap asks for rewards. The reward callbacks write the new status into
 * nudgeLiveData's current value, rebuild the rows and repost that value so its observers run
 * again.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.EventRewardsResultDetail
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.InteractionRewardsDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.AnnouncementCategoryView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.InteractionAnnouncementButtonView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.InteractionAnnouncementCategoryView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.InteractionAnnouncementConditionProgressView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.InteractionAnnouncementItemBoldView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.InteractionAnnouncementItemView
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.VendorReplyItemView
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.InteractionContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.InteractionInteractor
import com.telvilia.mobile.domain.livestream.player.model.ConditionProgress
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.InteractionAnnounceInfo
import com.telvilia.mobile.domain.livestream.player.model.InteractionRewards
import com.telvilia.mobile.domain.livestream.util.contextToActivity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import dagger.hilt.android.AndroidEntryPoint

/**
 * The network comes in through the constructor, but the repository is assigned only by
 * newInstance. Every data path returns early or does nothing while the repository is null.
 */
@AndroidEntryPoint
class RoomInteractionAnnouncementFragment(
    private val network: CoupangNetwork
) : Hilt_RoomInteractionAnnouncementFragment(), InteractionContract.Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView. initViews does nothing while it is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Lazy, so the interactor is first built by onVisible or by a button tap, the first calls that
     * need it.
     */
    private val interactor by lazy { InteractionInteractor(network) }

    override fun initViews() {
        val recyclerView = this.recyclerView ?: return
        // Uses the RecyclerView's own context if the fragment has none.
        val context = this.context ?: recyclerView.context
        val marginEdge = Dp.toPixels(Item.MARGIN_EDGE, context)
        val marginContentStart = Dp.toPixels(Item.MARGIN_CONTENT_START, context)
        val marginContentBetween = Dp.toPixels(Item.MARGIN_CONTENT_BETWEEN, context)
        val marginCategoryBetween = Dp.toPixels(Item.MARGIN_CATEGORY_BETWEEN, context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Top offset is 8dp for VendorReplyItemView and 12dp for every other row. MARGIN_EDGE and
        // MARGIN_CONTENT_START are both 16, so the left offset comes to 16dp whichever branch is
        // taken.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                outRect.top = if (view is VendorReplyItemView) {
                    marginContentBetween
                } else {
                    marginCategoryBetween
                }
                outRect.right = marginEdge
                outRect.left = if (view is AnnouncementCategoryView) marginEdge else marginContentStart
                // Only the last row gets the bottom offset, which leaves 16dp below the list.
                if (pos == listAdapter.itemCount - 1) {
                    outRect.bottom = marginEdge
                }
            }
        })
        recyclerView.adapter = listAdapter
    }

    /**
     * Redraws from the cached announcement without a network request. If nothing is cached, the
     * current rows stay as they are.
     */
    override fun loadData() {
        repository?.faqLoader?.dataLiveData?.value?.let { updateView() }
    }

    /**
     * The view is built in code, which is why getLayoutResId returns 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recyclerView = RecyclerView(requireContext())
        adjustTouchSlop(recyclerView)
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        this@RoomInteractionAnnouncementFragment.recyclerView = recyclerView
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.adapter = null
        recyclerView = null
        // After this, onVisible, loadData and the callbacks find no repository and return early.
        // Only newInstance sets it again.
        repository = null
    }

    override fun onVisible() {
        // A missing or empty object id skips both the observer and the request.
        val objId = repository?.currentObjectId ?: return
        if (objId.isNotEmpty()) {
            repository?.nudgeLiveData?.observeWithOwner(announceObserver)
            // The answer comes back to onGetInteractionAnnounceSuccess or onGetAnnounceFail.
            interactor.getInteractionAnnouncement(objId, this)
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    // Lowers the touch slop so that drags are picked up sooner.
    private fun adjustTouchSlop(view: ViewGroup) {
        try {
            // getDeclaredField searches only the exact runtime class. A field it cannot find, or
            // any other failure, ends in the catch, and the default slop stays in place.
            var field = view.javaClass.getDeclaredField("mTouchSlop")
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            // Example: a slop of 24 becomes (24 × 0.35 = 8.4).toInt() = 8.
            field[view] = ((field[view] as Int) * 0.35f).toInt()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onGetInteractionAnnounceSuccess(interactionAnnounceInfo: InteractionAnnounceInfo) {
        // Caching here is what lets loadData redraw later without a new request.
        repository?.faqLoader?.dataLiveData?.value = interactionAnnounceInfo
        updateView()
    }

    override fun onGetAnnounceFail(error: Any?) {

    }

    override fun onGetInteractionRewardsSuccess(interactionRewards: InteractionRewards) {
        // A null status is stored as EXHAUSTED. The field is changed on the existing object, so
        // the LiveData sends nothing until the postValue below.
        repository?.nudgeLiveData?.value?.rewardStatus = interactionRewards.rewardStatus ?: "EXHAUSTED"
        // RECEIVED opens the rewards dialog with the amount, and FAIL_RECEIVE shows the network
        // toast. Any other status shows no message.
        if (interactionRewards.rewardStatus == "RECEIVED") {
            InteractionRewardsDialog.show(
                context?.contextToActivity()?.supportFragmentManager, interactionRewards.rewardAmount)
        } else if (interactionRewards.rewardStatus == "FAIL_RECEIVE") {
            ToastUtil.showResourceToast(context, R.string.live_error_no_network_title)
        }
        updateView()
        repository?.nudgeLiveData?.let {
            // Reposting the same object tells observers that it changed. That includes
            // announceObserver, which runs updateView again once the posted value is delivered.
            it.postValue(it.value)
        }
    }

    override fun onGetRewardsFail(error: Any?) {
        // Marking the claim as failed turns the status row back into a button on the rebuild, so
        // the user can try again.
        repository?.nudgeLiveData?.value?.rewardStatus = "FAIL_RECEIVE"
        ToastUtil.showResourceToast(context, R.string.live_error_no_network_title)
        updateView()
        repository?.nudgeLiveData?.let {
            it.postValue(it.value)
        }
    }

    /**
     * Rows come out in a fixed order: category, status, condition progress, then a divider and the
     * description. With all four fields set and the status FAIL_RECEIVE, the list is [CATEGORY,
     * BUTTON, CONDITION_PROGRESS, DIVIDER, ITEM]. With nothing cached, the adapter is left
     * untouched.
     */
    private fun updateView() {
        repository?.faqLoader?.dataLiveData?.value?.let { faqList ->
            val result = mutableListOf<Item<*>>()
            faqList.title?.let { title ->
                result.add(Item(Item.TYPE_ANNOUNCE_CATEGORY, title))
            }
            faqList.statusText?.let { statusText ->
                repository?.nudgeLiveData?.value?.rewardStatus.let { rewardStatus ->
                    // A failed claim shows the status as a retry button.
                    if (rewardStatus == "FAIL_RECEIVE") {
                        result.add(Item(Item.TYPE_ANNOUNCE_BUTTON, statusText))
                    } else {
                        result.add(Item(Item.TYPE_ANNOUNCE_ITEM_BOLD, statusText))
                    }
                }
            }
            faqList.conditionProgress?.let { conditionProgress ->
                result.add(Item(Item.TYPE_ANNOUNCE_CONDITION_PROGRESS, conditionProgress))
            }
            faqList.description?.let { list ->
                result.add(Item(Item.TYPE_DIVIDER, ""))
                result.add(Item(Item.TYPE_ANNOUNCE_ITEM, list))
            }
            listAdapter.setItems(result)
        }
    }

    private var repository: DataRepository? = null

    /**
     * Created once through a method reference, so every observeWithOwner call is given the same
     * Observer instance. Null details are ignored.
     */
    private val announceObserver = Observer<EventRewardsResultDetail?>(::onRewardDetailChanged)
    private fun onRewardDetailChanged(detail: EventRewardsResultDetail?) {
        if (detail != null) {
            updateView()
        }
    }

    companion object {
        fun newInstance(repository: DataRepository?, network: CoupangNetwork) = RoomInteractionAnnouncementFragment(network).apply {
            this.repository = repository
        }
    }

    /**
     * Because the adapter is an anonymous object held in a private property, its own setItems
     * stays callable from updateView.
     */
    private val listAdapter = object : RecyclerView.Adapter<VH>() {

        private var items: List<Item<*>> = emptyList()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: MutableList<Item<*>>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // A position outside the list gives -1, which onCreateViewHolder turns into a plain
            // empty View.
            return items.getOrNull(position)?.type ?: -1
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            items.getOrNull(position)?.let(holder::bind)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val context = parent.context
            val view: View = when (viewType) {
                Item.TYPE_DIVIDER -> FrameLayout(context).apply {
                    addView(Divider.create(context, Divider.Style.HORIZONTAL_SMALL))
                    // Indents the divider 28dp from the left.
                    setPadding(dpToPixels(28, context), 0, 0, 0)
                }
                Item.TYPE_ANNOUNCE_CATEGORY -> InteractionAnnouncementCategoryView(context)
                Item.TYPE_ANNOUNCE_ITEM -> InteractionAnnouncementItemView(context)
                Item.TYPE_ANNOUNCE_ITEM_BOLD -> InteractionAnnouncementItemBoldView(context)
                Item.TYPE_ANNOUNCE_CONDITION_PROGRESS -> InteractionAnnouncementConditionProgressView(context).also {
                    // The progress view receives the repository once, when it is created, not each
                    // time it is bound.
                    it.setDataRepo(repository)
                }
                Item.TYPE_ANNOUNCE_BUTTON -> InteractionAnnouncementButtonView(context).also {
                    it.setCallback {
                        // A tap with a missing or empty object id does nothing. Otherwise the
                        // result comes back to onGetInteractionRewardsSuccess or onGetRewardsFail.
                        val objId = repository?.currentObjectId ?: return@setCallback
                        if (objId.isEmpty()) return@setCallback
                        interactor.getInteractionRewards(objId, this@RoomInteractionAnnouncementFragment)
                    }
                }
                else -> View(context)
            }
            return VH(view)
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Views built in code have no layout params, so they get full width and wrap height. A
            // view that already has params keeps them.
            if (itemView.layoutParams == null) {
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun bind(item: Item<*>) {
            val data = item.data
            val view = itemView
            // Checked first, so a view that is a TextView gets data.toString() and skips the later
            // branches.
            if (view is TextView) {
                view.text = data.toString()
            } else if (view is InteractionAnnouncementItemView) {
                view.setTitle(data as? List<TextAttributeVO>)
            } else if (view is InteractionAnnouncementItemBoldView) {
                view.setTitles(data as? List<TextAttributeVO>)
            } else if (view is InteractionAnnouncementCategoryView) {
                view.setTitles(data as? List<TextAttributeVO>)
            } else if (view is InteractionAnnouncementConditionProgressView) {
                view.showProgress(data as? ConditionProgress)
            } else if (view is InteractionAnnouncementButtonView) {
                view.installClickHook()
            }
        }
    }

    /**
     * Two items are equal when both type and data match. The hash is 31 × type + data.hashCode():
     * type 4 with a data hash of 10 gives 134.
     */
    class Item<T : Any>(val type: Int, val data: T) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item<*>) return false

            if (type != other.type) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(type=$type, data=$data)"
        }

        companion object {
            /**
             * The values serve only as view-type keys for the adapter.
             */
            const val TYPE_DIVIDER = 0
            const val TYPE_ANNOUNCE_CATEGORY = 1
            const val TYPE_ANNOUNCE_ITEM = 2
            const val TYPE_ANNOUNCE_ITEM_BOLD = 4
            const val TYPE_ANNOUNCE_CONDITION_PROGRESS = 8
            const val TYPE_ANNOUNCE_BUTTON = 16

            /**
             * Values in dp, converted to pixels in initViews.
             */
            const val MARGIN_EDGE = 16
            const val MARGIN_CONTENT_START = 16
            const val MARGIN_CONTENT_BETWEEN = 8
            const val MARGIN_CATEGORY_BETWEEN = 12
        }
    }
}
