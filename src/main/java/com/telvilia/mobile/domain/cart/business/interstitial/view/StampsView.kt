/*
 * Shows a horizontal, scrollable row of stamps, each with an optional image, title and tag. The
 * init block inflates the layout into this view, gives the list a horizontal layout manager and
 * adds a decoration that pads the outer ends. setStampList builds a new adapter on each call and
 * gives every item view the same click listener. setScrollToIndex depends on the layout manager
 * kept from init. Binding an item fills its image, title and tag in turn, and hides each part
 * whose data is missing.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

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
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.StampVO
import com.telvilia.mobile.domain.cart.databinding.CartInterstitialViewStampListBinding
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class StampsView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CartInterstitialViewStampListBinding

    /**
     * Kept as a field so that setScrollToIndex can reach scrollToPositionWithOffset. It is
     * assigned in init, so it is set once construction finishes.
     */
    private var layoutManager: LinearLayoutManager? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated layout straight to this LinearLayout.
        binding = CartInterstitialViewStampListBinding.inflate(layoutInflater, this)

        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.stampRecyclerView.layoutManager = layoutManager
        binding.stampRecyclerView.addItemDecoration(StampListDecoration())
    }

    /**
     * Each call replaces the previous adapter and its data. A null or empty list shows no items.
     */
    fun setStampList(stampList: List<StampVO>?, listener: View.OnClickListener?) {
        val stampItemAdapter = StampItemAdapter(stampList, listener)
        binding.stampRecyclerView.adapter = stampItemAdapter
    }

    fun setScrollToIndex(index: Int) {
        // Half the device width is used as the offset from the list's start edge. For example, a
        // width of 1080 gives 540, so the chosen stamp begins at the middle of that width.
        val screenWidth: Int = DeviceInfoSharedPref.getDeviceWidth() / 2
        layoutManager!!.scrollToPositionWithOffset(index, screenWidth)
    }

    inner class StampItemAdapter(
            private val stamps: List<StampVO>?,
            private val clickListener: View.OnClickListener?
    ) : RecyclerView.Adapter<StampViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StampViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.cart_interstitial_item_stamp, viewGroup, false)
            // The single listener is shared by all items. It receives the clicked item view, not a
            // position.
            view.setOnClickListener(clickListener)
            return StampViewHolder(view)
        }

        override fun onBindViewHolder(holder: StampViewHolder, i: Int) {
            // When the list is null or empty, getItemCount already returns 0, so this check only
            // guards the index access.
            if (CollectionUtil.isNotEmpty(stamps) && stamps!![i] != null) {
                val stamp = stamps[i]
                if (stamp != null) {
                    bindImage(stamp, holder)
                    bindTitle(stamp, holder)
                    bindTag(stamp, holder)
                }
            }
        }

        private fun bindImage(stamp: StampVO, holder: StampViewHolder) {
            val image = stamp.image
            if (image != null) {
                val params = holder.image.layoutParams
                // The stamp's width and height are converted from dp to pixels before being
                // applied to the image view.
                params.width = Dp.toPx(image.width, context)
                params.height = Dp.toPx(image.height, context)
                holder.image.layoutParams = params
                holder.image.visibility = View.VISIBLE
                // The load is given a listener from LatencyManager that is tied to this URL and
                // view.
                ImageLoader.getInstance().load(image.url, true).into(holder.image, LatencyManager.getInstance().createImageListener(image.url, holder.image))
            } else {
                // GONE rather than INVISIBLE, so the missing image takes no space in the item.
                holder.image.visibility = View.GONE
            }
        }

        private fun bindTitle(stamp: StampVO, holder: StampViewHolder) {
            // The title is shown only when it has at least one text attribute entry.
            if (CollectionUtil.isNotEmpty(stamp.title)) {
                holder.numberText.text = SpannedUtil.fromTextAttributes(stamp.title)
                holder.numberText.visibility = View.VISIBLE
            } else {
                holder.numberText.visibility = View.GONE
            }
        }

        private fun bindTag(stamp: StampVO, holder: StampViewHolder) {
            val tag = stamp.tag
            if (tag == null) {
                holder.tagText.visibility = View.GONE
                return
            } else if (CollectionUtil.isNotEmpty(tag.title)) {
                holder.tagText.text = SpannedUtil.fromTextAttributes(tag.title)
                holder.tagText.visibility = View.VISIBLE

                val style = tag.style
                if (style != null) {
                    // White is passed as the default colour to WidgetUtil.parseColor.
                    val bgColor = WidgetUtil.parseColor(style.background, Color.WHITE)

                    val shape = GradientDrawable()
                    shape.setColor(bgColor)
                    // The stroke and corner radius are set only when a border is present. Without
                    // one, the tag gets a plain rectangle in the background colour.
                    val border = style.border
                    if (border != null) {
                        val borderColor = WidgetUtil.parseColor(border.color, Color.TRANSPARENT)
                        shape.setStroke(Dp.toPx(border.width, context), borderColor)
                        shape.cornerRadius = Dp.toPx(border.radius, context).toFloat()
                    }
                    ViewCompat.setBackground(holder.tagText, shape)
                    // The style's height, given in dp, is converted and written into the tag
                    // view's existing layout params.
                    holder.tagText.layoutParams.height = Dp.toPx(style.height, context)
                }
            }
        }

        override fun getItemCount(): Int {
            // Null and empty lists both count as zero items.
            return if (CollectionUtil.isNotEmpty(stamps)) stamps!!.size else 0
        }
    }

    class StampListDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The left inset goes only to the first item and the right inset only to the last.
            // With a single item, position 0 takes the first branch, so it gets only the left 8
            // dp. A position of -1 (no adapter position) matches neither branch.
            val pos = parent.getChildAdapterPosition(view)
            if (pos == 0) {
                outRect.left = Dp.toPx(8, view.context)
            } else if (pos == state.itemCount - 1) {
                outRect.right = Dp.toPx(8, view.context)
            }
        }
    }

    /**
     * The three child views are looked up once, when the holder is created.
     */
    class StampViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.stamp_image)
        val numberText: TextView = itemView.findViewById(R.id.stamp_number_text)
        val tagText: TextView = itemView.findViewById(R.id.stamp_tag_text)
    }
}
