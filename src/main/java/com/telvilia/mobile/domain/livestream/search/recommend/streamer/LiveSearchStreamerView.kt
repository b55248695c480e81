/*
 * Shows a titled list of recommended streamers in search, and keeps the whole panel hidden until
 * there is at least one item to display. setData stores the DTO's list, and the inner adapter
 * reads that list directly for its item count and for binding. Each row is a FollowItemView.
 * Tapping a row passes that item's link to a scheme handler, which is obtained from the
 * application-level Hilt entry point.
 */
package com.telvilia.mobile.domain.livestream.search.recommend.streamer

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveSearchStreamerListBinding
import com.telvilia.mobile.domain.livestream.dto.FollowItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveSearchRecommendStreamerDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.appendColoredText
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.FollowItemView
import com.telvilia.mobile.foundation.util.view.setVisible

import dagger.hilt.android.EntryPointAccessors

class LiveSearchStreamerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Shared with the inner adapter, which reads it live, so assigning a new list must be followed
     * by notifyDataSetChanged as setData does.
     */
    private var entityList: List<FollowItemDTO>? = null

    private val adapter by lazy { LiveSearchStreamerAdapter() }

    // Inflates the layout directly into this view group on first access
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveSearchStreamerListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Resolved lazily, so the entry point is first looked up when a view holder is created.
     */
    private val schemeHandler by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
    }

    init {
        orientation = VERTICAL

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Starts hidden so an empty panel never appears before setData supplies items.
        setVisible(false)
        binding.recommendStreamerList.adapter = adapter
        binding.recommendStreamerList.addOnItemTouchListener(SmoothCrossTouchListener())
    }

    fun setData(dto: LiveSearchRecommendStreamerDTO?) {
        entityList = dto?.entityList
        // A null DTO, a null list or an empty list all hide the panel and return before the title
        // is set or the adapter is refreshed.
        if (entityList.isNullOrEmpty()) {
            setVisible(false)
            return
        }

        // The bold colored title gets a trailing space after the localized text.
        binding.recommendStreamerTitle.text = SpannableStringBuilder().appendColoredText(
            context,
            "${getLocalizedString(R.string.live_search_recommend_streamer)} ",
            R.color.rds_bluegray_900,
            Typeface.BOLD
        )

        adapter.notifyDataSetChanged()
        setVisible(true)
    }

    inner class LiveSearchStreamerAdapter : RecyclerView.Adapter<LiveSearchStreamerItemVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveSearchStreamerItemVH {
            val followItemView = FollowItemView(parent.context)
            followItemView.applyRippleForeground()
            return LiveSearchStreamerItemVH(followItemView, schemeHandler)
        }

        override fun onBindViewHolder(holder: LiveSearchStreamerItemVH, position: Int) {
            holder.bind(entityList?.get(position))
        }

        /**
         * Returns zero before any data arrives, so no row is bound until setData stores a list.
         */
        override fun getItemCount(): Int = entityList?.size ?: 0
    }

    class LiveSearchStreamerItemVH(private val followItemView: FollowItemView, private val schemeHandler: SchemeHandler) : RecyclerView.ViewHolder(followItemView) {
        fun bind(dto: FollowItemDTO?) {
            followItemView.setData(dto)
            // The listener is replaced on every bind, so a recycled holder opens the link of the
            // item it currently shows.
            ClickHookDispatcher.setOnClickListener(followItemView) {
                schemeHandler.handleUrl(followItemView.context, dto?.link)
            }
        }
    }
}
