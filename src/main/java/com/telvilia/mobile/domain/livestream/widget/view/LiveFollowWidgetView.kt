/*
 * A vertical layout that shows a header with the follow count and a list of followed items, and
 * hides itself when there are no items. setData stores the item list in a field that the inner
 * adapter reads for every count and bind, then refreshes the header and tells the adapter to
 * reload. Each view holder opens its item's link through the scheme handler on click and sends a
 * tracking event with the item's 1-based position. The scheme handler is taken lazily from the
 * application entry point and shared by the header action and every holder.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveFollowWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.FollowItemDTO
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.appendColoredText
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.EntryPointAccessors

class LiveFollowWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent on first access, which happens in init through
     * bindRecyclerView.
     */
    private val binding: ViewLiveFollowWidgetBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        ViewLiveFollowWidgetBinding.inflate(inflater, viewGroup)
    }

    /**
     * Inner adapter, so it reads this view's itemList directly instead of holding its own copy.
     */
    private val adapter by lazy { LiveFollowWidgetAdapter() }

    /**
     * Resolved on first use (a header click or the first holder created), not while the view is
     * being constructed.
     */
    private val schemeHandler: SchemeHandler by lazy {
        EntryPointAccessors.fromApplication(
            context, CommonModuleEntryPoint::class.java
        ).getSchemeHandler()
    }

    init {
        orientation = VERTICAL
        bindRecyclerView()
    }

    /**
     * Declared after init, so its null initializer runs after bindRecyclerView; before setData,
     * getItemCount sees null and returns 0.
     */
    private var itemList: List<FollowItemDTO>? = null

    private fun bindRecyclerView() {
        binding.followItemContainer.adapter = adapter
        binding.followItemContainer.addOnItemTouchListener(SmoothCrossTouchListener())
    }

    private fun openFollowList(view: View) {
        // Navigates to the full follow list by handing a fixed scheme URL to the scheme handler.
        schemeHandler.handleUrl(context, "coupang://liveFollowList")
    }

    /**
     * A null dto, or a null or empty list, hides the widget and returns early, leaving the header
     * untouched.
     */
    fun setData(dto: FollowWidgetEntity?) {
        this.itemList = dto?.itemList
        if (itemList.isNullOrEmpty()) {
            setVisible(this, false)
            return
        }
        // A missing count shows as 0; with a count of 5 the title reads the localized header, a
        // space, then "5", the header in bold blue-gray and the number in bold blue.
        val followCount = dto?.followCount ?: 0
        binding.carouselHeader.apply {
            title = SpannableStringBuilder().appendColoredText(
                this@LiveFollowWidgetView.context, getLocalizedString(R.string.live_follow_list_header) + " ", R.color.rds_bluegray_900, Typeface.BOLD
            ).appendColoredText(this@LiveFollowWidgetView.context, followCount.toString(), R.color.rds_blue_600, Typeface.BOLD)

            with(actionTextButton) {
                text = context.getString(R.string.btn_to_expand)
                endIcon = context.getDrawable(R.drawable.rds_ic_arrow_right_outline)
                endIconTintColor = ResourcesCompat.getColorStateList(context.resources, R.color.rds_button_secondary_color_text, context.theme)
                visibility = View.VISIBLE
            }
            // Shows the action area and routes its click to openFollowList.
            isActionAreaVisible = true
            setOnActionClickListener { openFollowList(it) }
        }
        // The whole list was replaced, so the adapter reloads everything and reads the new
        // itemList on each bind.
        adapter.notifyDataSetChanged()
        // Shown last, so a widget hidden by an earlier empty call reappears only after the header
        // and list are updated.
        setVisible(this, true)
    }

    inner class LiveFollowWidgetAdapter : RecyclerView.Adapter<LiveFollowWidgetVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFollowWidgetVH {
            // Each holder gets a new FollowItemView with a ripple foreground; schemeHandler is
            // passed in because the holder is a nested class and cannot reach the outer field.
            val view = FollowItemView(parent.context)
            view.applyRippleForeground()
            return LiveFollowWidgetVH(view, schemeHandler)
        }

        override fun onBindViewHolder(holder: LiveFollowWidgetVH, position: Int) {
            // itemList is null only when getItemCount returns 0, so this bind then does not
            // happen.
            holder.bind(itemList?.get(position))
        }

        override fun getItemCount(): Int = itemList?.size ?: 0
    }

    class LiveFollowWidgetVH(private val view: FollowItemView, private val schemeHandler: SchemeHandler) : RecyclerView.ViewHolder(view) {

        fun bind(dto: FollowItemDTO?) {
            view.setData(dto)

            // The listener is replaced on every rebind, so it always captures the dto currently
            // shown.
            ClickHookDispatcher.setOnClickListener(view) {
                // The link may be null and is passed on as is.
                schemeHandler.handleUrl(view.context, dto?.link)

                // 트래킹
                ((it.parent as? RecyclerView)?.layoutManager?.getPosition(it))?.let {
                    // The position comes from the parent RecyclerView's layout manager; if the
                    // parent is not a RecyclerView, or the dto or its streamerUserId is null, no
                    // event is sent.
                    if (dto != null && dto.streamerUserId != null) {
                        // Positions are sent 1-based: the first item (position 0) is reported as
                        // "1".
                        StreamTracker.sendFollowBannerClick(dto, (it + 1).toString())
                    }
                }
            }
        }
    }
}
