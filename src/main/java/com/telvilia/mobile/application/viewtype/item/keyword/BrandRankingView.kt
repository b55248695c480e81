/*
 * Shows a header and a two-column grid of ranked brands for one KeywordLinkEntity. setViewData
 * stores the entity, swaps in its header and hands its links to BrandRankingAdapter. A tap on a
 * title comes back through onBrandClick, which wraps the stored entity and the tapped index into a
 * ViewEvent for the sender. onAttach and onDetach add and remove an 8 dp top margin on the parent.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.foundation.util.view.Dp

class BrandRankingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
        KeywordLinkView.KeywordLinkItemViewWrapper, KeywordLinkView.KeywordLinkItemViewEvent, BrandClickListener {
    private val adapter = BrandRankingAdapter(this)

    private val headerContainer: ViewGroup
    private val brandsGrid: RecyclerView

    /**
     * Only setViewData sets this, and onBrandClick reads it, so a click before the first
     * setViewData throws an uninitialized-property error.
     */
    private lateinit var keywordLinkEntity: KeywordLinkEntity

    private var viewEventSender: ViewEventSender? = null
    private var innerItemListener: ViewInnerItemListener.ClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.common_view_brand_ranking, this)

        headerContainer = view.findViewById(R.id.header_container)
        brandsGrid = view.findViewById(R.id.brands_grid)
        // The grid has two columns, and BrandItemDecorator adds left padding to odd positions,
        // which fall in the right-hand column.
        brandsGrid.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        brandsGrid.adapter = adapter
        brandsGrid.addItemDecoration(BrandItemDecorator())

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
    }

    private fun setBrandRanks(item: KeywordLinkEntity) {
        val links = item.links
        // This is true when links is null (null != false) or empty, and both cases clear the grid
        // rather than keep the previous brands.
        if (links?.isEmpty() != false) {
            adapter.setLinks(emptyList())
            return
        }
        adapter.setLinks(links)
    }

    private fun setHeader(item: KeywordLinkEntity) {
        // The old header is replaced only when the entity has a header and the factory returns a
        // view; otherwise the earlier header stays in place.
        item.header?.let {
            val factory = CommonHeaderViewFactory()
            val view = factory.createHeaderView(context, it, null)
            view?.let {
                headerContainer.removeAllViews()
                headerContainer.addView(view)
            }
        }
    }

    override fun onAttach(parent: ViewGroup) {
        parent.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // Only MarginLayoutParams parents are changed; any other layout params type is
                // left alone.
                it.topMargin = Dp.toPx(8, context)
            }
        }
    }

    override fun onBrandClick(index: Int) {
        // The action name comes from the brand_ranking_action string resource, and nothing is sent
        // when no sender has been set.
        ViewEvent(resources.getString(R.string.brand_ranking_action), this, keywordLinkEntity, index).let {
            viewEventSender?.send(it)
        }
    }

    override fun onDetach(parent: ViewGroup) {
        parent.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.topMargin = Dp.toPx(0, context)
            }
        }
    }

    override fun setViewData(item: ListItemEntity?) {
        if (item !is KeywordLinkEntity) {
            return
        }
        keywordLinkEntity = item
        setHeader(item)
        setBrandRanks(item)
    }

    override fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender
    }

    override fun setViewInnerItemClickListener(viewInnerItemClickListener: ViewInnerItemListener.ClickListener?) {
        this.innerItemListener = viewInnerItemClickListener
    }
}
