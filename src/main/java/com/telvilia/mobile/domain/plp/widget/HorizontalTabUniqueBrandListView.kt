/*
 * Shows a horizontal product list under a header, optionally with a row of label tabs that filter
 * the products. When the group carries labelData, bindProductGroup keeps the full product list in
 * linkProducts and stores a copy of the group whose product list starts empty. Each tab selection
 * refills that copy with the products whose more-link URL matches the tab's requestUri, then hands
 * it to the base class through setItemData and refreshList. Without labelData the tabs are hidden
 * and the group is passed on unfiltered. selectedPosition carries the last chosen tab into the
 * next bind.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkProductVO
import com.telvilia.mobile.commonui.rds.FillTabUtil
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.HeaderUnit
import com.google.android.material.tabs.TabLayout

class HorizontalTabUniqueBrandListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr) {

    /**
     * Index of the last selected tab. bindProductGroup does not reset it, so a rebind filters by
     * this index first.
     */
    private var selectedPosition = 0
    /**
     * The copy built in bindProductGroup; its linkProducts list is the one filterByLabel empties
     * and refills.
     */
    private var productGroup: LinkProductGroupEntity? = null
    /**
     * The complete, unfiltered products of the bound group, which every filter pass reads from.
     */
    private var linkProducts: ArrayList<LinkProductVO> = ArrayList()

    private val container: ViewGroup
    private val headerUnit: HeaderUnit
    private var footerText: TextView? = null
    private var backgroundImage: ImageView? = null
    private val recyclerView: RecyclerView
    private val fillTab: FillTab

    init {
        // The views are looked up right after inflation and before init(), so the overridden
        // getters below return assigned views from then on.
        LayoutInflater.from(context).inflate(R.layout.plp_view_brand_unique, this, true)
        container = findViewById<ViewGroup>(R.id.unique_brand_container)
        headerUnit = findViewById<HeaderUnit>(R.id.brand_unique_header)
        recyclerView = findViewById<RecyclerView>(R.id.horizontal_recyclerView)
        fillTab = findViewById<FillTab>(R.id.fill_tab)
        init()
    }

    override fun getContainerView() = container
    override fun getHeaderContainer() = headerUnit
    override fun getBackgroundImage(): ImageView? = backgroundImage
    override fun getRecyclerView() = recyclerView
    override fun getFooterTextView(): TextView? = footerText

    private fun filterByLabel(position: Int) {
        // labeling 된 것을 모아 놓는다.
        val labelingList = ArrayList<LinkProductVO>()
        // An index outside the label list or an empty requestUri leaves labelingList empty, and
        // that empty list then clears the displayed products.
        if (productGroup?.labelData?.labelList != null && position > -1 && position < productGroup?.labelData?.labelList?.size!!
        ) {
            val requestUri: String? = productGroup?.labelData?.labelList?.get(position)?.requestUri
            if (!requestUri.isNullOrEmpty()) {
                for (vo in linkProducts) {
                    val url: String? = vo.link?.moreLink?.url
                    // Example: with labels whose requestUris are "/a" and "/b", position 1 keeps
                    // only the products whose more-link URL equals "/b".
                    if (url.equals(requestUri)) {
                        labelingList.add(vo)
                    }
                }
            }
        }
        // 한번 분리를 했으면 데이터 리스트를 비우고 labelingList 목록으로 수정함
        if (productGroup?.linkProducts is java.util.ArrayList<*>) {
            (productGroup?.linkProducts as java.util.ArrayList<LinkProductVO>).clear()
            (productGroup?.linkProducts as java.util.ArrayList<LinkProductVO>).addAll(labelingList)
            // Pushes the refilled copy to the base class, redraws, and scrolls back to the start,
            // because the old offset belonged to the previous list.
            setItemData(productGroup)
            refreshList()
            recyclerView.scrollToPosition(0)
        }
    }

    fun bindProductGroup(productGroup: LinkProductGroupEntity, viewEventSender: ViewEventSender?) {
        // The header is bound on every call, with or without tabs.
        HeaderUnitUtil.bindHeader(getHeaderContainer(), productGroup.header, null)

        // The stored copy gets a fresh empty list, so filtering never clears the caller's
        // productGroup.linkProducts; the caller's items are first saved into linkProducts.
        productGroup.labelData?.also { labelData ->
            this.productGroup = productGroup.copy(linkProducts = arrayListOf())
            linkProducts.clear()
            linkProducts.addAll(productGroup.linkProducts)
            fillTab.visibility = View.VISIBLE
            ViewEventLogHelper.logImpression(viewEventSender, fillTab, labelData.logging)

            FillTabUtil.setupTabs(fillTab, productGroup.labelData, object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab resets selectedPosition to 0 but changes no flag, list or log.
                    selectedPosition = tab?.position ?: 0
                    if (tab != null) {
                        // Marks the label as selected, filters the list to it, and logs the click
                        // with that label's logging data.
                        setTabSelected(tab.position, true)
                        filterByLabel(tab.position)
                        ViewEventLogHelper.logClick(
                            viewEventSender, tab.view, labelData.labelList?.get(tab.position)?.logging, null, null, tab.position
                        )
                    }
                }

                // Clears the isSelected flag of the label at the unselected position.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { setTabSelected(tab.position, false) }
                }

                // Reselecting the current tab does nothing, so the list is not filtered again.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                // Writes to the labelList of the group passed to bindProductGroup, at the index
                // CollectionUtil.coerceIndex returns for position.
                private fun setTabSelected(position: Int, isSelected: Boolean) {
                    productGroup.labelData?.labelList?.also {
                        it[CollectionUtil.coerceIndex(it, position)].isSelected = isSelected
                    }
                }
            })
            // Filters once right after the tabs are set up, using the kept index, so the list is
            // filled before any tab event arrives.
            filterByLabel(selectedPosition)
        } ?: run {
            // Without labelData the tab row is hidden and the group is shown with all of its
            // products.
            fillTab.visibility = View.GONE
            setItemData(productGroup)
            refreshList()
        }
    }
}
