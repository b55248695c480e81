/*
 * Renders a horizontal list of recommended brand keywords under a header that has a title and an
 * optional icon. The data is a RecommendedKeywordVO delivered through
 * RecommendedKeywordApiHandler.ResponseListener. inflateStubs inflates and binds the header and
 * content layouts, bindViews then creates the adapter and wires the RecyclerView, and onSuccess or
 * onError later shows or hides the page. The adapter is state shared by setupRecyclerView,
 * onSuccess and setEventListener.
 */
package com.telvilia.mobile.domain.search.searchhome.page

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2CavenueBrandsBinding
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2CavenueHeaderBinding
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO
import com.telvilia.mobile.domain.search.searchhome.RecommendedKeywordApiHandler
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class CAvenueCurationPage(
    context: Context
) : BasePageV2(context), RecommendedKeywordApiHandler.ResponseListener {

    private lateinit var headerViewBinding : SearchHomeV2CavenueHeaderBinding
    private lateinit var curationViewBinding : SearchHomeV2CavenueBrandsBinding
    private var adapter : SearchKeywordRecyclerAdapter? = null

    /**
     * Any load failure hides the whole page.
     */
    override fun onError() {
        setVisible(false)
    }

    override fun onSuccess(recommendedKeywordVO: RecommendedKeywordVO) {
        // Sections are cleared first, so a second response replaces the list instead of adding
        // another section to it.
        adapter?.clearSections()
        if (recommendedKeywordVO.cavenueCurationBrands == null) {
            setVisible(false)
        } else {
            // Inside apply, title, icon and keywords are read from cavenueCurationBrands. The icon
            // image is loaded only when icon is non-null.
            recommendedKeywordVO.cavenueCurationBrands?.apply {
                setVisible(true)
                headerViewBinding.titleText.text = SpannedUtil.toSpanned(title)
                icon?.let {
                    ImageLoader.with(pageContext).load(it.url).into(headerViewBinding.iconImage)
                }
                val section = SearchHomeSection(keywords)
                // This page gives the section view type 18, while the keyword page uses 17. The
                // response's requestId is stored as the section title.
                section.viewType = 18
                section.title = recommendedKeywordVO.requestId
                adapter?.apply {
                    addSection(section)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun bindViews() {
        // Depends on curationViewBinding, so inflateStubs must have run first. Otherwise the
        // lateinit access throws UninitializedPropertyAccessException.
        setupRecyclerView()
    }

    override fun inflateStubs() {
        inflateStub(R.id.page_header, R.layout.search_home_v2_cavenue_header)
        inflateStub(R.id.page_content, R.layout.search_home_v2_cavenue_brands)
        headerViewBinding = SearchHomeV2CavenueHeaderBinding.bind(findViewById<ConstraintLayout>(R.id.constraint_cavenue_header))
        curationViewBinding = SearchHomeV2CavenueBrandsBinding.bind(findViewById<FrameLayout>(R.id.frame_cavenue_brands))
    }

    fun setupRecyclerView() {
        adapter = SearchKeywordRecyclerAdapter()
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        curationViewBinding.brandsRecycler.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = this@CAvenueCurationPage.adapter
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

    /**
     * Has no effect until setupRecyclerView has created the adapter, because the call is skipped
     * while adapter is null.
     */
    fun setEventListener(eventListener : SearchHomeEventListener?){
        adapter?.setEventListener(eventListener)
    }
}
