/*
 * Shows a horizontally scrolling strip of stamps. StampsView owns a RecyclerView with a horizontal
 * LinearLayoutManager and an edge-padding decoration. setStamps puts in a fresh StampItemAdapter
 * for each new list, and setScrollToIndex moves that same layout manager. The adapter binds each
 * non-null StampVO by filling an image, a title and a tag in the holder's three views, and hides a
 * view when its data is absent. Every item view gets the single click listener passed to
 * setStamps, so all items share one handler.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.StampVO
import com.telvilia.mobile.domain.cart.databinding.CartInterstitialViewStampListBinding
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class StampsView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument generated inflate places the layout's views directly under this
     * LinearLayout, so binding.recyclerView can be configured in init.
     */
    private val binding = CartInterstitialViewStampListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept as a field so setScrollToIndex can scroll through the same manager the RecyclerView
     * uses, even after the adapter is replaced.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(StampListDecoration())
    }

    fun setStamps(stamps: List<StampVO?>?, listener: OnClickListener?) {
        // Each call replaces the previous list and listener with a new adapter; a null or empty
        // list yields zero items.
        binding.recyclerView.adapter = StampItemAdapter(stamps, listener)
    }

    /**
     * 하단 List가 화면 가운데에 오도록 화면 width / 2 만큼의 offset으로 Scroll 한다
     */
    fun setScrollToIndex(position: Int) {
        // On a 1080 px wide screen the offset is 540, so the requested stamp is placed with its
        // leading edge 540 px from the list's left edge, at mid-screen.
        val offset = DisplayMetricsProvider.getScreenWidth(context) / 2
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    inner class StampItemAdapter(private val stamps: List<StampVO?>?, private val clickListener: OnClickListener?) : RecyclerView.Adapter<StampViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StampViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cart_interstitial_item_stamp, viewGroup, false)
            // The listener is attached once per created view rather than on every bind, so
            // recycled views keep it.
            ClickHookDispatcher.setOnClickListener(view, clickListener)
            return StampViewHolder(view)
        }

        override fun onBindViewHolder(holder: StampViewHolder, position: Int) {
            // Binding happens only when the list is non-empty and the entry at this position is
            // non-null.
            if (CollectionUtil.isNotEmpty(stamps) && stamps!![position] != null) {
                val stamp = stamps[position]
                stamp?.let {
                    bindImage(it, holder)
                    bindTitle(it, holder)
                    bindTag(it, holder)
                }
            }
        }

        override fun getItemCount(): Int {
            return if (CollectionUtil.isNotEmpty(stamps)) stamps!!.size else 0
        }

        private fun bindImage(stamp: StampVO, holder: StampViewHolder) {
            if (stamp.image != null) {
                val layoutParams = holder.imageView.layoutParams
                // Width and height are taken from the stamp image's own width and height through
                // Dp.toPixels before the URL is loaded into the resized view.
                layoutParams.width = Dp.toPixels(stamp.image!!.width, context)
                layoutParams.height = Dp.toPixels(stamp.image!!.height, context)
                holder.imageView.layoutParams = layoutParams
                holder.imageView.visibility = View.VISIBLE
                // The image load listener is wrapped by LatencyManager and keyed on the same image
                // URL.
                ImageLoader.newRequester().load(stamp.image!!.url, true).into(holder.imageView, LatencyManager.create().wrapListenerWithoutPage(stamp.image!!.url, holder.imageView))
            } else {
                holder.imageView.visibility = View.GONE
            }
        }

        private fun bindTitle(stamp: StampVO, holder: StampViewHolder) {
            if (CollectionUtil.isNotEmpty(stamp.title)) {
                // SpannedUtil turns the title list into a single spannable text.
                holder.numberText.text = SpannedUtil.buildSpannableList(context, stamp.title)
                holder.numberText.visibility = View.VISIBLE
            } else {
                holder.numberText.visibility = View.GONE
            }
        }

        private fun bindTag(stamp: StampVO, holder: StampViewHolder) {
            if (stamp.tag == null) {
                holder.tagText.visibility = View.GONE
                return
            }

            val tag = stamp.tag!!
            // Styling is reached only with a non-empty tag title; with an empty title the method
            // returns before the style is read.
            if (CollectionUtil.isNotEmpty(tag.title)) {
                holder.tagText.text = SpannedUtil.buildSpannableList(context, tag.title)
                holder.tagText.visibility = View.VISIBLE
            } else {
                return
            }

            tag.style?.let { style ->
                holder.tagText.layoutParams.height = Dp.toPixels(style.height, context)
                // A missing or unparseable background falls back to white, and a border color
                // falls back to transparent.
                val background = WidgetUtil.parseColorOrDefault(style.background, Color.WHITE)
                val drawable = GradientDrawable().apply {
                    setColor(background)
                }

                style.border?.let { border ->
                    val strokeColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
                    val width = Dp.toPixels(border.width, context)
                    drawable.setStroke(width, strokeColor)
                    // The corner radius is set only inside the border branch, so a style with no
                    // border keeps square corners.
                    drawable.cornerRadius = Dp.toPixels(border.radius, context).toFloat()
                }

                ViewCompat.setBackground(holder.tagText, drawable)
            }
        }
    }

    class StampListDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)

            state.itemCount.let {
                // Position 0 gets 8 dp on the left and the last item 8 dp on the right. With a
                // single item the first branch matches, so only the left inset is set. Middle
                // items keep the zero offsets from super.
                when (position) {
                    0 -> {
                        outRect.left = Dp.toPixels(8, view.context)
                    }
                    it - 1 -> {
                        outRect.right = Dp.toPixels(8, view.context)
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * The three child views are looked up once per holder, so binding does not search the view
     * tree again.
     */
    class StampViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.stamp_image)
        val numberText: TextView = itemView.findViewById(R.id.stamp_number_text)
        val tagText: TextView = itemView.findViewById(R.id.stamp_tag_text)
    }
}
