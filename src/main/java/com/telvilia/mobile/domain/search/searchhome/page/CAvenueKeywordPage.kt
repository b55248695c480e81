/*
 * Renders a horizontal list of recommended keywords under a header that has a title and an
 * optional icon. The data comes from the cavenueCurationKeywords part of a RecommendedKeywordVO,
 * delivered through RecommendedKeywordApiHandler.ResponseListener. inflateStubs inflates and binds
 * the header and keyword layouts, and bindViews then builds the adapter and attaches it to the
 * RecyclerView. onSuccess refills the adapter and shows the page, while onError or a missing
 * keyword block hides it.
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
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2CaveneKeywordsBinding
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2CavenueHeaderBinding
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO
import com.telvilia.mobile.domain.search.searchhome.RecommendedKeywordApiHandler
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class CAvenueKeywordPage(
    context: Context
) : BasePageV2(context), RecommendedKeywordApiHandler.ResponseListener {

    private lateinit var headerViewBinding : SearchHomeV2CavenueHeaderBinding
    private lateinit var curationViewBinding : SearchHomeV2CaveneKeywordsBinding
    private var adapter : SearchKeywordRecyclerAdapter? = null

    /**
     * Any load failure hides the whole page.
     */
    override fun onError() {
        setVisible(false)
    }

    override fun onSuccess(recommendedKeywordVO: RecommendedKeywordVO) {
        // Clearing first means each response replaces the previous section rather than adding to
        // it.
        adapter?.clearSections()
        if (recommendedKeywordVO.cavenueCurationKeywords == null) {
            setVisible(false)
        } else {
            // Inside apply, title, icon and keywords come from cavenueCurationKeywords. The icon
            // is loaded into the header only when icon is non-null, using context as the image
            // loader's context.
            recommendedKeywordVO.cavenueCurationKeywords?.apply {
                setVisible(true)
                headerViewBinding.titleText.text = SpannedUtil.toSpanned(title)
                icon?.let {
                    ImageLoader.with(context).load(it.url).into(headerViewBinding.iconImage)
                }
                val section = SearchHomeSection(keywords)
                // This page gives the section view type 17, while the curation page uses 18. The
                // response's requestId becomes the section title.
                section.viewType = 17
                section.title = recommendedKeywordVO.requestId
                adapter?.apply {
                    addSection(section)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun bindViews() {
        // Reads curationViewBinding, so inflateStubs must have completed before this runs, or the
        // lateinit access throws UninitializedPropertyAccessException.
        setupRecyclerView()
    }

    /**
     * Both stubs must be inflated before bind is called, since the findViewById lookups target
     * views inside the inflated layouts.
     */
    override fun inflateStubs() {
        inflateStub(R.id.page_header, R.layout.search_home_v2_cavenue_header)
        inflateStub(R.id.page_content, R.layout.search_home_v2_cavene_keywords)
        headerViewBinding = SearchHomeV2CavenueHeaderBinding.bind(findViewById<ConstraintLayout>(R.id.constraint_cavenue_header))
        curationViewBinding = SearchHomeV2CaveneKeywordsBinding.bind(findViewById<FrameLayout>(R.id.frame_cavenue_keywords))
    }

    /**
     * Creates a new adapter each time it runs, so a listener set on an earlier adapter does not
     * carry over.
     */
    fun setupRecyclerView() {
        adapter = SearchKeywordRecyclerAdapter()
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        curationViewBinding.keywordsRecycler.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = this@CAvenueKeywordPage.adapter
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

    /**
     * Does nothing while adapter is null, so it must be called after setupRecyclerView for the
     * listener to reach the adapter.
     */
    fun setEventListener(eventListener : SearchHomeEventListener?){
        adapter?.setEventListener(eventListener)
    }
}
