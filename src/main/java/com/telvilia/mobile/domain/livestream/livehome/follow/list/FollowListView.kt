/*
 * Shows a vertical list of followed streamers, where each row renders the name, follow info,
 * avatar and a follow/subscribe control with a night-push checkbox. Data enters through
 * updateData, which replaces the backing list and page name and redraws every row, while
 * changeItem swaps one entry in place. The adapter reads the shared items list and pageName on
 * each bind and passes them through VH to ItemView.bind. Row clicks open the streamer detail
 * through the scheme handler and send tracking events. Checkbox clicks and every bind are reported
 * to the optional ViewCallback.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewFollowListItemBinding
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeView
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeModel
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.EntryPointAccessors

class FollowListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Passed to each row as the subscribe source type, and replaced on every updateData call.
     */
    private var pageName = "followList"
    /**
     * The adapter reads this list directly, so change it only through updateData or changeItem,
     * which also notify the adapter.
     */
    private val items = mutableListOf<FollowStreamerItemDTO>()
    var callback: ViewCallback? = null

    /**
     * Hands out the live backing list typed as read-only rather than a copy, so later updateData
     * calls show through it.
     */
    val listData: List<FollowStreamerItemDTO>?
        get() = items

    val listAdapter: RecyclerView.Adapter<VH> = object : Adapter<VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(ItemView(parent.context).apply {
                // Rows are built in code, so their layout params are set here: full width and
                // wrapped height.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            })

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.bind(item, pageName, callback, position)
            // Runs after the row is drawn, on every bind, including rebinds of recycled rows while
            // scrolling.
            callback?.onBindItem(position, item)
        }

        override fun getItemCount() = items.size
    }

    init {
        // A default LinearLayoutManager, so rows stack vertically.
        layoutManager = LinearLayoutManager(context)
        setAdapter(listAdapter)
    }

    fun changeItem(position: Int, entity: FollowStreamerItemDTO) {
        // Positions at or past the end are logged and dropped, for example position 5 when the
        // list holds 5 items.
        if (position >= items.size) {
            L.k(TAG, "changeItem position:$position bug data size is ${items.size}")
            return
        }

        items[position] = entity
        getAdapter()?.notifyItemChanged(position)
    }

    fun getItem(position: Int): FollowStreamerItemDTO? {
        // Returns null for any position outside the list instead of throwing.
        return if (position in 0 until items.size) {
            items[position]
        } else {
            null
        }
    }

    fun updateData(list: List<FollowStreamerItemDTO>?, pageName: String) {
        // The list is cleared before the null check, so passing null leaves an empty list, and the
        // full refresh below redraws it.
        items.clear()
        this.pageName = pageName
        if (list != null) {
            items.addAll(list)
        }
        listAdapter.notifyDataSetChanged()
    }

    interface ViewCallback {
        fun onBindItem(index: Int, item: FollowStreamerItemDTO)
        fun onNightPushChange(index: Int, item: FollowStreamerItemDTO);
    }

    class VH(private val view: ItemView) : RecyclerView.ViewHolder(view) {
        fun bind(
            item: FollowStreamerItemDTO,
            pageName: String,
            callback: ViewCallback?,
            position: Int
        ) {
            view.bind(item, pageName, callback, position)
        }
    }

    class ItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : ConstraintLayout(context, attrs, defStyle) {

        // Inflates the item layout into this view group on first access
        private val binding: ViewFollowListItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
            ViewFollowListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        }

        /**
         * Resolved from the application's Hilt entry point on first use, which is the first row
         * click.
         */
        private val schemeHandler: SchemeHandler
                by lazy {
                    EntryPointAccessors.fromApplication(
                        context,
                        CommonModuleEntryPoint::class.java
                    ).schemeHandler
                }

        init {
            applyRippleForeground()
        }

        fun bind(
            item: FollowStreamerItemDTO,
            pageName: String,
            callback: ViewCallback?,
            position: Int
        ) {
            // Uses the text of the first name segment, or an empty string when there is none.
            binding.followListItemTitle.text = item.streamerUserName?.getOrNull(0)?.text ?: ""
            binding.followListItemSubtitle.text =
                item.streamerFollowInfo?.getOrNull(0)?.text ?: ""

            //follow & subscribe
            binding.followSubscribe.bindModel(
                SubscribeModel().apply {
                    targetId = item.streamerUserId ?: ""
                    sourcePagename = item.streamerUserName?.getOrNull(0)?.text ?: ""
                    sourceType = pageName
                    targetType = item.streamerType ?: ""
                    followed = item.followState
                    nightSendEnabled = item.subscribeStreamerState
                    notifyEnabled = item.enableNightSend
                },
                object : CreatorSubscribeView.NightPushCallback {
                    // Called when the subscribe control changes state: it toggles the checkbox
                    // container and writes the new states back into the item, so a later rebind
                    // shows them.
                    override fun onCallback(
                        newFollowState: Boolean,
                        newSubscribeState: Boolean,
                        notifyState: Boolean
                    ) {
                        //根据订阅状态, 确认平铺按钮的展示与否
                        setVisible(binding.nightCheckContainer, newSubscribeState)
                        binding.nightPushCheckBox.isChecked = notifyState
                        // callback信息更新给data source
                        item.followState = newFollowState
                        item.subscribeStreamerState = newSubscribeState
                        item.enableNightSend = notifyState
                    }
                }
            )

            //平铺选项，处理一下展示与否的逻辑
            binding.nightCheckContainer?.run {
                setVisible(this, item.subscribeStreamerState)
            }
            // Sets the checkbox from the item's stored state on every bind, so recycled rows do
            // not keep the previous row's value.
            binding.nightPushCheckBox.isChecked = item.enableNightSend

            binding.followListItemImg.loadImageWithOptions(
                item.streamerAvatar,
                R.drawable.ic_user_place_holder,
                false
            )

            //click to navigate
            ClickHookDispatcher.setOnClickListener(this) {
                onItemClick(item, it)
            }

            // The checkbox listener is set only when a callback exists.
            if (callback != null) {
                ClickHookDispatcher.setOnClickListener(binding.nightPushCheckBox) {
                    onNightPushClick(callback, position, item, it)
                }
            }
        }

        private fun onItemClick(item: FollowStreamerItemDTO, view: View) {
            schemeHandler.handleUrl(
                context,
                "coupang://liveNStreamerDetail?streamerUserId=${item.streamerUserId}"
            )

            // Navigation has already started by this point, but tracking is skipped when the row's
            // parent is not a FollowListView or the row has no adapter position.
            val rv = view.parent as? FollowListView ?: return
            val position = rv.layoutManager?.getPosition(view) ?: return
            if (position == RecyclerView.NO_POSITION) return

            val clickModel = item.bypass?.clickSchemas

            // With click schemas, each schema gets rank set to the position found at click time
            // and is sent. For example, the third row sends rank 2. Without schemas, the generic
            // follow-streamer click is sent with the position as a string.
            if (clickModel != null) {
                clickModel.forEach {
                    it.mandatory["rank"] = position
                    StreamTracker.sendEventModel(it)
                }
            } else {
                StreamTracker.sendFollowStreamerClick(item, position.toString())
            }
        }

        // 勾选或取消“夜间平铺推送”按钮
        private fun onNightPushClick(
            callback: ViewCallback,
            position: Int,
            item: FollowStreamerItemDTO,
            view: View
        ) {
            // Only forwards the position and item; any state change is left to the callback.
            callback.onNightPushChange(position, item)
        }
    }

    companion object {
        const val TAG = "FollowListView"
    }
}
