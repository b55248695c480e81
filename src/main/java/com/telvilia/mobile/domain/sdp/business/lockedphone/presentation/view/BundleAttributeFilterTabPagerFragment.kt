/*
 * Shows a full-screen tabbed filter page for the attribute groups of a bundle product, working on
 * behalf of a BundleProductAttributeFragment that it looks up by tag. readArguments reads the
 * indices, takes the pages from that fragment, builds filter groups through an activity-scoped
 * BundleAttributePageSnapshot, records the preselected attribute and sends the groups into pipe.
 * initFilterTab then reads pipe.value to build one tab and one pager page per group, so
 * readArguments must run first. Item picks only update the held selection; the confirm button
 * pushes a changed choice back to the attribute fragment and closes the page through the
 * activity's back press.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.channel.Pipe
import com.telvilia.mobile.common.module.provider.ActivityScopeProvider
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.AttributeFilterTabFragmentPagerAdapter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeGroupCallback
import com.telvilia.mobile.domain.sdp.interfaces.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UpdatableAttributePages
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Tab filter page that lists the attribute groups of a bundle product.
 */
@AndroidEntryPoint
class BundleAttributeFilterTabPagerFragment : Hilt_BundleAttributeFilterTabPagerFragment(),
        BundleAttributeGroupCallback, BackPressable {

    /**
     * Records the page view, the tab impression and tab clicks, attribute item clicks and the
     * confirm click.
     */
    @Inject
    lateinit var attributeLogger: BundleAttributeLogger

    /**
     * Supplies the BundleAttributePageSnapshot through getOrNew, keyed to the hosting activity.
     */
    @Inject
    lateinit var activityScopeProvider: ActivityScopeProvider

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    private var pageSnapshot: BundleAttributePageSnapshot? = null
    /**
     * Vendor item id of the attribute that was selected when the page opened. Confirm compares
     * against it, and it stays 0 when no group has a selected attribute.
     */
    private var selectedVendorItemId: Long = 0L
    /**
     * Tab to select first. If several groups hold a selected attribute, the last one wins because
     * the loop in readArguments keeps overwriting it.
     */
    private var selectedIndex = 0
    /**
     * Starts as the preselected attribute and is replaced by onDetailAttributeChanged. While it is
     * null, the confirm button does nothing at all.
     */
    private var selectedDetail: SdpAttributeDetailVO? = null
    private var isUseRequestDiscountApi: Boolean = false

    /**
     * Null when the attribute fragment is missing or its pages pipe does not hold
     * UpdatableAttributePages.
     */
    private var attributeList: List<SdpAttributeVO>? = null

    /**
     * Found by tag in readArguments. It receives forwarded option-info clicks and the confirmed
     * selection.
     */
    private var productAttributeFragment: BundleProductAttributeFragment? = null

    /**
     * Carries the filter groups. The tabs are built from its value, and it is re-sent after each
     * attribute pick.
     */
    val pipe = Pipe<List<SdpAttributeVO>>()

    // The first tab selection comes from adding the initially selected tab and is not logged
    private var skipNextSelection = true

    /**
     * All three stay -1 when the argument is absent, and they are passed unchanged to the
     * snapshot.
     */
    private var summaryCont = -1
    private var attributePageIndex = -1
    private var attributeGroupIndex = -1

    companion object {
        /**
         * A null tag falls back to the BundleProductAttributeFragment class name when the
         * arguments are read.
         */
        fun newInstance(
                productId: Long,
                itemId: Long,
                vendorItemId: Long,
                summaryCont: Int,
                title: String,
                descriptionPageIndex: Int,
                descriptionGroupIndex: Int,
                tag: String?,
                bundleLoggerDto: BundleAttributeLogData?
        ) = BundleAttributeFilterTabPagerFragment().apply {
            arguments = Bundle().apply {
                putLong("ARGUMENT_PRODUCT_ID", productId)
                putLong("ARGUMENT_ITEM_ID", itemId)
                putLong("ARGUMENT_VENDOR_ITEM_ID", vendorItemId)
                putInt("ARGUMENT_SUMMARY_CNT", summaryCont)
                putString("ARGUMENT_TITLE", title)
                putInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX", descriptionPageIndex)
                putInt("ARGUMENT_ATTRIBUTE_GROUP_INDEX", descriptionGroupIndex)
                putString("ARGUMENT_ATTRIBUTE_FRAGMENT_TAG", tag)
                putParcelable("ARGUMENT_LOG_DATA", bundleLoggerDto)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come before initFilterTab, which builds nothing unless readArguments has sent
        // groups into pipe.
        readArguments()
        val view: View =
            inflater.inflate(R.layout.sdp_fragment_bundle_attribute_filter_tab_pager, container, false)
        val parent: ViewGroup? = view.findViewById(R.id.filter_tab_container)
        // The tab layout is inflated with an AppCompat theme wrapper because the Material
        // TabLayout requires an AppCompat-based theme.
        LayoutInflater.from(
            ContextThemeWrapper(
                view.context,
                com.google.android.material.R.style.Theme_AppCompat
            )
        )
            .inflate(R.layout.sdp_view_bundle_attribute_filter_tab_layout, parent)
        setupTitleBar(view)
        initFilterTab(view)
        setupConfirmButton(view)
        // Hands the attribute fragment's implicit log provider to this page's container, so clicks
        // here are logged with the same data.
        view.findViewById<RelativeLayout>(R.id.bundle_attribute_filter_container)?.apply {
            productAttributeFragment?.getImplicitLogDataProvider()?.run {
                setTag(R.id.implicit_logging_tag, this)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()

        // Logs the page view on every resume, not only the first one.
        attributeLogger.logFilterPageView()
    }

    override fun onOptionInfoClicked(scheme: String) {
        productAttributeFragment?.onOptionInfoClicked(scheme)
    }

    override fun onDataDetailClicked(typeId: String, action: ActionInfo) {
    }

    override fun onDetailAttributeChanged(
            vendorItemId: Long,
            currentDetailVO: SdpAttributeDetailVO,
            attributeList: List<SdpAttributeVO>?,
            groupIndex: Int,
            useRequestDiscountApi: Boolean
    ) {

        // Only held locally here. The attribute fragment hears nothing until confirm is tapped.
        selectedDetail = currentDetailVO
        isUseRequestDiscountApi = useRequestDiscountApi
        // Marks the picked vendor item in the current groups and re-sends them so views refresh.
        // Nothing happens if the pipe is empty.
        pipe.value?.run {
            pageSnapshot?.selectVendorItem(this, selectedDetail?.vendorItemId ?: 0L)
            pipe.send(this)
        }

        attributeLogger.logAttributeItemClick(currentDetailVO)
    }

    override fun onGroupSeeMoreClicked(groupIndex: Int, title: String, pageIndex: Int) {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun setupConfirmButton(view: View) {
        view.findViewById<TextView>(R.id.text_confirm).setText(R.string.description_complete)
        ClickHookDispatcher.setOnClickListener(view.findViewById(R.id.layout_confirm)) {
            selectedDetail?.let { selectedDetail ->
                val vendorItemId = selectedDetail.vendorItemId
                // Example: the page opened with item 100. Picking 200 reorders the pages and
                // notifies the fragment, while picking 100 again or an item with id 0 only logs
                // and closes.
                if (selectedVendorItemId != vendorItemId && vendorItemId > 0) {
                    pageSnapshot?.selectAndReorder(attributeList, attributePageIndex,
                            attributeGroupIndex, vendorItemId, summaryCont)
                    // Passes the vendor item id from page opening as the first argument, together
                    // with the newly picked detail.
                    productAttributeFragment?.onDetailAttributeChanged(
                            selectedVendorItemId, selectedDetail, attributeList,
                            attributeGroupIndex, isUseRequestDiscountApi
                    )
                }

                attributeLogger.logFilterPageConfirmClick()
                ImplicitLoggingUtil.logImplicitClick(
                        it, emptyArray(), "SEE_ALL_CONFIRM"
                )
                // The page closes through the activity back press, whether or not the selection
                // changed.
                activity?.onBackPressed()
            }
        }
    }

    private fun setupTitleBar(view: View) {
        // If the builder returns null, the title and close callback are never set. The top margin
        // keeps the bar below the status bar.
        val titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_TITLE_CLOSE, view) ?: return
        (titleBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = WidgetUtil.getStatusBarHeight(titleBar.context)

        // An empty title is shown when the argument is missing.
        titleBar.setTitle(arguments?.getString("ARGUMENT_TITLE") ?: "")
        titleBar.setCloseCallback {
            activity?.onBackPressed()
        }
    }

    private fun initFilterTab(view: View) {
        val attrList = pipe.value
        if (attrList.isNullOrEmpty()) {
            return
        }

        val filterTabPager: MultiTouchViewPager = view.findViewById(R.id.filter_tab_pager)
        // With swiping disabled, the page changes only through tab selection.
        filterTabPager.setAllowSwiping(false)

        val adapter = AttributeFilterTabFragmentPagerAdapter(childFragmentManager)
        // Creates one pager page per filter group, matching the tabs created below.
        adapter.setCount(attrList.size)
        filterTabPager.adapter = adapter

        val filterTab: TabLayout = view.findViewById(R.id.filter_tab)

        // The listener is registered before the tabs are added, so the selection made by addTab
        // also moves the pager. skipNextSelection keeps that first call out of the click log.
        filterTab.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tag holds the group index, and a tab without an Int tag is ignored.
                val position = tab?.tag
                if (position is Int) {
                    filterTabPager.currentItem = position
                    if(skipNextSelection) {
                        skipNextSelection = false
                        return
                    }

                    attributeLogger.logTabFilterClick(tab?.text?.toString() ?: "")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Collects every tab label for one comma-joined impression log.
        val logList = arrayListOf<String>()
        attrList.forEachIndexed { index, sdpAttributeVO ->
            filterTab.newTab().let { newTab ->
                newTab.tag = index
                // The label comes from the first filter of each group.
                val filterName = SpannedUtil.joinText(sdpAttributeVO.filters?.getOrNull(0)?.name).toString()
                newTab.text = filterName
                logList += filterName

                // Selects the tab whose index equals selectedIndex.
                filterTab.addTab(newTab, index == selectedIndex)
            }
        }

        attributeLogger.logTabFilterImpression(logList.joinToString(","))

        // Posted so the check runs after layout, when the tab layout's width has been measured.
        filterTab.post { fitTabLayoutWidth(filterTab) }
    }

    private fun readArguments() {
        summaryCont = arguments?.getInt("ARGUMENT_SUMMARY_CNT", -1) ?: -1
        attributePageIndex = arguments?.getInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX", -1) ?: -1
        attributeGroupIndex = arguments?.getInt("ARGUMENT_ATTRIBUTE_GROUP_INDEX", -1) ?: -1

        // Falls back to the attribute fragment's class name as the tag.
        val fragmentTag = arguments?.getString("ARGUMENT_ATTRIBUTE_FRAGMENT_TAG")
                ?: BundleProductAttributeFragment::class.java.name

        // Searches the same fragment manager that holds this fragment, and gives null if the match
        // is not a BundleProductAttributeFragment.
        productAttributeFragment = fragmentManager?.findFragmentByTag(fragmentTag) as? BundleProductAttributeFragment

        attributeList = (productAttributeFragment?.getPagesPipe()?.value as? UpdatableAttributePages)?.pages

        pageSnapshot = activityScopeProvider.getOrNew(activity, BundleAttributePageSnapshot::class.java)
        pageSnapshot?.run {
            // Example: groups [A, B, C] where B holds a selected attribute with vendorItemId 200
            // give selectedIndex 1 and selectedVendorItemId 200.
            buildFilterGroups(attributeList, attributePageIndex, attributeGroupIndex)?.run {
                forEachIndexed { index, sdpAttributeVO ->
                    sdpAttributeVO.attributes.firstOrNull { it.isSelected }?.let {
                        selectedIndex = index
                        selectedVendorItemId = it.vendorItemId
                        selectedDetail = it
                        isUseRequestDiscountApi = sdpAttributeVO.isUseRequestDiscountApi
                    }
                }
                // Skipped when buildFilterGroups returns null, in which case initFilterTab shows
                // no tabs.
                pipe.send(this)
            }
        }
    }

    private fun fitTabLayoutWidth(filterTab: TabLayout) {
        filterTab.run {
            val screenWidth = DeviceInfoUtil.getScreenWidth(context)
            // Example: if the tabs measure 600 on a 1080-wide screen, they switch to fixed, fill
            // mode at full width so they spread evenly. A layout as wide as the screen or wider is
            // left as it is.
            if (this.width < screenWidth) {
                this.tabGravity = TabLayout.GRAVITY_FILL
                this.setTabMode(TabLayout.MODE_FIXED)
                val params = this.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = params
            }
        }
    }
}
