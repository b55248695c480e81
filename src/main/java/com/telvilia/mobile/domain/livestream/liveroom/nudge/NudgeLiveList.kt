/*
 * Shows a two-column grid of recommended live items that never scrolls. setItems copies the list
 * and click callback, then posts a step that reads the list's own width, rebinds every row and
 * passes each item's exposureSchemas to StreamTracker.V2. Each NudgeVH gives its item, and that
 * width less the spacing, to NudgeLiveItemView. The item view sizes a square cover, loads the
 * image, toggles badges by feedType, and on click sends the item's requestUri to the callback. The
 * item decoration reads the position that onBindViewHolder stores in each view's tag.
 */
package com.telvilia.mobile.domain.livestream.liveroom.nudge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewNudgeLiveItemBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.NudgeLiveDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class NudgeLiveList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Backing list for the adapter; only setItems changes its content.
     */
    private val items = ArrayList<NudgeLiveDTO>()
    private var onItemClick: ((String) -> Unit)? = null

    // Width of the list, captured when new items are posted
    private var itemWidth = 0

    private val spacing = Dp.toPx(8, context)

    private val listAdapter = object : RecyclerView.Adapter<NudgeVH>() {
        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: NudgeVH, position: Int) {
            // The position goes into the tag so the item decoration can choose offsets by grid
            // cell, following the position the view was last bound to.
            holder.view.tag = position
            // Example: if the list is 720px wide and spacing comes to 16px, bind gets 704 and the
            // cover becomes 352 by 352. Until setItems' posted step runs, itemWidth is 0, so the
            // value is negative and the cover keeps its current size.
            holder.bind(items[position], itemWidth - spacing, onItemClick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NudgeVH {
            val viewGroup = NudgeLiveItemView(parent.context)
            viewGroup.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            return NudgeVH(viewGroup)
        }
    }

    init {
        // Two columns, with scrolling turned off in both directions, so every row is laid out in
        // place.
        layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = false
        }
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // In the two-column grid, position 0 is top left, 1 top right and 3 bottom right.
                // The top row gets 12dp below it and the right column 4dp on its left, while
                // position 2 and any later position get no offset.
                when (view.tag) {
                    0 -> outRect.bottom = Dp.toPx(12, context)
                    1 -> {
                        outRect.bottom = Dp.toPx(12, context)
                        outRect.left = Dp.toPx(4, context)
                    }
                    3 -> outRect.left = Dp.toPx(4, context)
                }
            }
        })
        adapter = listAdapter
    }

    fun setItems(items: List<NudgeLiveDTO>?, onItemClick: ((String) -> Unit)?) {
        // A null list leaves the current items, callback and layout untouched.
        if (items != null) {
            this.items.clear()
            this.items.addAll(items)
            this.onItemClick = onItemClick
            // Deferred with post so that width is read on a later pass of the message queue, after
            // layout has had a chance to run; the rebind and the StreamTracker calls both happen
            // at that point.
            post {
                itemWidth = width
                listAdapter.notifyDataSetChanged()
                // This is the parameter list, not the copy in this.items, so the calls cover
                // exactly the items passed in.
                items.forEach {
                    StreamTracker.V2(it.bypass?.exposureSchemas)
                }
            }
        }
    }

    class NudgeVH(val view: NudgeLiveItemView) : RecyclerView.ViewHolder(view) {
        fun bind(data: NudgeLiveDTO, width: Int, onItemClick: ((String) -> Unit)?) {
            view.bind(data, width)
            // The listener is replaced on each bind, so it always refers to the item the holder
            // last received. A null requestUri skips the callback, but StreamTracker.V2 still gets
            // the clickSchemas.
            ClickHookDispatcher.setOnClickListener(view) {
                data.requestUri?.let { onItemClick?.invoke(it) }
                StreamTracker.V2(data.bypass?.clickSchemas)
            }
        }
    }

    class NudgeLiveItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

        private val binding: ViewNudgeLiveItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
            ViewNudgeLiveItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        }
        private var parentWidth = 0

        fun bind(item: NudgeLiveDTO, width: Int) {
            // A width of 0 or less keeps the cover's current size; otherwise the cover becomes a
            // square of half the given width.
            if (width > 0) {
                binding.liveCover.layoutParams = LayoutParams(width / 2, width / 2)
            }
            ImageLoader.requesterFromContext(context)
                .load(item.streamImage)
                .placeholder(R.drawable.list_loadingimage_hc)
                .asBitmap()
                .into { loaded ->
                    loaded?.let { bitmap ->
                        val b = bitmap as Bitmap
                        // Only a bitmap with nonzero sides replaces the cover, so a missing or
                        // empty result leaves the placeholder.
                        if (b.width > 0 && b.height > 0) {
                            binding.liveCover.setImageDrawable(BitmapDrawable(resources, b))
                        }
                    }
                }
            binding.liveTitle.text = item.title
            binding.liveStripText.text =
                getLocalizedString(R.string.format_viewer_count, NumberFormatter.formatKorean(item.viewerNum))
            (binding.ivLiveLogo.parent as? View)?.setVisible(false)
            binding.ivLiveLogo.setVisible(false)
            binding.llTopBadgeContainer.setVisible(true)
            binding.tvPlayDuration.setVisible(false)
            binding.topShadow.setVisible(false)
            // Badge, icon and duration depend on the feed type
            when (item.feedType) {
                // feedType 2 shows the animated logo and its parent, with an eye icon in the
                // strip. Type 3 only sets the play icon, and type 5 shows the shadow and duration
                // text and hides the top badges. Any other value keeps the reset state.
                2 -> {
                    binding.ivLiveLogo.setVisible(true)
                    (binding.ivLiveLogo.parent as? View)?.setVisible(true)
                    ImageLoader.newRequester()
                        .load(R.drawable.gif_card_live_logo)
                        .size(Dp.toPx(33, context), Dp.toPx(7, context))
                        .doAnimate()
                        .into(binding.ivLiveLogo)
                    binding.liveStrip.setImageResource(R.drawable.ic_fill_eye_white)
                }
                3 -> {
                    binding.liveStrip.setImageResource(R.drawable.ic_stream_play_white)
                }
                5 -> {
                    binding.topShadow.setVisible(true)
                    binding.tvPlayDuration.setVisible(true)
                    binding.tvPlayDuration.text = item.videoDuration
                    binding.llTopBadgeContainer.setVisible(false)
                }
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            (parent as? ViewGroup)?.let { parentWidth = it.width }
        }
    }
}
