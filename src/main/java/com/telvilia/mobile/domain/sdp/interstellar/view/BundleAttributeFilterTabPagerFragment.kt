/*
 * Shows a tabbed picker over one bundle product's attribute groups, taking its data from a
 * BundleProductAttributeFragment found by tag. When the view is created, readArguments reads the
 * indexes from the arguments and finds that fragment and its attribute pages. It then asks the
 * activity-scoped BundleAttributePageSnapshot for the grouped attributes, records which group
 * holds the selected detail, and publishes the groups through attributeListPipe. setupFilterTabs
 * then builds one tab and one pager page per group, so readArguments must run first. Changes
 * arriving through onDetailAttributeChanged only store the pending detail; the confirm button
 * pushes a changed vendor item to the snapshot and the owning fragment, then closes.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.event.channel.Pipe
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductAttributeLogger
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleProductData
import com.telvilia.mobile.domain.sdp.interstellar.widget.AttributeFilterTabFragmentPagerAdapter
import com.telvilia.mobile.domain.sdp.interstellar.widget.BundleAttributeGroupCallback
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.google.android.material.tabs.TabLayout

class BundleAttributeFilterTabPagerFragment : Fragment(), BundleAttributeGroupCallback,
    BackPressable {
    /**
     * A value of -1 means the argument was absent. These indexes are passed on unchanged to the
     * snapshot and to the owning fragment.
     */
    private var attributeGroupIndex = -1
    private var summaryCount = -1
    private var attributePageIndex = -1
    private var attributeFragment: BundleProductAttributeFragment? = null
    private lateinit var logger: BundleAttributeLogger
    /**
     * Vendor item selected when the screen opened, or 0 if no group had a selected detail. On
     * confirm it is compared with selectedDetail to tell whether the choice changed.
     */
    private var selectedVendorItemId = 0L
    /**
     * Group index of the tab selected at start. When several groups have a selection, the last one
     * wins, because the loop overwrites this value.
     */
    private var selectedTabIndex = 0
    private var attributePages: List<AttributePageVO>? = null
    /**
     * Pending choice: it starts as the opened selection and is replaced by
     * onDetailAttributeChanged.
     */
    private var selectedDetail: SdpAttributeDetailVO? = null
    private var attributePageSnapshot: BundleAttributePageSnapshot? = null
    /**
     * Holds the grouped attributes that setupFilterTabs reads. It is set again after every detail
     * change.
     */
    val attributeListPipe = Pipe<List<SdpAttributeVO>>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        readArguments()
        val rootView = inflater.inflate(R.layout.sdp_fragment_bundle_attribute_filter_tab_pager, container, false)
        // The tab layout is inflated through a context themed with Theme_AppCompat, so the
        // material TabLayout gets the AppCompat theme it expects whatever the host theme is.
        val contextThemeWrapper: Context =
            ContextThemeWrapper(rootView.context, com.google.android.material.R.style.Theme_AppCompat)
        // Passing the container as root attaches the inflated tab view into filter_tab_container.
        LayoutInflater.from(contextThemeWrapper)
            .inflate(R.layout.sdp_view_bundle_attribute_filter_tab_layout, rootView.findViewById(R.id.filter_tab_container))
        // readArguments has already filled attributeListPipe, which setupFilterTabs needs.
        setupTitleBar(rootView)
        setupFilterTabs(rootView)
        setupConfirmButton(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, not only on first creation. logger is lateinit and is
        // set in onCreateView, which runs before this.
        logger.logAllPlanPageView()
    }

    private fun setupTitleBar(rootView: View) {
        val builder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
        val tobARBar = builder.build(activity, TitleBarStyle.WHITE_GNB_TITLE_CLOSE, rootView)
        val lp = tobARBar.layoutParams
        // Only margin layout params carry a top margin; with other params the title bar keeps its
        // default position.
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = WidgetUtil.getTopMargin(tobARBar.context)
        }
        val title = arguments?.getString("ARGUMENT_TITLE") ?: ""
        tobARBar.setTitle(title)
        // Closing acts the same as a back press on the host activity.
        tobARBar.setCloseCallback { closeHostActivity(this) }
    }

    private fun readArguments() {
        // The default -1 covers a missing key, and the elvis operator covers null arguments.
        summaryCount = arguments?.getInt("ARGUMENT_SUMMARY_CNT", -1) ?: -1
        attributePageIndex = arguments?.getInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX", -1) ?: -1
        attributeGroupIndex = arguments?.getInt("ARGUMENT_ATTRIBUTE_GROUP_INDEX", -1) ?: -1
        val tag = arguments?.getString("ARGUMENT_ATTRIBUTE_FRAGMENT_TAG")
            ?: BundleProductAttributeFragment::class.java.name
        // The fragment is looked up in this fragment's own manager. If it is not found or has
        // another type, attributePages stays null, and scheme clicks and confirm forwarding do
        // nothing.
        attributeFragment = fragmentManager?.findFragmentByTag(tag) as? BundleProductAttributeFragment
        attributePages = getAttributeFragment()?.getAttributePagesPipe()?.get()?.pages

        val snapshot = ModuleManager.get(CommonModule.ACTIVITY_SCOPE_PROVIDER)
            .get(activity, BundleAttributePageSnapshot::class.java)
        attributePageSnapshot = snapshot
        // Example: if groups 0 and 2 both contain a selected attribute, selectedTabIndex ends at 2
        // and the selected ids come from group 2.
        snapshot?.getFilterGroupedAttributes(attributePages, attributePageIndex, attributeGroupIndex)
            ?.let { groups ->
                groups.forEachIndexed { index, group ->
                    val selectedDetail = group.attributes.firstOrNull { it.isSelected }
                    if (selectedDetail != null) {
                        selectedTabIndex = index
                        selectedVendorItemId = selectedDetail.vendorItemId
                        this.selectedDetail = selectedDetail
                    }
                }
                // The pipe is set only when the snapshot returns groups; otherwise it stays empty
                // and no tabs are built.
                attributeListPipe.set(groups)
            }

        // Product ids default to 0 without arguments. The host activity's hash code, or 0 without
        // an activity, is passed along with them.
        logger = BundleProductAttributeLogger(
            BundleProductData(
                productId = arguments?.getLong("ARGUMENT_PRODUCT_ID") ?: 0L,
                itemId = arguments?.getLong("ARGUMENT_ITEM_ID") ?: 0L,
                vendorItemId = arguments?.getLong("ARGUMENT_VENDOR_ITEM_ID") ?: 0L),
            activity?.hashCode() ?: 0)
    }

    private fun getAttributeFragment(): BundleProductAttributeFragment? = attributeFragment

    private fun setupConfirmButton(rootView: View) {
        rootView.findViewById<TextView>(R.id.text_confirm).setText(R.string.description_complete)
        rootView.findViewById<View>(R.id.layout_confirm).setOnClickListener { onConfirmClick(this, it) }
    }

    private fun setupFilterTabs(rootView: View) {
        val attributeGroups = attributeListPipe.get()

        // With no groups, neither a pager adapter nor any tabs are created.
        if (attributeGroups.isNullOrEmpty()) return

        val pager = rootView.findViewById<MultiTouchViewPager>(R.id.filter_tab_pager)
        // Swiping is off, so pages change only through tab selection.
        pager.setAllowSwiping(false)

        val fragmentAdapter = AttributeFilterTabFragmentPagerAdapter(childFragmentManager).apply {
            // One page per group, matched to tabs by position.
            setTabCount(attributeGroups.size)
        }
        pager.adapter = fragmentAdapter

        val tabLayout = rootView.findViewById<TabLayout>(R.id.filter_tab)
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            // The tab tag holds the group index set when the tab was added; tabs without an Int
            // tag are ignored.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? Int)?.let { position -> pager.currentItem = position }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // The listener is registered before the tabs are added, so selecting the tab at
        // selectedTabIndex also moves the pager to that page.
        attributeGroups.forEachIndexed { index, sdpAttributeVO ->
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    tag = index
                    // The label is the first filter's name, or null when the group has no filters.
                    text = SpannedUtil.getSpannedText(sdpAttributeVO.filters?.getOrNull(0)?.name)
                }, index == selectedTabIndex)
        }

        // Posted so that the tab layout's width is measured before it is compared.
        tabLayout.post { configureTabLayout(tabLayout) }
    }

    override fun onSchemeClicked(scheme: String) {
        getAttributeFragment()?.onSchemeClicked(scheme)
    }

    override fun onSeeMoreClicked(summaryCount: Int, title: String, groupIndex: Int) {
    }

    override fun onDetailAttributeChanged(
        previousVendorItemId: Long,
        currentDetailVO: SdpAttributeDetailVO,
        newSource: List<AttributePageVO>?,
        needToScrollGroupIndex: Int
    ) {
        // Only the new detail is used here; the previous id, the new source and the scroll index
        // are not read.
        selectedDetail = currentDetailVO
        attributeListPipe.get()
            ?.let {
                // The snapshot marks the vendor item inside the current groups, using 0 when there
                // is no detail. Re-setting the pipe publishes the same list again.
                attributePageSnapshot?.updateSelectedVendorItem(it, selectedDetail?.vendorItemId ?: 0L)
                attributeListPipe.set(it)
            }
    }

    /**
     * Returning false leaves the back press to default handling.
     */
    override fun onBackPressed(): Boolean = false

    companion object {

        /**
         * Values go into the arguments Bundle, so they survive recreation. The keys must match
         * those read in readArguments and setupTitleBar.
         */
        @JvmStatic
        fun newInstance(
            productId: Long, itemId: Long, vendorItemId: Long, summaryCount: Int, title: String,
            pageIndex: Int, groupIndex: Int, attributeFragmentTag: String?
        ): BundleAttributeFilterTabPagerFragment {
            val bundle = Bundle().apply {
                putLong("ARGUMENT_PRODUCT_ID", productId)
                putLong("ARGUMENT_ITEM_ID", itemId)
                putLong("ARGUMENT_VENDOR_ITEM_ID", vendorItemId)
                putInt("ARGUMENT_SUMMARY_CNT", summaryCount)
                putString("ARGUMENT_TITLE", title)
                putInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX", pageIndex)
                putInt("ARGUMENT_ATTRIBUTE_GROUP_INDEX", groupIndex)
                putString("ARGUMENT_ATTRIBUTE_FRAGMENT_TAG", attributeFragmentTag)
            }
            return BundleAttributeFilterTabPagerFragment().apply {
                arguments = bundle
            }
        }

        private fun configureTabLayout(tabLayout: TabLayout) {
            // Stretch the tabs across the full width when they don't fill the display
            if (tabLayout.width < DeviceInfoUtil.getDisplayWidth(tabLayout.context)) {
                tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    tabLayout.layoutParams = this
                }
            }
        }

        private fun closeHostActivity(fragment: BundleAttributeFilterTabPagerFragment) {
            fragment.activity?.onBackPressed()
        }

        private fun onConfirmClick(fragment: BundleAttributeFilterTabPagerFragment, view: View) {
            fragment.selectedDetail?.let { detailVO ->
                if (fragment.selectedVendorItemId != detailVO.vendorItemId && detailVO.vendorItemId > 0) {
                    fragment.attributePageSnapshot?.selectVendorItem(
                        fragment.attributePages, fragment.attributePageIndex, fragment.attributeGroupIndex,
                        detailVO.vendorItemId, fragment.summaryCount)
                    // The snapshot is updated first, then the owning fragment receives the
                    // original vendor item id together with the new detail.
                    fragment.getAttributeFragment()?.onDetailAttributeChanged(
                        fragment.selectedVendorItemId, detailVO, fragment.attributePages, fragment.attributeGroupIndex)
                }
                fragment.logger.logAllPlanPageConfirmClick()
                fragment.activity?.onBackPressed()
            }
        }
    }
}
