/*
 * Hosts a tab strip over a pager of child fragments kept in the tabs list. initViews builds the
 * pager and links the strip to it. addTab appends entries and refreshes the pager, and selectTab
 * picks a tab by name. A selection made before the view or its layout is ready is stored in
 * pendingTabIndex or run after the next layout. Page changes turn nested scrolling on only for the
 * shown page.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentSlideTabBinding
import com.telvilia.mobile.domain.livestream.internal.isAtLeast2
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getRootView
import com.telvilia.mobile.domain.livestream.widget.TabContentPagerAdapter
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlideTabContentFragment : Hilt_SlideTabContentFragment() {
    /**
     * Tab entries in page order; getTabs hands out this same list.
     */
    private var tabs = ArrayList<TabContent>()

    /**
     * Optional interface for tab fragments: the shown page's fragment is enabled and every other
     * one is disabled.
     */
    interface NestScrollSwitch {
        fun enableNestScroll()
        fun disableNestScroll()
    }

    private val binding: FragmentSlideTabBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentSlideTabBinding.bind(fragment.getRootView())
    }

    // Tab requested before the view was ready; selected once the pager is set up
    private var pendingTabIndex = -1

    override fun getLayoutResId() = R.layout.fragment_slide_tab

    override fun initViews() {
        setupViewPager()
    }

    override fun loadData() {}

    private fun setupViewPager() {
        val pageAdapter = TabContentPagerAdapter(childFragmentManager, tabs)
        binding.apply {
            // Keeps up to six pages on each side of the current one alive when they are swiped
            // away.
            viewPage.offscreenPageLimit = 6
            viewPage.adapter = pageAdapter
            viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Example: with three tabs and position 1, tab 1 gets enableNestScroll and tabs 0
                // and 2 get disableNestScroll; fragments without the interface are skipped.
                override fun onPageSelected(position: Int) {
                    tabs.forEachIndexed { index, item ->
                        if (position == index) {
                            (item.fragment as? NestScrollSwitch)?.enableNestScroll()
                        } else {
                            (item.fragment as? NestScrollSwitch)?.disableNestScroll()
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            with(binding.tabView) {
                // The first colour is for unselected tab text, the second for the selected tab.
                setTabTextColors(
                    getColorSafely(context, R.color.rds_bluegray_800),
                    getColorSafely(context, R.color.rds_bluegray_900)
                )
                setSelectedTabIndicatorColor(getColorSafely(context, R.color.rds_bluegray_900))
                // Builds the strip's tabs from the pager adapter, so the pending index can only be
                // selected after this.
                setupWithViewPager(binding.viewPage)
            }

            val pageCount = pageAdapter.count
            // An out-of-range pending index, say 3 with two pages, is neither applied nor cleared.
            if (pendingTabIndex in 0 until pageCount) {
                binding.tabView.getTabAt(pendingTabIndex)?.select()
                pendingTabIndex = -1
            }
        }
    }

    fun addTab(name: String, fragment: Fragment, isMeasureInWrapContent: Boolean) {
        tabs.add(TabContent(tabName = name, fragment = fragment))
        binding.apply {
            // One tab hides the strip and vBlank; two or more show them.
            tabView.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
            vBlank.visibility = tabView.visibility
            // Up to four tabs share the width in fixed mode; from five on, the strip scrolls.
            tabView.tabMode =
                if (tabs.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
            viewPage.setMeasure(isMeasureInWrapContent)
            viewPage.adapter?.notifyDataSetChanged()
        }
    }

    fun clearTabs() {
        tabs.clear()
        binding.viewPage.removeAllViews()
    }

    /**
     * Returns the live list, so callers' changes alter this fragment's tabs.
     */
    fun getTabs() = tabs

    override fun onStop() {
        tabs.forEach {
            it.fragment.onStop()
        }
        super.onStop()
    }

    /**
     * Each tab with a matching name is handled in order, so with duplicate names the last match
     * decides.
     */
    fun selectTab(tabName: String) {
        tabs.forEachIndexed { index, item ->
            if (item.tabName == tabName) {
                if (view == null) {
                    pendingTabIndex = index
                } else if (viewLifecycleOwner.isAtLeast2(Lifecycle.State.STARTED)) {
                    val viewPage = binding.viewPage
                    // Selects at once only when the pager is laid out with no layout pending;
                    // otherwise it waits for the next layout pass.
                    if (ViewCompat.isLaidOut(viewPage) && viewPage.isLayoutRequested.not()) {
                        binding.tabView.getTabAt(index)?.select()
                    } else {
                        viewPage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removes itself first so the selection runs on one layout change
                                // only.
                                view.removeOnLayoutChangeListener(this)
                                binding.tabView.getTabAt(index)?.select()
                            }
                        })
                    }
                } else {
                    // The view exists but fails the STARTED check, so the index is stored instead.
                    pendingTabIndex = index
                }
            }
        }
    }
}
