/*
 * Shows a titled grid of ranked brands and routes brand clicks to a scoped proxy. setViewData
 * stores the KeywordLinkEntity, replaces the header and hands the links to BrandRankingAdapter,
 * whose rows call back onClickBrand; that resolves the proxy given through setScopedModule and
 * passes it the stored entity with the clicked position. The attach and detach hooks adjust the
 * container's top margin.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandRankingProxy
import com.telvilia.mobile.foundation.util.view.dpToPx

class BrandRankingView: LinearLayout,
    KeywordLinkView.KeywordLinkItemViewWrapper,
    KeywordLinkView.KeywordLinkItemViewEvent,
    BrandClickListener {
    private val adapter = BrandRankingAdapter(this)
    private val headerContainer: ViewGroup
    private val brandsGrid: RecyclerView
    private lateinit var keywordLinkEntity: KeywordLinkEntity
    private var proxyLazy: Lazy<*>? = null
    private var innerItemClickListener: ViewInnerItemListener.ClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.common_view_brand_ranking, this)

        headerContainer = view.findViewById(R.id.header_container)
        brandsGrid = view.findViewById(R.id.brands_grid)

        // Two columns laid out top to bottom, spaced by BrandItemDecorator.
        brandsGrid.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        brandsGrid.adapter = adapter
        brandsGrid.addItemDecoration(BrandItemDecorator())

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Gives the container an 8 dp top margin while this view is in it; a container whose layout
     * params carry no margins is left untouched.
     */
    override fun handleOnAttached(container: ViewGroup) {
        val params = container.layoutParams ?: return
        if (params !is ViewGroup.MarginLayoutParams) return
        params.topMargin = 8.dpToPx(context)
    }

    override fun handleOnDetached(container: ViewGroup) {
        val params = container.layoutParams ?: return
        if (params !is ViewGroup.MarginLayoutParams) return
        params.topMargin = 0.dpToPx(context)
    }

    /**
     * Reading the lazy value here is the only place this view resolves the proxy;
     * keywordLinkEntity is lateinit, so setViewData with a KeywordLinkEntity must have run before
     * a click arrives.
     */
    override fun onClickBrand(itemPosition: Int) {
        (proxyLazy?.value as BrandRankingProxy?)?.handleBrandRankingClick(keywordLinkEntity, itemPosition)
    }

    /**
     * Only the proxy lazy is kept; the first argument is ignored.
     */
    override fun setScopedModule(lazy: Lazy<*>?, proxyLazy: Lazy<*>?) {
        this.proxyLazy = proxyLazy
    }

    override fun setViewData(entity: ListItemEntity?) {
        // Other entity types are ignored and the current contents stay.
        if (entity !is KeywordLinkEntity) return
        keywordLinkEntity = entity

        setHeader(entity)
        setBrandRanks(entity)
    }

    override fun setViewInnerItemClickListener(listener: ViewInnerItemListener.ClickListener?) {
        innerItemClickListener = listener
    }

    private fun setHeader(entity: KeywordLinkEntity) {
        entity.header?.let {
            // A null header, or a null view from the factory, keeps the header already shown.
            val headerView = CommonHeaderViewFactory().createdHeaderView(context, it, null)?: return
            headerContainer.removeAllViews()
            headerContainer.addView(headerView)
        }
    }

    private fun setBrandRanks(entity: KeywordLinkEntity) {
        // Null or empty links clear the grid instead of keeping the previous ranks.
        if (entity.links.isNullOrEmpty()) {
            adapter.replaceItems(listOf());
        } else {
            adapter.replaceItems(entity.links)
        }
    }
}
