/*
 * Shows a link group as wrapped keyword chips under an optional header, with a mask overlay for
 * edit mode. setData stores the group, then either hides the whole layout when there are no links
 * or rebuilds the flexbox list and the header. onView later reads the stored group to flag its
 * bypass log as sent. The adapter is created on first render and reused across later binds.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter
import com.telvilia.mobile.domain.mlp.databinding.SearchKeywordListBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class SearchKeywordView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle),
        IViewActivationObserver,
        ClickListener {
        private val binding = SearchKeywordListBinding.inflate(LayoutInflater.from(context), this)
        private val adapterLazy = lazy { createAdapter() }
        private val adapter by adapterLazy
        // Set only by a non-null setData, which is why onView checks isInitialized before reading
        // it.
        private lateinit var linkGroup: LinkGroupEntity

        init {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        private fun createAdapter(): HeaderFooterRecyclerViewAdapter = HeaderFooterRecyclerViewAdapter()

        override fun setViewActivate(viewActivate: Boolean) = Unit

        // Does nothing before the first bind, and leaves a group unchanged if it has no loggingVO,
        // no bypass payload, or a log already marked sent.
        override fun onView() {
            if (this::linkGroup.isInitialized) {
                // Marks a pending bypass log as sent.
                linkGroup.loggingVO?.let {
                    if (it.loggingBypass != null && !it.isLogSent) {
                        it.isLogSent = true
                    }
                }
            }
        }

        override fun offView() = Unit

        override fun onInnerItemClick(
            linkVO: LinkVO,
            v: View,
            action: ClickListener.ClickAction,
        ) = Unit

        fun setData(linkGroup: LinkGroupEntity?) {
            // A null item returns early, leaving the previous group, visibility and chips in
            // place.
            linkGroup ?: return
            this.linkGroup = linkGroup
            // With null or empty links the root is hidden, and neither the list nor the header is
            // refreshed.
            if (linkGroup.links.isNullOrEmpty()) {
                binding.root.visibility = GONE
            } else {
                binding.root.visibility = VISIBLE
                renderLinks(linkGroup.links, linkGroup.commonViewType)
                setHeaderData(linkGroup.header)
            }
        }

        private fun renderLinks(linkList: List<LinkVO>, commonViewType: CommonViewType) {
            // A new FlexboxLayoutManager with WRAP is assigned on every render, so chips flow
            // along a row and break onto new rows when space runs out.
            binding.recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
            }
            adapter.setContentHandler(SearchKeywordListHandler(linkList, commonViewType))
            adapter.itemList = linkList

            // The handler and the item list are replaced together, and the whole list is
            // invalidated before the adapter is attached to the RecyclerView.
            adapter.notifyDataSetChanged()
            binding.recyclerView.adapter = adapter
        }

        private fun setHeaderData(header: HeaderVO?) {
            val headerView = CommonHeaderViewFactory().createdHeaderView(binding.root.context, header, null)
            binding.headerContainer.run {
                if (headerView != null) {
                    visibility = VISIBLE
                    // Old headers are removed first so rebinding does not stack them. Layout
                    // params are adjusted only after addView, which supplies them.
                    removeAllViews()
                    addView(headerView)
                    headerView.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    visibility = GONE
                }
            }
        }

        fun setEditMode(editMode: Boolean) {
            // Edit mode only toggles the mask overlay; the chips and their data are untouched.
            binding.maskView.setVisible(editMode)
        }
    }
